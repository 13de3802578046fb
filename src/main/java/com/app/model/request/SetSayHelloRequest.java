package com.app.model.request;

/**
 * Sets the custom greeting.
 */
public class SetSayHelloRequest {

    private String content;

    public SetSayHelloRequest(String content) {
        this.content = content;
    }
}
