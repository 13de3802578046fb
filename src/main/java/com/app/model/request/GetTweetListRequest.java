package com.app.model.request;

/**
 * Polls user posts newer than the last one seen.
 */
public class GetTweetListRequest {

    private int gender; // gender of the posters
    private String lastTweetId;
    private String pageType;
    private int provinceId;

    public GetTweetListRequest(int gender, String lastTweetId, String pageType, int provinceId) {
        this.gender = gender;
        this.lastTweetId = lastTweetId;
        this.pageType = pageType;
        this.provinceId = provinceId;
    }
}
