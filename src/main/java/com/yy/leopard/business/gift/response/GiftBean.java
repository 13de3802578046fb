package com.yy.leopard.business.gift.response;

/**
 * A gift that can be sent.
 */
public class GiftBean {

    private String giftImg;

    public String getGiftImg() {
        return giftImg;
    }
}
