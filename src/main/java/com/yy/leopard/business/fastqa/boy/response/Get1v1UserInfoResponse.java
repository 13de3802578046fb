package com.yy.leopard.business.fastqa.boy.response;

import com.yy.leopard.http.model.BaseResponse;

/**
 * Partner card shown at the top of a 1v1 date.
 */
public class Get1v1UserInfoResponse extends BaseResponse {

    private String ownDescribe;
    private long currentTime;
    private String showTimeUrl;
    private String userIcon;
    private int isRobot;

    public String getOwnDescribe() {
        return ownDescribe;
    }

    public long getCurrentTime() {
        return currentTime;
    }

    public String getShowTimeUrl() {
        return showTimeUrl;
    }

    public String getUserIcon() {
        return userIcon;
    }

    /** 1 for a scripted partner. */
    public int getIsRobot() {
        return isRobot;
    }
}
