/*
 * Holds a single page of followers. pageNum, pageSize and totalCount place that page within the
 * full list.
 */
package com.app.model.response;

import com.app.model.Search;

import java.util.ArrayList;

/**
 * One page of the users who follow the current user.
 */
public class GetFollowListResponse {

    private int pageNum;
    private int pageSize;
    private int totalCount;
    /**
     * Holds only this page's users, not totalCount of them.
     */
    private ArrayList<Search> listFollow;

    public int getPageNum() {
        return pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public ArrayList<Search> getListFollow() {
        return listFollow;
    }
}
