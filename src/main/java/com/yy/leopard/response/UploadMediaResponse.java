/*
 * Reply to a request, read from the JSON body by the response callback's Gson into this type;
 * status and toastMsg come from BaseResponse, and the six card fields below are plain values with
 * a getter and setter each. A field missing from the JSON keeps its default, 0 or null, so a card
 * without jumpPhoneInt counts as not asking for a phone number.
 */
package com.yy.leopard.response;

import com.yy.leopard.http.model.BaseResponse;

/**
 * Love-signal card. msgType 1: text, 2: voice, 3: image; jumpPhoneInt 1 asks for a phone number first.
 */
public class UploadMediaResponse extends BaseResponse {

    private int flipType;
    private String flipInfo;
    private String flipTextTrue;
    private String flipTextFalse;
    private int jumpPhoneInt;
    private int msgType;

    public int getFlipType() {
        return flipType;
    }

    public void setFlipType(int flipType) {
        this.flipType = flipType;
    }

    public String getFlipInfo() {
        return flipInfo;
    }

    public void setFlipInfo(String flipInfo) {
        this.flipInfo = flipInfo;
    }

    public String getFlipTextTrue() {
        return flipTextTrue;
    }

    public void setFlipTextTrue(String flipTextTrue) {
        this.flipTextTrue = flipTextTrue;
    }

    public String getFlipTextFalse() {
        return flipTextFalse;
    }

    public void setFlipTextFalse(String flipTextFalse) {
        this.flipTextFalse = flipTextFalse;
    }

    public int getJumpPhoneInt() {
        return jumpPhoneInt;
    }

    public void setJumpPhoneInt(int jumpPhoneInt) {
        this.jumpPhoneInt = jumpPhoneInt;
    }

    public int getMsgType() {
        return msgType;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }
}
