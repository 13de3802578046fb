package com.app.model;

/**
 * Event: new comment count for a tab of the nearby page.
 */
public class UpdateNewCommentCount {

    private int msgCount;
    private int indexTab;

    public UpdateNewCommentCount(int msgCount, int indexTab) {
        this.msgCount = msgCount;
        this.indexTab = indexTab;
    }

    public int getMsgCount() {
        return msgCount;
    }

    public int getIndexTab() {
        return indexTab;
    }
}
