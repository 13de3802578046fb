package com.app.model;

/**
 * A past group message sent along with a new one, so the server can see the context.
 */
public class SimpleGroupMsg {

    private String userId;
    private String msgContent;
    private String msgTime;
    private String imgUrl;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setMsgContent(String msgContent) {
        this.msgContent = msgContent;
    }

    public void setMsgTime(String msgTime) {
        this.msgTime = msgTime;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
}
