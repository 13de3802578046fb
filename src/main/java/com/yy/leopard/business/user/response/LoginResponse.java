package com.yy.leopard.business.user.response;

import com.yy.leopard.entities.User;
import com.yy.leopard.http.model.BaseResponse;

/** Answer of sign-in: the session token and the signed-in user. */
public class LoginResponse extends BaseResponse {

    private String token;
    private User userInfo;

    public String getToken() {
        return token;
    }

    public User getUserInfo() {
        return userInfo;
    }
}
