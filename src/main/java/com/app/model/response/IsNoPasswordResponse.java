package com.app.model.response;

/**
 * Whether the user signed up for paying without password.
 */
public class IsNoPasswordResponse {

    private boolean status;

    public boolean isStatus() {
        return status;
    }
}
