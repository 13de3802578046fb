/*
 * Shows a user's story card. initView inflates the layout and keeps the binding, and refreshView
 * fills one text view from getData(), so data must be set first.
 */
package com.yy.leopard.business.space.holder;

import android.text.Html;
import android.view.View;

import com.yy.leopard.R;
import com.yy.leopard.business.holder.BaseHolder;
import com.yy.leopard.business.space.response.MySpaceHeaderResponse;
import com.yy.leopard.databinding.HolderSpaceMyStoryBinding;

public class SpaceMyStoryHolder extends BaseHolder<MySpaceHeaderResponse> {

    private HolderSpaceMyStoryBinding mBinding;


    @Override
    protected View initView() {
        mBinding= (HolderSpaceMyStoryBinding) inflate(R.layout.holder_space_my_story);
        return mBinding.getRoot();
    }

    @Override
    public void refreshView() {
        // Html.fromHtml renders markup in the story as styled text rather than as raw tags.
        mBinding.tvMyStory.setText(Html.fromHtml(getData().getStrongMyStroy()));
    }
}
