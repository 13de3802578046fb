/*
 * Pairs the new posts with lastTweetId from the same answer. tweetList is returned as stored, not
 * copied.
 */
package com.app.model.response;

import com.app.model.Tweet;

import java.util.ArrayList;

/**
 * New user posts since the last poll.
 */
public class GetTweetListResponse {

    private String lastTweetId;
    private ArrayList<Tweet> tweetList;

    public String getLastTweetId() {
        return lastTweetId;
    }

    public ArrayList<Tweet> getTweetList() {
        return tweetList;
    }
}
