package com.yy.leopard.business.square.bean;

import java.io.Serializable;

/**
 * A received gift and how many of it.
 */
public class GiftInfoBean implements Serializable {

    private String giftImg;
    private int giftCount;

    public String getGiftImg() {
        return giftImg;
    }

    public int getGiftCount() {
        return giftCount;
    }
}
