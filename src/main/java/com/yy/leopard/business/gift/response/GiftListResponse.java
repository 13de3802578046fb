package com.yy.leopard.business.gift.response;

import com.yy.leopard.http.model.BaseResponse;

import java.util.List;

/**
 * The gifts a user can send.
 */
public class GiftListResponse extends BaseResponse {

    private List<GiftBean> giftList;

    public List<GiftBean> getGiftList() {
        return giftList;
    }
}
