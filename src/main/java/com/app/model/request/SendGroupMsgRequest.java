/*
 * Request data for sending to a group: message text, a list of user ids, the group id, an optional
 * list of SimpleGroupMsg items and an optional real group id. The three constructors take three,
 * four or five arguments, and each sets only the fields it receives.
 */
package com.app.model.request;

import com.app.model.SimpleGroupMsg;

import java.util.ArrayList;

public class SendGroupMsgRequest {

    /**
     * 发送消息内容
     */
    private String msg;

    /**
     * [必选] 用户id
     */
    private ArrayList<String> userId;

    /**
     * [必选]发送的群id
     */
    private String groupId;

    //发送聊天数组
    private ArrayList<SimpleGroupMsg> msgList;
    /**
     * 群主题对应的真实群id
     */
    private String realGroupId;

    /**
     * Leaves msgList and realGroupId null. Callers who need them use a longer constructor or the
     * setters.
     */
    public SendGroupMsgRequest(String msg, ArrayList<String> userId, String groupId) {
        this.msg = msg;
        this.userId = userId;
        this.groupId = groupId;
    }

    /**
     * Leaves realGroupId null.
     */
    public SendGroupMsgRequest(String msg, ArrayList<String> userId, String groupId, ArrayList<SimpleGroupMsg> msgList) {
        this.msg = msg;
        this.userId = userId;
        this.groupId = groupId;
        this.msgList = msgList;
    }

    /**
     * Sets all five fields, and the two lists are stored by reference, not copied.
     */
    public SendGroupMsgRequest(String msg, ArrayList<String> userId, String groupId, ArrayList<SimpleGroupMsg> msgList, String realGroupId) {
        this.msg = msg;
        this.userId = userId;
        this.groupId = groupId;
        this.msgList = msgList;
        this.realGroupId = realGroupId;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Returns the stored list itself, so edits made through it change this request.
     */
    public ArrayList<String> getUserId() {
        return userId;
    }

    public void setUserId(ArrayList<String> userId) {
        this.userId = userId;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public ArrayList<SimpleGroupMsg> getMsgList() {
        return msgList;
    }

    public void setMsgList(ArrayList<SimpleGroupMsg> msgList) {
        this.msgList = msgList;
    }

    public String getRealGroupId() {
        return realGroupId;
    }

    public void setRealGroupId(String realGroupId) {
        this.realGroupId = realGroupId;
    }
}
