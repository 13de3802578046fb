/*
 * Read-only reply to claiming a heart gift. It holds counts, a stage, a role-model switch and two
 * nested views, and it has getters only, so every value comes from whatever builds the response.
 * Object fields stay null unless the reply fills them.
 */
package com.yy.leopard.business.msg.chat.bean;

import com.yy.leopard.http.model.BaseResponse;

/**
 * Result of claiming a heart gift. roleModel 0: gift dialog, 1: verified answer, 2: new-user gift.
 */
public class ReceiveGiftResponse extends BaseResponse {

    private int integralCount;
    private int matchPercent;
    private int stage;
    private String dramaInfo;
    private int roleModel;
    /**
     * Null when the reply carries no extra reward, so check it before reading its fields.
     */
    private GiftRewardView giftRewardView;
    /**
     * Of the same type ChatActivity stores through setPushTipJurisdictionWindowView and uses on
     * back press when notifications are off.
     */
    private PushTipJurisdictionWindowView pushTipJurisdictionWindowView;

    public int getIntegralCount() {
        return integralCount;
    }

    public int getMatchPercent() {
        return matchPercent;
    }

    public int getStage() {
        return stage;
    }

    public String getDramaInfo() {
        return dramaInfo;
    }

    public int getRoleModel() {
        return roleModel;
    }

    public GiftRewardView getGiftRewardView() {
        return giftRewardView;
    }

    public PushTipJurisdictionWindowView getPushTipJurisdictionWindowView() {
        return pushTipJurisdictionWindowView;
    }

    /**
     * Extra reward granted with the gift.
     */
    public static class GiftRewardView {

        private String rewardId;
        private String rewardDescribe;
        private int rewardIntegral;
        private boolean successGetReward;

        public String getRewardId() {
            return rewardId;
        }

        public String getRewardDescribe() {
            return rewardDescribe;
        }

        public int getRewardIntegral() {
            return rewardIntegral;
        }

        public boolean isSuccessGetReward() {
            return successGetReward;
        }
    }
}
