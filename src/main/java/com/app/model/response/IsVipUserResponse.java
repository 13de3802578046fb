package com.app.model.response;

/**
 * Whether a user is a VIP member.
 */
public class IsVipUserResponse {

    private int isVip; // 1: VIP

    public int getIsVip() {
        return isVip;
    }
}
