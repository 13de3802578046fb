package com.app.model.request;

/**
 * Asks whether a user is a VIP member.
 */
public class IsVipUserRequest {

    private String uid;

    public IsVipUserRequest(String uid) {
        this.uid = uid;
    }
}
