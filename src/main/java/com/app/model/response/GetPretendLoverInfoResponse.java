package com.app.model.response;

import com.app.model.UserBase;

/**
 * The user matched now and the one matched before.
 */
public class GetPretendLoverInfoResponse {

    private UserBase userBaseNow;
    private UserBase userBasePre;
    private int needMatch;

    public UserBase getUserBaseNow() {
        return userBaseNow;
    }

    public UserBase getUserBasePre() {
        return userBasePre;
    }

    public int getNeedMatch() {
        return needMatch;
    }
}
