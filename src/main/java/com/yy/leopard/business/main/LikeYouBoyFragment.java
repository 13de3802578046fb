package com.yy.leopard.business.main;

import com.yy.leopard.business.main.response.PeopleListResponse;
import com.yy.leopard.business.msg.favor.ShowCoseRedEvent;
import com.yy.leopard.business.msg.favor.showCoseLikeGuideEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * The like-you page: the people who like the user. When someone does, the tabs are told (red dot
 * state 0, and the like guide); an empty list clears the dot (state 1).
 */
public class LikeYouBoyFragment extends PeopleListFragment {

    @Override
    protected String getPath() {
        return "/favor/likeYouList";
    }

    /** Loads the people waiting for the user's answer again. */
    public void requestWaitFavorListData() {
        if (mAdapter != null) {
            load();
        }
    }

    @Override
    protected void onLoaded(PeopleListResponse response) {
        boolean someone = !response.getList().isEmpty();
        EventBus.getDefault().post(new ShowCoseRedEvent(someone ? 0 : 1));
        if (someone) {
            EventBus.getDefault().post(new showCoseLikeGuideEvent());
        }
    }
}
