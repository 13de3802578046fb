package com.yy.leopard.entities;

/**
 * The signed-in user. sex 0: man, 1: woman; iconStatus 0: portrait under review; rolePlayMode 1:
 * role-play mode is on.
 */
public class User {

    private long userId;
    private int sex;
    private int vipLevel;
    private int rolePlayMode;
    private String userIcon;
    private Integer iconStatus; // null until set, so a partial User passed to UserUtil.saveUser leaves it alone
    private String mobileNo;

    public long getUserId() {
        return userId;
    }

    public int getSex() {
        return sex;
    }

    public int getVipLevel() {
        return vipLevel;
    }

    public int getRolePlayMode() {
        return rolePlayMode;
    }

    public String getUserIcon() {
        return userIcon;
    }

    public void setUserIcon(String userIcon) {
        this.userIcon = userIcon;
    }

    public int getIconStatus() {
        return iconStatus == null ? 0 : iconStatus;
    }

    public void setIconStatus(int iconStatus) {
        this.iconStatus = iconStatus;
    }

    public String getMobileNo() {
        return mobileNo;
    }
}
