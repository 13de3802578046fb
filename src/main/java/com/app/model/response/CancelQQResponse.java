package com.app.model.response;

/**
 * Answer to removing the QQ verification.
 */
public class CancelQQResponse {

    private int isSucceed; // 1: success
    private String msg;

    public int getIsSucceed() {
        return isSucceed;
    }

    public String getMsg() {
        return msg;
    }
}
