package com.app.ui.fragment;

import com.yy.ui.fragment.MyFragment;

/**
 * The user's own posts, a third page of the news pager that gets the count of new comments.
 */
public class MyTweetFragment extends MyFragment {

    private int newMsgCount;

    public void setNewMsgCount(int newMsgCount) {
        this.newMsgCount = newMsgCount;
    }

    @Override
    protected void onVisible(boolean isInit) {
    }
}
