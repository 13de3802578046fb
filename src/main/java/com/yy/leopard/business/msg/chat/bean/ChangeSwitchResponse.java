package com.yy.leopard.business.msg.chat.bean;

import com.yy.leopard.http.model.BaseResponse;

/**
 * Server reply that carries a popup type on top of the base response fields; the balance popup
 * (type 2) also gets the balance, its title and its content.
 */
public class ChangeSwitchResponse extends BaseResponse {
    private int popupType;
    private String diamondNumber;
    private String title;
    private String content;

    public int getPopupType() {
        return popupType;
    }

    public void setPopupType(int popupType) {
        this.popupType = popupType;
    }

    public String getDiamondNumber() {
        return diamondNumber;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
