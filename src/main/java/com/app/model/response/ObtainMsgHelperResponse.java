package com.app.model.response;

/**
 * Answer to asking for the message helper.
 */
public class ObtainMsgHelperResponse {

    private int isSucceed; // 1: success
    private String msg;

    public int getIsSucceed() {
        return isSucceed;
    }

    public String getMsg() {
        return msg;
    }
}
