package com.app.model.request;

/**
 * Sends a "true words" text.
 */
public class SendTrueWordRequest {

    private String text;

    public SendTrueWordRequest(String text) {
        this.text = text;
    }
}
