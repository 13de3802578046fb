/*
 * Fills a 1v1 header with the user's description, the current time formatted as minutes and
 * seconds, and an avatar. The avatar uses the show-time URL when it is non-empty and the user icon
 * otherwise; initView must run first because it creates the binding.
 */
package com.yy.leopard.business.fastqa.boy.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.youyuan.engine.core.imageloader.ImageLoadManager;
import com.yy.leopard.R;
import com.yy.leopard.business.fastqa.boy.response.Get1v1UserInfoResponse;
import com.yy.leopard.business.holder.BaseHolder;
import com.yy.leopard.databinding.HolderFastqa1v1HeaderBinding;
import com.yy.util.util.DateTimeUtils;

public class FastQa1v1HeadHolder extends BaseHolder<Get1v1UserInfoResponse> {

    private HolderFastqa1v1HeaderBinding mBinding;

    private Context mContext;

    public FastQa1v1HeadHolder(Context context) {
        this.mContext = context;
    }

    /**
     * 初始化view
     * @return View 根布局
     */
    @Override
    protected View initView() {
        mBinding = inflate(R.layout.holder_fastqa_1v1_header);
        return mBinding.getRoot();
    }

    /**
     * 初始化数据
     */
    @Override
    public void refreshView() {
        // Without data, the views keep whatever they showed before.
        if (getData() != null) {
            mBinding.tvFastqaDescribe.setText(getData().getOwnDescribe());
            mBinding.tvFastqaTime.setText(DateTimeUtils.format(getData().getCurrentTime(), DateTimeUtils.FORMAT_MM_SS));

            // 设置头像
            if (!TextUtils.isEmpty(getData().getShowTimeUrl())) {
                // The context passed to the constructor is used only to load images.
                ImageLoadManager.getInstance().displayImage(mContext, getData().getShowTimeUrl(), mBinding.ivFastqaHead);
            } else {
                ImageLoadManager.getInstance().displayImage(mContext, getData().getUserIcon(), mBinding.ivFastqaHead);
            }
        }
    }
}
