package com.app.event;

/**
 * New unread count of the contacts tab.
 */
public class UpdateLinkmanMsgCountEvent {

    private int msgCount;

    public UpdateLinkmanMsgCountEvent(int msgCount) {
        this.msgCount = msgCount;
    }

    public int getMsgCount() {
        return msgCount;
    }
}
