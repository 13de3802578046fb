package com.app.model.request;

/**
 * Asks for the full profile of a user.
 */
public class UserInfoRequest {

    private String uid;
    private int src;
    private int type;

    public UserInfoRequest(String uid, int src, int type) {
        this.uid = uid;
        this.src = src;
        this.type = type;
    }
}
