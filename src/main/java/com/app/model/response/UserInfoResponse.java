package com.app.model.response;

import com.app.model.User;

/**
 * The full profile of a user.
 */
public class UserInfoResponse {

    private User user;

    public User getUser() {
        return user;
    }
}
