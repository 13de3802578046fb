package com.app.model.response;

/**
 * Whether the mobile number of the user is verified.
 */
public class IsVerificationMobileResponse {

    private int status; // 1: verified

    public int getStatus() {
        return status;
    }
}
