package com.syrivia.wuji.data.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 行业资讯；status 0 未读、1 已读
 */
public class NewsBean {

    private int id;
    private String title;
    private String desc;
    @SerializedName("pic_url")
    private String picUrl;
    private int status;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
