package com.syrivia.wuji.data.remote.exception;

/**
 * 接口返回非 200 的 code 时抛出，带着服务端的 code 和 msg
 */
public class WJApiException extends Exception {

    private final int code;

    public WJApiException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
