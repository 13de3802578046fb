package com.app.model.response;

/**
 * Answer to setting the custom greeting.
 */
public class SetSayHelloResponse {

    private int isSucceed; // 1: success
    private String msg;

    public int getIsSucceed() {
        return isSucceed;
    }

    public String getMsg() {
        return msg;
    }
}
