/*
 * Draws a heart chat row: its text content, the portrait, and a heart image whose URL is parsed
 * from the message's ext JSON with fastjson.
 */
package com.yy.leopard.business.msg.chat.holders;

import com.alibaba.fastjson.JSON;
import com.youyuan.engine.core.imageloader.ImageLoadManager;
import com.yy.leopard.R;
import com.yy.leopard.business.msg.chat.bean.RightHeartExtBean;
import com.yy.leopard.databinding.ChatItemHeartRightBinding;

public class ChatItemHeartRightHolder extends ChatBaseHolder<ChatItemHeartRightBinding> {
    public ChatItemHeartRightHolder() {
        super(R.layout.chat_item_heart_right);
    }

    @Override
    public void refreshView() {
        setContentText(mBinding.tvContent, getData().getContent());
        RightHeartExtBean bean = JSON.parseObject(getData().getExt(), RightHeartExtBean.class);
        // When ext parses to null, no heart image is loaded; the text and portrait are still set.
        if (bean != null) {
            ImageLoadManager.getInstance().displayImage(getActivity(), bean.getFemlHeartUrl(), mBinding.ivHeart);
        }
        setPortrait(mBinding.portrait);
    }
}
