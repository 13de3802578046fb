/*
 * Response data for a group-message send: a result flag with error text and type, a list of
 * PrivateChat items, a red-packet show flag, a quota and a hint, and a pay address. Each field has
 * a plain getter and setter with no checks, so unset ints read 0 and unset references read null.
 */
package com.app.model.response;

import com.app.model.PrivateChat;

import java.util.ArrayList;

public class SendGroupMsgForResponse {

    /**
     * isSucceed：0
     * 	//int：是否成功标示：0：发送失败，1：成功
     */
    private int isSucceed;

    private String msg;//错误描述

    //带消息列表返回
    private ArrayList<PrivateChat> privateChatList;

    /**
     * isShowRedPackager:1
     * 	//int：是否显示关闭红包，0：不显示，1：显示
     */
    private int isShowRedPackager;

    /**
     * redPacketQuota:null
     * 	//String：剩余可领红包额度
     */
    private String redPacketQuota;

    private String redPackagerHint;//红包提示语

    public String getRedPackagerHint() {
        return redPackagerHint;
    }

    public void setRedPackagerHint(String redPackagerHint) {
        this.redPackagerHint = redPackagerHint;
    }

    /**
     * Declared among the methods, but it is an ordinary field of this object like the ones above.
     */
    private String payUrl;
    private int errType;

    /**
     * An unset flag reads 0, which the field comment lists as a failed send.
     */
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

    public int getErrType() {
        return errType;
    }

    public void setErrType(int errType) {
        this.errType = errType;
    }

    public String getPayUrl() {
        return payUrl;
    }

    public void setPayUrl(String payUrl) {
        this.payUrl = payUrl;
    }

    public ArrayList<PrivateChat> getPrivateChatList() {
        return privateChatList;
    }

    public void setPrivateChatList(ArrayList<PrivateChat> privateChatList) {
        this.privateChatList = privateChatList;
    }

    /**
     * When unset this reads 0, the value the field comment gives for not showing.
     */
    public int getIsShowRedPackager() {
        return isShowRedPackager;
    }

    public void setIsShowRedPackager(int isShowRedPackager) {
        this.isShowRedPackager = isShowRedPackager;
    }

    /**
     * The quota is kept as a String, may be null, and is not parsed here.
     */
    public String getRedPacketQuota() {
        return redPacketQuota;
    }

    public void setRedPacketQuota(String redPacketQuota) {
        this.redPacketQuota = redPacketQuota;
    }
}
