package com.app.model.response;

/**
 * Answer that only tells whether a sending worked.
 */
public class SendIsSucceedResponse {

    private int isSucceed; // 1: success
    private String msg;

    public int getIsSucceed() {
        return isSucceed;
    }

    public String getMsg() {
        return msg;
    }
}
