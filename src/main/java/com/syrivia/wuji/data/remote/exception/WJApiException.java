package com.syrivia.wuji.data.remote.exception;

/**
 * Thrown when the API answers with a code other than 200; carries the server's code and msg.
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
