package com.app.model.response;

/**
 * Answer to setting the voice reply.
 */
public class SetReplyResponse {

    private int isSucceed; // 1: success

    public int getIsSucceed() {
        return isSucceed;
    }
}
