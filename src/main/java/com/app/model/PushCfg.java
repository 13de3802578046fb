package com.app.model;

import java.io.Serializable;

/**
 * Polling settings of the pushed messages.
 */
public class PushCfg implements Serializable {

    private static final long serialVersionUID = 1L;

    private int tweetMsgTime; // seconds

    public int getTweetMsgTime() {
        return tweetMsgTime;
    }
}
