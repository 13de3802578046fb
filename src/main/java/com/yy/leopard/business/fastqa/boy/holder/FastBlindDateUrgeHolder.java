/*
 * Displays a fixed layout for an urge item; refreshView binds nothing from the bean, and
 * getPortraitView gives null because no portrait view is offered.
 */
package com.yy.leopard.business.fastqa.boy.holder;

import android.view.View;

import com.yy.leopard.R;
import com.yy.leopard.business.fastqa.boy.bean.BlindDateBean;
import com.yy.leopard.databinding.HolderFastBlindDateUrgeBinding;

/**
 * 催单
 */
public class FastBlindDateUrgeHolder extends AnswerBaseHolder<HolderFastBlindDateUrgeBinding, BlindDateBean> {
    public FastBlindDateUrgeHolder() {
        super(R.layout.holder_fast_blind_date_urge);
    }

    @Override
    public View getPortraitView() {
        return null;
    }

    @Override
    public void refreshView() {

    }
}
