package com.app.model.request;

/**
 * Marks unread letters of a kind as read.
 */
public class FilterUnreadRequest {

    private int type;

    public FilterUnreadRequest(int type) {
        this.type = type;
    }
}
