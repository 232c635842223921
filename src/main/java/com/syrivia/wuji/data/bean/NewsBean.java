/*
 * A news item as Gson reads it, with getters only.
 */
package com.syrivia.wuji.data.bean;

import com.google.gson.annotations.SerializedName;

/**
 * An industry news item; status 0 unread, 1 read.
 */
public class NewsBean {

    private int id;
    private String title;
    private String desc;
    /**
     * Picture address from the JSON key pic_url; Gson leaves it null when the key is absent.
     */
    @SerializedName("pic_url")
    private String picUrl;
    private int status;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public int getStatus() {
        return status;
    }
}
