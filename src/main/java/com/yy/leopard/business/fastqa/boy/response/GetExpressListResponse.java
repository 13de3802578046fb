package com.yy.leopard.business.fastqa.boy.response;

import com.yy.leopard.http.model.BaseResponse;
import java.util.List;

/**
 * Emoji list of a 1v1 date. timeSection is "min-max" in seconds between the girl's emojis.
 */
public class GetExpressListResponse extends BaseResponse {

    private int giftPacketStep;
    private String timeSection;
    private List<ExpressViewListBean> expressViewList;

    public int getGiftPacketStep() {
        return giftPacketStep;
    }

    public String getTimeSection() {
        return timeSection;
    }

    public List<ExpressViewListBean> getExpressViewList() {
        return expressViewList;
    }

    /**
     * type 0: boy only, 1: girl only, other: both.
     */
    public static class ExpressViewListBean {

        private int type;
        private String expressImgUrl;
        private String expressJsonUrl;

        public int getType() {
            return type;
        }

        public String getExpressImgUrl() {
            return expressImgUrl;
        }

        public String getExpressJsonUrl() {
            return expressJsonUrl;
        }
    }
}
