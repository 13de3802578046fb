package com.app.model.request;

/**
 * Accepts a matched user.
 */
public class SendMatchedInfoRequest {

    private String uid;

    public SendMatchedInfoRequest(String uid) {
        this.uid = uid;
    }
}
