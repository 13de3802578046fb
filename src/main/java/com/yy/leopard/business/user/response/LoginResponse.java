package com.yy.leopard.business.user.response;

import com.yy.leopard.entities.User;
import com.yy.leopard.http.model.BaseResponse;

/**
 * Answer of sign-in: the session token and the signed-in user, with the user's free 1v1 matches
 * left and the pay guide picture of the 1v1 match.
 */
public class LoginResponse extends BaseResponse {

    private String token;
    private User userInfo;
    private int freeMatchCount;
    private String matchPayGuideImg;
    private String customerServicePhone;
    private String payCustomerTelephone;

    public String getToken() {
        return token;
    }

    public User getUserInfo() {
        return userInfo;
    }

    public int getFreeMatchCount() {
        return freeMatchCount;
    }

    public String getMatchPayGuideImg() {
        return matchPayGuideImg;
    }

    public String getCustomerServicePhone() {
        return customerServicePhone;
    }

    public String getPayCustomerTelephone() {
        return payCustomerTelephone;
    }
}
