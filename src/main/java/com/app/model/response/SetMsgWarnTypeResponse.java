package com.app.model.response;

/**
 * Answer to setting the message warn type.
 */
public class SetMsgWarnTypeResponse {

    private int isSucceed; // 1: success

    public int getIsSucceed() {
        return isSucceed;
    }
}
