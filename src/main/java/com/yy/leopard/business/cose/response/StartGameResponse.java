/*
 * Server reply with the picked partner's id, nickname, portrait, picture and age, exposed through
 * getters only, with no setters in this class.
 */
package com.yy.leopard.business.cose.response;

import com.yy.leopard.http.model.BaseResponse;

/**
 * Partner picked for a 1v1 quick date.
 */
public class StartGameResponse extends BaseResponse {

    private String userId;
    private String userNickname;
    private String userIcon;
    private String temptationOfMindImg;
    /**
     * A plain int, so it reads 0 when never filled.
     */
    private int userAge;

    public String getUserId() {
        return userId;
    }

    public String getUserNickname() {
        return userNickname;
    }

    public String getUserIcon() {
        return userIcon;
    }

    public String getTemptationOfMindImg() {
        return temptationOfMindImg;
    }

    public int getUserAge() {
        return userAge;
    }
}
