package com.app.model.response;

/**
 * Which paid services the user has, as "0" or "1".
 */
public class GetServiceTypeResponse {

    private String isUserReadmsg;
    private String isUserBeans;

    public String getIsUserReadmsg() {
        return isUserReadmsg;
    }

    public String getIsUserBeans() {
        return isUserBeans;
    }
}
