package com.syrivia.wuji.data.remote.response;

/**
 * Every API response: code 200 means success and data holds the result; otherwise msg says why.
 */
public class WJResponse<T> {

    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
