package com.app.model.request;

/**
 * Opens a gift sent in a group message.
 */
public class OpenGiftRequest {

    private String giftId;
    private String forMsgId;

    public OpenGiftRequest(String giftId, String forMsgId) {
        this.giftId = giftId;
        this.forMsgId = forMsgId;
    }
}
