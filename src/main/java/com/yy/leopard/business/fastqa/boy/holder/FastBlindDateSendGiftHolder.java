/*
 * Reuses the send-one-gift layout with its close icon, text input and switch hidden and its title
 * and button relabelled. The row's data is a GetOneGiftResponse. refreshView shows that gift's
 * picture and a "free" tag when its price is 0, and the send button forwards the same gift to the
 * OnSendGiftListener. mActivity supplies the context for strings and image loading.
 */
package com.yy.leopard.business.fastqa.boy.holder;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.youyuan.engine.core.imageloader.ImageLoadManager;
import com.yy.leopard.R;
import com.yy.leopard.business.gift.response.GetOneGiftResponse;
import com.yy.leopard.business.gift.response.GiftBean;
import com.yy.leopard.business.holder.BaseHolder;
import com.yy.leopard.databinding.LayoutSendOneGiftBinding;

/**
 * The gift row at the end of a 1v1 date: shows the offered gift; its send button hands the gift
 * to the listener.
 */
public class FastBlindDateSendGiftHolder extends BaseHolder<GetOneGiftResponse> {

    /**
     * Also the context handed to ImageLoadManager for the gift picture.
     */
    private final FragmentActivity mActivity;
    private LayoutSendOneGiftBinding mBinding;
    private OnSendGiftListener mListener;
    private int mSource;

    public interface OnSendGiftListener {
        void sendGift(GiftBean item);
    }

    public FastBlindDateSendGiftHolder(FragmentActivity activity) {
        mActivity = activity;
    }

    public void setSendGiftListener(OnSendGiftListener listener) {
        mListener = listener;
    }

    /** Where the date was started from. */
    public void setSource(int source) {
        mSource = source;
    }

    @Override
    protected View initView() {
        mBinding = inflate(R.layout.layout_send_one_gift);
        mBinding.layoutIvClose.setVisibility(View.GONE);
        mBinding.layoutEtInputGiftContent.setVisibility(View.GONE);
        mBinding.layoutBtnSwitch.setVisibility(View.GONE);
        mBinding.layoutLayoutTvGift.setText(R.string.fastqa_gift_title);
        mBinding.layoutBtnConfirm.setText(R.string.fastqa_gift_send);
        mBinding.layoutBtnConfirm.setOnClickListener(v -> {
            // Clicks before the data arrives, without a listener, or without a gift do nothing.
            if (mListener != null && getData() != null && getData().getGiftView() != null) {
                mListener.sendGift(getData().getGiftView());
            }
        });
        return mBinding.getRoot();
    }

    @Override
    public void refreshView() {
        GiftBean gift = getData() == null ? null : getData().getGiftView();
        if (gift == null) {
            // With no gift, the row keeps whatever text and image it already shows.
            return;
        }
        // A price of 0 gets the free label, and any other price sets it to empty, so a reused row
        // does not keep a stale tag.
        mBinding.tvIconFreeGift.setText(gift.getPrice() == 0 ? mActivity.getString(R.string.fastqa_gift_free) : "");
        ImageLoadManager.getInstance().displayImage(mActivity, gift.getGiftImg(), mBinding.layoutIvGift);
    }
}
