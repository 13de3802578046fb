/*
 * Read-only user entry with id, nickname and icon URL; ManFocusdAdapter shows the nickname and
 * icon of each.
 */
package com.yy.leopard.business.user.bean;

import java.io.Serializable;

/**
 * A user as listed in recommendations.
 */
public class SimpleUserInfo implements Serializable {

    private long userId;
    private String nickName;
    private String userIcon;

    public long getUserId() {
        return userId;
    }

    public String getNickName() {
        return nickName;
    }

    public String getUserIcon() {
        return userIcon;
    }
}
