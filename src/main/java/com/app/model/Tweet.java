package com.app.model;

/**
 * A user post ("new thing") fetched by the nearby poll.
 */
public class Tweet {
}
