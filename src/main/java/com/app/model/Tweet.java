package com.app.model;

/**
 * A user post ("new thing") fetched by the nearby poll.
 */
public class Tweet {

    private String id;
    private UserBase userBase; // the poster
    private String content;
    private String time;

    public UserBase getUserBase() {
        return userBase;
    }

    public String getContent() {
        return content;
    }

    public String getTime() {
        return time;
    }
}
