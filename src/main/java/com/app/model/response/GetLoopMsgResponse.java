/*
 * Holds one poll answer as read-only fields: unread counts, new mailbox rows, and the fields of a
 * message to show (type, text, title, url, icon, sender). There are no setters, so each value is
 * what the server's answer filled in. A number missing from the answer reads as 0, and a missing
 * object or list as null.
 */
package com.app.model.response;

import com.app.model.MsgBox;
import com.app.model.UserBase;

import java.util.ArrayList;

/**
 * What a message poll brings: new letters, unread counts and a message to push.
 */
public class GetLoopMsgResponse {

    private String lastTime;
    private String lastMsgBoxId;
    private int tweetMsgUnreadNum;
    /**
     * Unlike tweetMsgUnreadNum, this count can be -1, so a caller that adds both must skip it when
     * it is negative.
     */
    private int friendMsgUnreadNum; // -1: unknown
    private ArrayList<MsgBox> listMsgBox;
    private int type;
    private String newReplyMsg;
    private String text;
    private String title;
    private String url;
    private UserBase userBase;
    private int code;
    private int msgType;
    private String iconUrl;
    private String recallClickUrl;
    private String recallLoadUrl;

    public String getLastTime() {
        return lastTime;
    }

    public String getLastMsgBoxId() {
        return lastMsgBoxId;
    }

    public int getTweetMsgUnreadNum() {
        return tweetMsgUnreadNum;
    }

    public int getFriendMsgUnreadNum() {
        return friendMsgUnreadNum;
    }

    /**
     * Returns the stored list, not a copy.
     */
    public ArrayList<MsgBox> getListMsgBox() {
        return listMsgBox;
    }

    public int getType() {
        return type;
    }

    public String getNewReplyMsg() {
        return newReplyMsg;
    }

    public String getText() {
        return text;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public UserBase getUserBase() {
        return userBase;
    }

    public int getCode() {
        return code;
    }

    /**
     * Separate from type; both are read as given.
     */
    public int getMsgType() {
        return msgType;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getRecallClickUrl() {
        return recallClickUrl;
    }

    public String getRecallLoadUrl() {
        return recallLoadUrl;
    }
}
