/*
 * Models one mailbox row as loaded: sender profile, text and read state, directory counters, heart
 * flags and the group fields of a chat entry. Only itemType, the three directory counters and
 * showHeart have setters, so they are the only fields changeable from outside after construction.
 * Identity rests on id alone, and id has no setter, so a row's hash stays fixed while it sits in a
 * hash set.
 */
package com.app.model;

/**
 * One row of the mailbox: a letter from a user, a group chat entry (themeId set) or a
 * directory row of the letter list (itemType 1, 5 or 6 with its count).
 * Two rows are equal when they have the same id; rows without id only equal themselves.
 */
public class MsgBox {

    private String id;
    private String uid; // sender id, "1" for the system
    private UserBase userBase;
    private String msg;
    private String time;
    private int type;
    private int isRead;
    private int itemType;
    /**
     * Directory rows carry these counts; each has a setter, so a count can be updated on the
     * existing row.
     */
    private int newThingMsgCount;
    private int QAMsgCount;
    private int sayHelloMsgCount;
    private int myHeartBeat;
    private String label;
    private int isHeartGirl;
    private boolean sendHandWritingLetter;
    private String heartbeatDesc;
    private boolean redPacketOrQaVoiceLetter;
    private boolean showHeart;
    private int isOnlineDialogMsg;
    private String matchInfo;
    private String distance;
    /**
     * A non-null themeId marks a group chat entry, and the group fields below it describe that
     * group.
     */
    private String themeId;
    private String title;
    private String realGroupId;
    private String groupIconUrl;
    /**
     * Four separate image slots rather than a list, read through getImg1 to getImg4.
     */
    private String img1;
    private String img2;
    private String img3;
    private String img4;
    private int lively;
    private int atCount;
    private int newMsgCount;

    public String getId() {
        return id;
    }

    public String getUid() {
        return uid;
    }

    public UserBase getUserBase() {
        return userBase;
    }

    public String getMsg() {
        return msg;
    }

    public String getTime() {
        return time;
    }

    public int getType() {
        return type;
    }

    public int getIsRead() {
        return isRead;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public int getNewThingMsgCount() {
        return newThingMsgCount;
    }

    public void setNewThingMsgCount(int newThingMsgCount) {
        this.newThingMsgCount = newThingMsgCount;
    }

    public int getQAMsgCount() {
        return QAMsgCount;
    }

    public void setQAMsgCount(int QAMsgCount) {
        this.QAMsgCount = QAMsgCount;
    }

    public int getSayHelloMsgCount() {
        return sayHelloMsgCount;
    }

    public void setSayHelloMsgCount(int sayHelloMsgCount) {
        this.sayHelloMsgCount = sayHelloMsgCount;
    }

    public int getMyHeartBeat() {
        return myHeartBeat;
    }

    public String getLabel() {
        return label;
    }

    public int getIsHeartGirl() {
        return isHeartGirl;
    }

    public boolean isSendHandWritingLetter() {
        return sendHandWritingLetter;
    }

    public String getHeartbeatDesc() {
        return heartbeatDesc;
    }

    public boolean isRedPacketOrQaVoiceLetter() {
        return redPacketOrQaVoiceLetter;
    }

    public boolean isShowHeart() {
        return showHeart;
    }

    public void setShowHeart(boolean showHeart) {
        this.showHeart = showHeart;
    }

    public int getIsOnlineDialogMsg() {
        return isOnlineDialogMsg;
    }

    public String getMatchInfo() {
        return matchInfo;
    }

    public String getDistance() {
        return distance;
    }

    public String getThemeId() {
        return themeId;
    }

    public String getTitle() {
        return title;
    }

    public String getRealGroupId() {
        return realGroupId;
    }

    public String getGroupIconUrl() {
        return groupIconUrl;
    }

    public String getImg1() {
        return img1;
    }

    public String getImg2() {
        return img2;
    }

    public String getImg3() {
        return img3;
    }

    public String getImg4() {
        return img4;
    }

    public int getLively() {
        return lively;
    }

    public int getAtCount() {
        return atCount;
    }

    public int getNewMsgCount() {
        return newMsgCount;
    }

    @Override
    public boolean equals(Object o) {
        // The identity check lets a row with a null id still equal itself.
        if (this == o) {
            return true;
        }
        // A null id on this side yields false even when the other id is also null, and instanceof
        // also rejects null. Example: two different rows that both have id "7" are equal.
        return o instanceof MsgBox && id != null && id.equals(((MsgBox) o).id);
    }

    @Override
    public int hashCode() {
        // Falls back to the identity hash for a null id. This matches equals, where such a row
        // equals only itself.
        return id != null ? id.hashCode() : System.identityHashCode(this);
    }
}
