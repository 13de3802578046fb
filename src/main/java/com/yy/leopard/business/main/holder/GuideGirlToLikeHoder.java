/*
 * Inflates a guide view and routes its clicks. The close icon hands off to an optional
 * OnHolderClickListener. The like button opens MainActivity, posts two EventBus events, and then
 * notifies the same listener. refreshView must run after initView, because it attaches listeners
 * to the binding that initView creates.
 */
package com.yy.leopard.business.main.holder;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.yy.leopard.R;
import com.yy.leopard.business.holder.BaseHolder;
import com.yy.leopard.business.main.MainActivity;
import com.yy.leopard.business.main.TabMainFragment;
import com.yy.leopard.business.main.response.GetPopupParamsResponse;
import com.yy.leopard.business.msg.favor.ShowCoseEvent;
import com.yy.leopard.databinding.HolderGuideGirlToLikeBinding;
import com.yy.leopard.event.ShowQuickTaskEvent;

import org.greenrobot.eventbus.EventBus;

public class GuideGirlToLikeHoder extends BaseHolder<GetPopupParamsResponse> implements View.OnClickListener {


    private HolderGuideGirlToLikeBinding mBinding;
    /**
     * Used as the context for opening MainActivity.
     */
    private Activity mActivity;

    public GuideGirlToLikeHoder(Activity activity) {
        mActivity = activity;
    }

    @Override
    protected View initView() {
        mBinding = (HolderGuideGirlToLikeBinding) inflate(R.layout.holder_guide_girl_to_like);
        return mBinding.getRoot();
    }

    @Override
    public void refreshView() {
        mBinding.closeIcon.setOnClickListener(this);
        mBinding.toLikeButton.setOnClickListener(this);
        // The main layout gets this listener too. A click whose id matches neither case below
        // falls through to default and does nothing.
        mBinding.mainLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close://关闭
                if (onHolderClickListener != null) {
                    onHolderClickListener.onCloseBtnClick();
                }
                break;
            case R.id.tv_to_like:
                Bundle bundle = new Bundle();
                // MainActivity receives TAB 0. The two events posted next ask for the like-you
                // page and for the quick task display.
                bundle.putInt("TAB", 0);
                MainActivity.openActivity(mActivity, bundle);
                EventBus.getDefault().post(new ShowCoseEvent(TabMainFragment.TAB_LIKE_YOU));
                EventBus.getDefault().post(new ShowQuickTaskEvent(true));
                // The listener is optional. With none set, the navigation and events above still
                // happen.
                if (onHolderClickListener != null) {
                    onHolderClickListener.onLikeBtnClick();
                }
                break;

            default:
                break;
        }
    }


    private OnHolderClickListener onHolderClickListener;

    public interface OnHolderClickListener {
        void onCloseBtnClick();

        void onLikeBtnClick();
    }

    public OnHolderClickListener getOnHolderClickListener() {
        return onHolderClickListener;
    }

    public void setOnHolderClickListener(OnHolderClickListener onHolderClickListener) {
        this.onHolderClickListener = onHolderClickListener;
    }
}
