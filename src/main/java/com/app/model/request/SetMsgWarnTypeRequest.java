package com.app.model.request;

/**
 * Sets how new messages are announced when the app is closed.
 */
public class SetMsgWarnTypeRequest {

    private int msgWarnType; // 1 window, 0 notification

    public SetMsgWarnTypeRequest(int msgWarnType) {
        this.msgWarnType = msgWarnType;
    }
}
