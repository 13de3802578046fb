/*
 * Carries a response payload of CoseBean users plus two integer chat-card values, adding plain
 * accessors to BaseResponse.
 */
package com.yy.leopard.business.friends.response;

import com.yy.leopard.business.cose.response.CoseBean;
import com.yy.leopard.http.model.BaseResponse;

import java.util.ArrayList;
import java.util.List;

public class ActiveStoryListResponse extends BaseResponse {
    private List<CoseBean> users;
    private int chatCardCount;
    private int getChatCard;

    public List<CoseBean> getUsers() {
        // Callers never get null: with no list set, each call returns a fresh empty list that
        // isn't stored, so items added to it are lost until setUsers supplies a list.
        if (users == null) {
            return new ArrayList<>();
        }
        return users;
    }

    public int getChatCardCount() {
        return chatCardCount;
    }

    public int getGetChatCard() {
        return getChatCard;
    }

    public void setChatCardCount(int chatCardCount) {
        this.chatCardCount = chatCardCount;
    }

    public void setGetChatCard(int getChatCard) {
        this.getChatCard = getChatCard;
    }

    public void setUsers(List<CoseBean> users) {
        this.users = users;
    }
}
