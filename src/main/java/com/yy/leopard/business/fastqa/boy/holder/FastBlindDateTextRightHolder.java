/*
 * Shows the user's own sent text on the right side, taking the portrait from UserUtil's head icon
 * rather than the bean's avatar, with a default man icon.
 */
package com.yy.leopard.business.fastqa.boy.holder;

import android.view.View;

import com.youyuan.engine.core.imageloader.ImageLoadManager;
import com.yy.leopard.R;
import com.yy.leopard.bizutils.UserUtil;
import com.yy.leopard.business.fastqa.boy.bean.BlindDateBean;
import com.yy.leopard.databinding.HolderFastBlindDateTextRightBinding;

/**
 * 文字右边(发送)
 */
public class FastBlindDateTextRightHolder extends AnswerBaseHolder<HolderFastBlindDateTextRightBinding,
        BlindDateBean> {


    public FastBlindDateTextRightHolder() {
        super(R.layout.holder_fast_blind_date_text_right);
    }

    @Override
    public void refreshView() {
        ImageLoadManager.getInstance().displayImageWithDefault(getActivity(), UserUtil.getUserHeadIcon(), mBinding.ivFastqaPortrait, R.mipmap.icon_man_default,
                R.mipmap.icon_man_default);
        // The content is set as plain text with no smiley spans, unlike the left-hand holder.
        mBinding.tvFastqaText.setText(getData().getContent());
    }

    @Override
    public View getPortraitView() {
        return mBinding.ivFastqaPortrait;
    }
}
