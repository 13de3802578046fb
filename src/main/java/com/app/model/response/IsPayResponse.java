package com.app.model.response;

/**
 * Whether the user has paid.
 */
public class IsPayResponse {

    private int hasPay; // 1: paid

    public int getHasPay() {
        return hasPay;
    }
}
