/*
 * Keeps one shared instance whose getUserInfo forwards every call to UserUtil.getUser and stores
 * no user of its own.
 */
package com.yy.leopard.cache;

import com.yy.leopard.bizutils.UserUtil;
import com.yy.leopard.entities.User;

/**
 * Access to the signed-in user's information.
 */
public class UserInfoCache {

    private static final UserInfoCache INSTANCE = new UserInfoCache();

    public static UserInfoCache getInstance() {
        return INSTANCE;
    }

    public User getUserInfo() {
        return UserUtil.getUser();
    }
}
