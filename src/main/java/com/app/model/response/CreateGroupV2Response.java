package com.app.model.response;

/**
 * Answer to creating (joining) a group.
 */
public class CreateGroupV2Response {

    private int isSuccessed; // 1: success
    private String msg;

    public int getIsSuccessed() {
        return isSuccessed;
    }

    public String getMsg() {
        return msg;
    }
}
