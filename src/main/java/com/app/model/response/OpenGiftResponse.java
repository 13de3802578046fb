/*
 * Response data for opening a gift: a result flag, a failure message, the gift type, thank-you
 * text with its hint, and a collected state. All fields use plain accessors with no checks.
 */
package com.app.model.response;

public class OpenGiftResponse {

    private int isSucceed;//是否成功领取
    private String msg;//失败描述

    /**
     * The setter accepts any int. An unset value stays 0, which the comment gives as cash.
     */
    private int giftType;//礼包类型，0：现金，1：会员，2：feed

    private String thankMsg;//感谢补充语
    /**
     * Also defaults to 0, which the comment maps to not collected.
     */
    private int collectState;//收藏状态，0：未收藏，1：已收藏
    private String thankMsgHint;//感谢文本提示

    public int getIsSucceed() {
        return isSucceed;
    }

    public void setIsSucceed(int isSucceed) {
        this.isSucceed = isSucceed;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getGiftType() {
        return giftType;
    }

    public void setGiftType(int giftType) {
        this.giftType = giftType;
    }

    public String getThankMsg() {
        return thankMsg;
    }

    public void setThankMsg(String thankMsg) {
        this.thankMsg = thankMsg;
    }

    public int getCollectState() {
        return collectState;
    }

    public void setCollectState(int collectState) {
        this.collectState = collectState;
    }

    public String getThankMsgHint() {
        return thankMsgHint;
    }

    public void setThankMsgHint(String thankMsgHint) {
        this.thankMsgHint = thankMsgHint;
    }
}
