/*
 * Reply to an option submission in ChatItemBaseMGQuestionHolder. On status 0 the holder saves its
 * chat list, and on -10002 its picture URL may become the pay guide image.
 */
package com.yy.leopard.business.msg.chat.bean;

import com.yy.leopard.entities.Chat;
import com.yy.leopard.http.model.BaseResponse;

import java.util.ArrayList;
import java.util.List;

public class MatchGoQAResponse extends BaseResponse {

    private MatchGoBtnStatusResponse btnStatus;
    private List<Chat> chatList;
    private String vipInterceptPicUrl;


    public MatchGoBtnStatusResponse getBtnStatus() {
        return btnStatus;
    }

    public void setBtnStatus(MatchGoBtnStatusResponse btnStatus) {
        this.btnStatus = btnStatus;
    }

    public List<Chat> getChatList() {
        // A null list yields a new empty list on each call, so saveChats never receives null from
        // here; that list is not stored, so additions to it are lost.
        if (chatList == null) {
            return new ArrayList<Chat>();
        }
        return chatList;
    }

    public void setChatList(List<Chat> chatList) {
        this.chatList = chatList;
    }

    public String getVipInterceptPicUrl() {
        return vipInterceptPicUrl == null ? "" : vipInterceptPicUrl;
    }

    public void setVipInterceptPicUrl(String vipInterceptPicUrl) {
        this.vipInterceptPicUrl = vipInterceptPicUrl;
    }
}
