package com.yy.leopard.business.msg.chat.bean;

import com.yy.leopard.http.model.BaseResponse;

/**
 * Server reply that carries a popup type on top of the base response fields.
 */
public class ChangeSwitchResponse extends BaseResponse {
    private int popupType;

    public int getPopupType() {
        return popupType;
    }

    public void setPopupType(int popupType) {
        this.popupType = popupType;
    }
}
