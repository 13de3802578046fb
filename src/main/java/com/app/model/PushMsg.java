/*
 * Collects what one poll returns for display: a list of mailbox rows or a single row, reply text,
 * title and body, type codes, a link, a sender profile, an icon and recall addresses. Every field
 * has a setter, so an instance is filled piece by piece after construction. Only the row list,
 * text and title are read back through getters.
 */
package com.app.model;

import java.util.ArrayList;

/**
 * What a loop poll brings to show as a window or notification.
 */
public class PushMsg {

    private ArrayList<MsgBox> listMsgBox;
    /**
     * Stored apart from listMsgBox, so setting one does not clear the other.
     */
    private MsgBox msgBox;
    private String newReplyMsg;
    private String text;
    private String title;
    /**
     * type, code and msgType are three separate int values, each with its own setter; none is read
     * back in this class.
     */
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

    public void setMsgBox(MsgBox msgBox) {
        this.msgBox = msgBox;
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

    public void setType(int type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setUserBase(UserBase userBase) {
        this.userBase = userBase;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setRecallClickUrl(String recallClickUrl) {
        this.recallClickUrl = recallClickUrl;
    }

    public void setRecallLoadUrl(String recallLoadUrl) {
        this.recallLoadUrl = recallLoadUrl;
    }
}
