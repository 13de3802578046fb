package com.app.model.request;

/**
 * One page of the users who follow the current user.
 */
public class GetFollowListRequest {

    private int pageNum;
    private int pageSize;

    public GetFollowListRequest(int pageNum, int pageSize) {
        this.pageNum = pageNum;
        this.pageSize = pageSize;
    }
}
