/*
 * Shows a received text answer on the left side, with the bean's avatar (default woman icon) and
 * the content passed through the shared SmileyParser before display.
 */
package com.yy.leopard.business.fastqa.boy.holder;

import android.view.View;

import com.dalmerel.common.utils.UIUtils;
import com.youyuan.engine.core.imageloader.ImageLoadManager;
import com.yy.leopard.R;
import com.yy.leopard.business.fastqa.boy.bean.BlindDateBean;
import com.yy.leopard.business.msg.chat.input.SmileyParser;
import com.yy.leopard.databinding.HolderFastBlindDateTextLeftBinding;

/**
 * 文字左边（女生回答）
 */
public class FastBlindDateTextLeftHolder extends AnswerBaseHolder<HolderFastBlindDateTextLeftBinding,
        BlindDateBean> {


    public FastBlindDateTextLeftHolder() {
        super(R.layout.holder_fast_blind_date_text_left);
    }

    @Override
    public void refreshView() {
        ImageLoadManager.getInstance().displayImageWithDefault(getActivity(), getData().getAvatar(), mBinding.ivFastqaPortrait, R.mipmap.icon_woman_default,
                R.mipmap.icon_woman_default);
        // Smiley spans are added to the content here with false as the second argument; the
        // right-hand holder sets plain text instead.
        mBinding.tvFastqaText.setMText(SmileyParser.getInstance(UIUtils.getContext()).addSmileySpansWithoutScal(getData()
                .getContent(), false));
    }

    @Override
    public View getPortraitView() {
        return mBinding.ivFastqaPortrait;
    }
}
