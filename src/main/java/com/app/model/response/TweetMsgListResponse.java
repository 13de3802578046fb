/*
 * Mailbox notices about posts, together with lastTweetId from the same answer. The list is
 * returned as stored.
 */
package com.app.model.response;

import com.app.model.MsgBoxTweet;

import java.util.ArrayList;

/**
 * New mailbox notices about user posts.
 */
public class TweetMsgListResponse {

    private String lastTweetId;
    private ArrayList<MsgBoxTweet> tweetList;

    public String getLastTweetId() {
        return lastTweetId;
    }

    public ArrayList<MsgBoxTweet> getTweetList() {
        return tweetList;
    }
}
