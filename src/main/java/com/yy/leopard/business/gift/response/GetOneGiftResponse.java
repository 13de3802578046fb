package com.yy.leopard.business.gift.response;

import com.yy.leopard.http.model.BaseResponse;

/**
 * The gift offered at the end of a 1v1 date.
 */
public class GetOneGiftResponse extends BaseResponse {

    private GiftBean giftView;

    public GiftBean getGiftView() {
        return giftView;
    }
}
