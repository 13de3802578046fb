/*
 * Shows a picture answer: the sender's avatar, with a default woman icon, and the answer image
 * loaded from the bean's file URL. Tapping the image logs an analytics event and opens the
 * full-screen photo viewer.
 */
package com.yy.leopard.business.fastqa.boy.holder;

import android.view.View;

import com.youyuan.engine.core.imageloader.ImageLoadManager;
import com.yy.leopard.R;
import com.yy.leopard.analytics.UmsAgentApiManager;
import com.yy.leopard.bizutils.UIUtils;
import com.yy.leopard.business.fastqa.boy.bean.BlindDateBean;
import com.yy.leopard.business.image.BigPhotoShowActivity;
import com.yy.leopard.databinding.HolderFastBlindDateImageBinding;

import java.util.ArrayList;

/**
 * 图片
 */
public class FastBlindDateImageHolder extends AnswerBaseHolder<HolderFastBlindDateImageBinding, BlindDateBean> {


    public FastBlindDateImageHolder() {
        super(R.layout.holder_fast_blind_date_image);
    }

    @Override
    public void refreshView() {
        ImageLoadManager.getInstance().displayImageWithDefault(getActivity(), getData().getAvatar(), mBinding.ivFastqaPortrait, R.mipmap.icon_woman_default, R
                .mipmap.icon_woman_default);
        ImageLoadManager.getInstance().displayImage(UIUtils.getContext(), getData().getAnsFile().getFileUrl(), mBinding.ivFastqaImage, 0, 0, 40);
        mBinding.ivFastqaImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UmsAgentApiManager.onEvent("xq100QAPhotoClick");
                ArrayList<String> list = new ArrayList<String>();
                // The viewer receives a one-item list opened at index 0, along with the user id of
                // the answer's owner.
                list.add(getData().getAnsFile().getFileUrl());
                BigPhotoShowActivity.openActivity(getActivity(), list,
                        0, getData().getUserId());
            }
        });
    }

    @Override
    public View getPortraitView() {
        return mBinding.ivFastqaPortrait;
    }
}
