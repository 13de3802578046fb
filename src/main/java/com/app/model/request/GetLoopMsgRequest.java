package com.app.model.request;

/**
 * Polls new messages after the last message box id and time.
 */
public class GetLoopMsgRequest {

    private int type; // 1 app in front, 2 in background
    private String lastMsgBoxId;
    private String lastTime;

    public GetLoopMsgRequest(int type, String lastMsgBoxId, String lastTime) {
        this.type = type;
        this.lastMsgBoxId = lastMsgBoxId;
        this.lastTime = lastTime;
    }
}
