package com.yy.leopard.business.user.bean;

import java.io.Serializable;

/**
 * A user as listed in recommendations.
 */
public class SimpleUserInfo implements Serializable {

    private long userId;

    public long getUserId() {
        return userId;
    }
}
