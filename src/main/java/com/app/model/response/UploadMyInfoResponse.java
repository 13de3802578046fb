package com.app.model.response;

import com.app.model.User;

/**
 * The profile as saved.
 */
public class UploadMyInfoResponse {

    private User user;

    public User getUser() {
        return user;
    }
}
