package com.app.model.request;

/**
 * Greets a user.
 */
public class SayHelloRequest {

    private String uid;
    private int src; // where the greeting was made

    public SayHelloRequest(String uid, int src) {
        this.uid = uid;
        this.src = src;
    }
}
