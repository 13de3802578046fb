package com.yy.leopard.business.gift.response;

/**
 * A gift that can be sent.
 */
public class GiftBean {

    private String giftId;
    private String giftName;
    private String giftImg;
    private int price;

    public String getGiftImg() {
        return giftImg;
    }

    public String getGiftId() {
        return giftId;
    }

    public String getGiftName() {
        return giftName;
    }

    /** Coins it costs; 0 for a free gift. */
    public int getPrice() {
        return price;
    }
}
