package com.app.model;

/**
 * A mailbox notice about a user post.
 */
public class MsgBoxTweet {
}
