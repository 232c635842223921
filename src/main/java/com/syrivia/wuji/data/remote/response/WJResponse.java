package com.syrivia.wuji.data.remote.response;

/**
 * 接口统一返回格式：code 为 200 时成功，data 为数据，否则 msg 为提示
 */
public class WJResponse<T> {

    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
