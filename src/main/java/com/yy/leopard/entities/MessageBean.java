/*
 * Holds one chat message row as plain fields with getters and setters. The fields line up with the
 * message table's columns, and ext can be parsed into a typed object on demand.
 */
package com.yy.leopard.entities;

import com.alibaba.fastjson.JSON;

/**
 * A chat message from sendId to receiveId. ext holds a JSON object whose shape depends on typeId.
 */
public class MessageBean {

    private String msgId;
    private String typeId;
    private String content;
    private String ext;
    private String sendId;
    private String receiveId;
    private String nickName;
    private String avatar;
    /**
     * Stored in an INTEGER column, and 0 in a new bean.
     */
    private int sendState;
    /**
     * Read back with getLong, so the full long value survives the store. Chats are ordered by this
     * value.
     */
    private long sendTime;

    /**
     * ext parsed into clazz; null when ext is empty.
     */
    public <T> T getExtObject(Class<T> clazz) {
        // Parses again on each call and returns a new object, so changes to that object do not
        // reach ext until it is written back with setExt. Malformed JSON makes fastjson throw.
        return JSON.parseObject(ext, clazz);
    }

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getExt() {
        return ext;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    public String getSendId() {
        return sendId;
    }

    public void setSendId(String sendId) {
        this.sendId = sendId;
    }

    public String getReceiveId() {
        return receiveId;
    }

    public void setReceiveId(String receiveId) {
        this.receiveId = receiveId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getSendState() {
        return sendState;
    }

    public void setSendState(int sendState) {
        this.sendState = sendState;
    }

    public long getSendTime() {
        return sendTime;
    }

    public void setSendTime(long sendTime) {
        this.sendTime = sendTime;
    }
}
