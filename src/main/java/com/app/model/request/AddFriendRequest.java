package com.app.model.request;

/**
 * Asks a user to become a friend.
 */
public class AddFriendRequest {

    private String uid;
    private int src; // where the request was made

    public AddFriendRequest(String uid, int src) {
        this.uid = uid;
        this.src = src;
    }
}
