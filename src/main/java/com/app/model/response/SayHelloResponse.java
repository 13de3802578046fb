/*
 * The result of one greeting: a success flag and message from the server.
 */
package com.app.model.response;

/**
 * Answer to a greeting.
 */
public class SayHelloResponse {

    private int isSucceed; // 1: success
    private String msg;

    public int getIsSucceed() {
        return isSucceed;
    }

    public String getMsg() {
        return msg;
    }
}
