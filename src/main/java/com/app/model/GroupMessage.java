/*
 * Holds one group chat message with its sender, text, media address and theme, in serializable
 * form. Identity rests on msgId: equals and hashCode both use it, so a hashed collection keeps
 * only one message per id. A message without an id is equal only to itself.
 */
package com.app.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One message of a group chat. Two messages are equal when they have the same msgId.
 */
public class GroupMessage implements Serializable {

    private static final long serialVersionUID = 1L;

    private String msgId;
    private int msgType; // -1 own message, 1/7 member joined, 3 image, 6/7 hidden
    private UserBase userBase; // sender
    private String content;
    private String time;
    private String url; // image, voice or video address
    private int urlTime; // voice length in seconds
    private ArrayList<String> listReply; // quick replies
    private int isActive;
    private String groupNotice;
    private String themeId;
    private String themeTitle;

    public String getMsgId() {
        return msgId;
    }

    /**
     * Changing msgId changes equals and hashCode, so it must not change while the message is in a
     * HashSet or is a HashMap key.
     */
    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public int getMsgType() {
        return msgType;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public UserBase getUserBase() {
        return userBase;
    }

    public void setUserBase(UserBase userBase) {
        this.userBase = userBase;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getUrl() {
        return url;
    }

    public int getUrlTime() {
        return urlTime;
    }

    public ArrayList<String> getListReply() {
        return listReply;
    }

    public int getIsActive() {
        return isActive;
    }

    public String getGroupNotice() {
        return groupNotice;
    }

    public String getThemeId() {
        return themeId;
    }

    public void setThemeId(String themeId) {
        this.themeId = themeId;
    }

    public String getThemeTitle() {
        return themeTitle;
    }

    public void setThemeTitle(String themeTitle) {
        this.themeTitle = themeTitle;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Example: two messages that both have msgId "m1" are equal even if their content differs,
        // and so is an instance of a subclass with that id.
        return o instanceof GroupMessage && msgId != null && msgId.equals(((GroupMessage) o).msgId);
    }

    @Override
    public int hashCode() {
        // Consistent with equals: equal ids give equal hashes, and the identity hash for a null id
        // fits equality by reference.
        return msgId != null ? msgId.hashCode() : System.identityHashCode(this);
    }
}
