/*
 * Holds the parsed ext of a heart gift message: a list of gift cards, a list of reward windows and
 * a gift order id. Both classes only store values. Nothing here orders the windows, compares
 * endTime with a clock or ties a card to a window, and every object field stays null until it is
 * set.
 */
package com.yy.leopard.business.msg.chat.bean;

import java.util.List;

/**
 * Ext of a heart gift message: the gift cards and the reward windows for claiming them.
 */
public class GirlHeartBean {

    /**
     * No rule here makes this list match listReward in length or order.
     */
    private List<HeartListBean> heartList;
    private List<ListReward> listReward;
    /**
     * Kept as an opaque string; nothing in this class parses it.
     */
    private String giftOrderId;

    public List<HeartListBean> getHeartList() {
        return heartList;
    }

    public void setHeartList(List<HeartListBean> heartList) {
        this.heartList = heartList;
    }

    public List<ListReward> getListReward() {
        return listReward;
    }

    public void setListReward(List<ListReward> listReward) {
        this.listReward = listReward;
    }

    public String getGiftOrderId() {
        return giftOrderId;
    }

    public void setGiftOrderId(String giftOrderId) {
        this.giftOrderId = giftOrderId;
    }

    /**
     * A gift card. giftStatus 0: unclaimed, 1: claimed, -1: expired.
     */
    public static class HeartListBean {

        private String id;
        private String imageUrl;
        private String userIconUrl;
        /**
         * The setter takes any int. Code reading it should handle values other than 0, 1 and -1.
         */
        private int giftStatus;
        private int giftScore;
        /**
         * Same names as the fields of ReceiveGiftResponse.GiftRewardView, so a card can carry the
         * reward outcome a claim reply reports.
         */
        private int rewardIntegral;
        private boolean successGetReward;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public String getUserIconUrl() {
            return userIconUrl;
        }

        public void setUserIconUrl(String userIconUrl) {
            this.userIconUrl = userIconUrl;
        }

        public int getGiftStatus() {
            return giftStatus;
        }

        public void setGiftStatus(int giftStatus) {
            this.giftStatus = giftStatus;
        }

        public int getGiftScore() {
            return giftScore;
        }

        public void setGiftScore(int giftScore) {
            this.giftScore = giftScore;
        }

        public int getRewardIntegral() {
            return rewardIntegral;
        }

        public void setRewardIntegral(int rewardIntegral) {
            this.rewardIntegral = rewardIntegral;
        }

        public boolean isSuccessGetReward() {
            return successGetReward;
        }

        public void setSuccessGetReward(boolean successGetReward) {
            this.successGetReward = successGetReward;
        }
    }

    /**
     * Reward window open until endTime (server time, ms); reward marks the extra tier.
     */
    public static class ListReward {

        /**
         * A millisecond timestamp is far larger than an int can hold (about 2.1 billion), so this
         * field must stay a long.
         */
        private long endTime;
        private boolean reward;
        /**
         * Kept as text as sent; nothing here parses or checks it as a color.
         */
        private String color;
        private String describe;
        private String additionalDescribe;

        public long getEndTime() {
            return endTime;
        }

        public void setEndTime(long endTime) {
            this.endTime = endTime;
        }

        public boolean isReward() {
            return reward;
        }

        public void setReward(boolean reward) {
            this.reward = reward;
        }

        public String getColor() {
            return color;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public String getDescribe() {
            return describe;
        }

        public void setDescribe(String describe) {
            this.describe = describe;
        }

        public String getAdditionalDescribe() {
            return additionalDescribe;
        }

        public void setAdditionalDescribe(String additionalDescribe) {
            this.additionalDescribe = additionalDescribe;
        }
    }
}
