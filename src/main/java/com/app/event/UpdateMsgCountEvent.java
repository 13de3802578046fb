package com.app.event;

/**
 * New unread count of the letters tab.
 */
public class UpdateMsgCountEvent {

    private int msgCount;

    public UpdateMsgCountEvent(int msgCount) {
        this.msgCount = msgCount;
    }

    public int getMsgCount() {
        return msgCount;
    }
}
