/*
 * A message as Gson reads it, Serializable so it can be passed whole; with only getters, its
 * values come only from deserialization.
 */
package com.syrivia.wuji.data.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A message; status 0 unread, 1 read; type 1 system, 2 shopping; createTime as yyyy-MM-dd HH:mm:ss.
 */
public class MessageBean implements Serializable {

    private int id;
    private int type;
    private String title;
    private String content;
    private int status;
    /**
     * This is kept as the raw create_time string; nothing here parses it.
     */
    @SerializedName("create_time")
    private String createTime;

    public int getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public int getStatus() {
        return status;
    }

    public String getCreateTime() {
        return createTime;
    }
}
