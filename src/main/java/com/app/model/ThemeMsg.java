/*
 * Mutable holder for one group entry: two ids, a name, a notice, an icon address, an int activity
 * level and a list of GroupMessage items. Every field has a plain getter and setter with no
 * checks, so any value, including null, is stored as given.
 */
package com.app.model;

import java.util.List;

public class ThemeMsg {
    /**
     * groupId and realGroupId are separate fields, and nothing here ties one to the other or
     * requires either to be set.
     */
    private String groupId;//群id
    private String groupName;//群名称
    private List<GroupMessage> groupMsgs;//群消息列表
    private String groupNotice;//群活动通知
    /**
     * Reads 0 when never set, and the setter enforces no range.
     */
    private int lively; //群活跃度
    private String groupIconUrl;//群头像
    private String realGroupId;//实际群id

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller who changes it changes this object.
     */
    public List<GroupMessage> getGroupMsgs() {
        return groupMsgs;
    }

    public void setGroupMsgs(List<GroupMessage> groupMsgs) {
        this.groupMsgs = groupMsgs;
    }

    public String getGroupNotice() {
        return groupNotice;
    }

    public void setGroupNotice(String groupNotice) {
        this.groupNotice = groupNotice;
    }

    public int getLively() {
        return lively;
    }

    public void setLively(int lively) {
        this.lively = lively;
    }

    public String getGroupIconUrl() {
        return groupIconUrl;
    }

    public void setGroupIconUrl(String groupIconUrl) {
        this.groupIconUrl = groupIconUrl;
    }

    public String getRealGroupId() {
        return realGroupId;
    }

    public void setRealGroupId(String realGroupId) {
        this.realGroupId = realGroupId;
    }
}
