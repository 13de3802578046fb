/*
 * Renders a profile header's received gifts as a single horizontal row that cannot scroll and
 * holds at most five items. initView inflates the binding, attaches the adapter and wires a more
 * button that opens the full gift list when an activity was supplied. refreshView hides the whole
 * gift section when the list is empty; otherwise it feeds the first five gifts to the adapter.
 */
package com.yy.leopard.business.space.holder;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.dalmerel.common.utils.CollectionUtils;
import com.youyuan.engine.core.adapter.BaseQuickAdapter;
import com.youyuan.engine.core.adapter.QuickViewHolder;
import com.youyuan.engine.core.imageloader.ImageLoadManager;
import com.yy.leopard.R;
import com.yy.leopard.bizutils.UIUtils;
import com.yy.leopard.business.holder.BaseHolder;
import com.yy.leopard.business.space.OtherGiftShowActivity;
import com.yy.leopard.business.space.response.MySpaceHeaderResponse;
import com.yy.leopard.business.square.bean.GiftInfoBean;
import com.yy.leopard.databinding.HolderSpaceGiftBinding;

import java.util.List;

public class SpaceGiftHolder extends BaseHolder<MySpaceHeaderResponse> {

    private HolderSpaceGiftBinding mBinding;
    private MyAdapter myAdapter;
    private FragmentActivity mActivity;
    private long userId;


    /**
     * With this constructor mActivity stays null, so the more button does nothing.
     */
    public SpaceGiftHolder() {
    }


    public SpaceGiftHolder(FragmentActivity activity, long userId) {
        mActivity = activity;
        this.userId = userId;
    }

    @Override
    protected View initView() {
        mBinding = (HolderSpaceGiftBinding) inflate(R.layout.holder_space_gift);

        myAdapter = new MyAdapter();
        // Horizontal scrolling is disabled, so the row shows only what fits; refreshView caps it
        // at five items.
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(UIUtils.getContext(), LinearLayoutManager.HORIZONTAL, false) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };
        mBinding.recyclerGift.setLayoutManager(layoutManager);
        mBinding.recyclerGift.setAdapter(myAdapter);
        mBinding.layoutMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mActivity) {
                    // Passes the full, uncapped gift list, not just the five shown.
                    OtherGiftShowActivity.openActivity(mActivity, getData().getReceiveGiftList());
                }
            }
        });
        return mBinding.getRoot();
    }

    @Override
    public void refreshView() {
        if (CollectionUtils.isEmpty(getData().getReceiveGiftList())) {
            mBinding.layoutGift.setVisibility(View.GONE);
        } else {
            mBinding.layoutGift.setVisibility(View.VISIBLE);
            // subList gives the first five entries. For example, 8 gifts show gifts 0 to 4, while
            // 3 gifts show all three.
            List<GiftInfoBean> list = getData().getReceiveGiftList().size() > 5 ? getData().getReceiveGiftList().subList(0, 5) : getData().getReceiveGiftList();
            myAdapter.setNewData(list);
        }
    }

    private class MyAdapter extends BaseQuickAdapter<GiftInfoBean, QuickViewHolder> {

        public MyAdapter() {
            super(R.layout.item_space_gift);
        }

        @Override
        protected void convert(QuickViewHolder helper, GiftInfoBean item) {
            // The count is shown as x followed by the number, for example x3.
            helper.setText(R.id.tv_gift_count, "x" + item.getGiftCount());
            ImageLoadManager.getInstance().displayImage(UIUtils.getContext(), item.getGiftImg(), (ImageView) helper.getView(R.id.iv_gift_icon));
        }
    }
}
