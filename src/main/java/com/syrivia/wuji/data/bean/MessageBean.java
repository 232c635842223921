package com.syrivia.wuji.data.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 消息；status 0 未读、1 已读，type 1 系统、2 购物，createTime 形如 yyyy-MM-dd HH:mm:ss
 */
public class MessageBean implements Serializable {

    private int id;
    private int type;
    private String title;
    private String content;
    private int status;
    @SerializedName("create_time")
    private String createTime;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
