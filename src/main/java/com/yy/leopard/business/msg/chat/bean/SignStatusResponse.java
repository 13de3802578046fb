package com.yy.leopard.business.msg.chat.bean;

import com.yy.leopard.http.model.BaseResponse;

/**
 * Whether Alipay / Huabei password-free payment is signed (1 = signed).
 */
public class SignStatusResponse extends BaseResponse {

    private int signAlipay;
    private int signHuabei;

    public int getSignAlipay() {
        return signAlipay;
    }

    public int getSignHuabei() {
        return signHuabei;
    }
}
