package com.yy.leopard.entities;

/**
 * The signed-in user. sex 0: man, 1: woman; iconStatus 0: portrait under review; rolePlayMode 1:
 * role-play mode is on.
 */
public class User {

    // Boxed and null until set, so that a User carrying only some fields, passed to
    // UserUtil.saveUser, changes just those (a 0 it carries is set too).
    private Long userId;
    private Integer sex;
    private Integer vipLevel;
    private Integer rolePlayMode;
    private String userIcon;
    private Integer iconStatus;
    private String mobileNo;

    public long getUserId() {
        return userId == null ? 0 : userId;
    }

    public int getSex() {
        return sex == null ? 0 : sex;
    }

    public int getVipLevel() {
        return vipLevel == null ? 0 : vipLevel;
    }

    public int getRolePlayMode() {
        return rolePlayMode == null ? 0 : rolePlayMode;
    }

    public String getUserIcon() {
        return userIcon;
    }

    public void setUserIcon(String userIcon) {
        this.userIcon = userIcon;
    }

    public void setIconStatus(int iconStatus) {
        this.iconStatus = iconStatus;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }
}
