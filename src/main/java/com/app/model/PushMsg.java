package com.app.model;

import java.util.ArrayList;

/**
 * What a loop poll brings to show as a window or notification.
 */
public class PushMsg {

    private ArrayList<MsgBox> listMsgBox;
    private MsgBox msgBox;
    private String newReplyMsg;
    private String text;
    private String title;
    private int type;
    private String url;
    private UserBase userBase;
    private int code;
    private int msgType;
    private String iconUrl;
    private String recallClickUrl;
    private String recallLoadUrl;

    public ArrayList<MsgBox> getListMsgBox() {
        return listMsgBox;
    }

    public void setListMsgBox(ArrayList<MsgBox> listMsgBox) {
        this.listMsgBox = listMsgBox;
    }

    public MsgBox getMsgBox() {
        return msgBox;
    }

    public void setMsgBox(MsgBox msgBox) {
        this.msgBox = msgBox;
    }

    public String getNewReplyMsg() {
        return newReplyMsg;
    }

    public void setNewReplyMsg(String newReplyMsg) {
        this.newReplyMsg = newReplyMsg;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public UserBase getUserBase() {
        return userBase;
    }

    public void setUserBase(UserBase userBase) {
        this.userBase = userBase;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public int getMsgType() {
        return msgType;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getRecallClickUrl() {
        return recallClickUrl;
    }

    public void setRecallClickUrl(String recallClickUrl) {
        this.recallClickUrl = recallClickUrl;
    }

    public String getRecallLoadUrl() {
        return recallLoadUrl;
    }

    public void setRecallLoadUrl(String recallLoadUrl) {
        this.recallLoadUrl = recallLoadUrl;
    }
}
