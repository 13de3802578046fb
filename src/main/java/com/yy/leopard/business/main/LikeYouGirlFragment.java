/*
 * Turns on the inherited list's like buttons and handles a tap by calling /favor/like for that
 * person. On success it marks the row liked, redraws that row and posts GirlClickLikeEvent. Any
 * failure only shows a toast.
 */
package com.yy.leopard.business.main;

import com.yy.leopard.bizutils.ToolsUtil;
import com.yy.leopard.business.main.event.GirlClickLikeEvent;
import com.yy.leopard.business.main.response.PeopleListResponse;
import com.yy.leopard.http.HttpApiManger;
import com.yy.leopard.http.callback.base.GeneralRequestCallBack;
import com.yy.leopard.http.model.BaseResponse;

import org.greenrobot.eventbus.EventBus;

import java.util.Collections;

/**
 * The women's like-you page: each man who likes her can be liked back; a like the server takes
 * counts towards her like task ({@link GirlClickLikeEvent}).
 */
public class LikeYouGirlFragment extends LikeYouBoyFragment {

    @Override
    protected boolean showLike() {
        // PeopleListFragment calls onLike only for rows not yet liked, so a row liked here cannot
        // send a second request.
        return true;
    }

    @Override
    protected void onLike(final PeopleListResponse.Person person, final int position) {
        HttpApiManger.getInstance().request("/favor/like", Collections.singletonMap("userId", person.getUserId()),
                new GeneralRequestCallBack<BaseResponse>() {
                    @Override
                    protected void onSuccess(BaseResponse response) {
                        // On a non-zero status the row stays unliked and no event is posted, so
                        // the like can be tried again.
                        if (response.getStatus() != 0) {
                            ToolsUtil.showToast(response.getToastMsg());
                            return;
                        }
                        // The flag is set before the redraw so the row shows the liked text, and
                        // later taps on it are ignored.
                        person.setLiked(true);
                        // mAdapter is null once the view is destroyed. The like still counts and
                        // the event is still posted.
                        if (mAdapter != null) {
                            mAdapter.notifyItemChanged(position);
                        }
                        EventBus.getDefault().post(new GirlClickLikeEvent());
                    }

                    @Override
                    protected void onFailure(int status, String message) {
                        ToolsUtil.showToast(message);
                    }
                });
    }
}
