/*
 * Request data for creating a group: a theme id plus an int source code, meant to come from the
 * six constants declared in this class.
 */
package com.app.model.request;

public class CreateGroupV2Request {

    /**
     * 来自于家族成员
     */
    public static final int CREATE_SRC_INVITE = 1;
    /**
     * 来自于热门酒店直接开聊
     */
    public static final int CREATE_SRC_HOME = 2;
    /**
     * 来自于信息通知
     */
    public static final int CREATE_SRC_MSGBOX = 3;
    /**
     * 来自于注册
     */
    public static final int CREATE_SRC_REGISTER = 4;

    /**
     * 信息通知：进入群聊
     */
    public static final int MSGBOX_ENTER_GROUP = 5;

    /**
     * 消息通知：进入群聊
     */
    public static final int MSG_NOTICE_ENTER_GROUP = 6;

    private String themeId;//活动 ID;
    private int src;//对象来源


    /**
     * Stores both values as given. src is not checked against the constants, so any int is kept,
     * including one outside 1 to 6.
     */
    public CreateGroupV2Request(String themeId, int src) {
        this.themeId = themeId;
        this.src = src;
    }

    public String getThemeId() {
        return themeId;
    }

    public void setThemeId(String themeId) {
        this.themeId = themeId;
    }

    public int getSrc() {
        return src;
    }

    public void setSrc(int src) {
        this.src = src;
    }
}
