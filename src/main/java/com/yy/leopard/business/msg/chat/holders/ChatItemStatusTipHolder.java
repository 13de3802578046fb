/*
 * Shows a status tip from the message content, hiding the whole item when the ext status is 2, 3
 * or 5 or when the content is empty.
 */
package com.yy.leopard.business.msg.chat.holders;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import com.yy.leopard.R;
import com.yy.leopard.bizutils.DrawableUtils;
import com.yy.leopard.bizutils.UIUtils;
import com.yy.leopard.business.msg.chat.bean.ExtraObj;
import com.yy.leopard.databinding.ChatItemStatusTipBinding;
import com.yy.leopard.entities.MessageBean;

/**
 * 状态提示
 */
public class ChatItemStatusTipHolder extends ChatBaseHolder<ChatItemStatusTipBinding> {
    private Drawable drawable;

    public ChatItemStatusTipHolder() {
        super(R.layout.chat_item_status_tip);
    }

    @Override
    public void refreshView() {
        MessageBean messageBean = getData();
        ExtraObj extraObj = messageBean.getExtObject(ExtraObj.class);
        // Status is checked before content, so status 3 with non-empty text is still hidden; a
        // null ExtraObj falls through to the content check.
        if (extraObj != null && (extraObj.getStatus() == 2 || extraObj.getStatus() == 3 || extraObj.getStatus() == 5)) {//这些状态下提示不显示
            itemView.setVisibility(View.GONE);
        } else if (TextUtils.isEmpty(messageBean.getContent())) {
            itemView.setVisibility(View.GONE);
        } else {
            itemView.setVisibility(View.VISIBLE);
            mBinding.descText.setText(messageBean.getContent());
            // The gray rounded background is built once per holder and reused, while visibility is
            // set on every refresh so a reused item never keeps the previous state.
            if (drawable == null) {
                drawable = DrawableUtils.createRoundRectDrawable(Color.GRAY, Color.GRAY, UIUtils.dip2px(9));
                mBinding.descText.setBackgroundDrawable(drawable);
            }
        }
    }
}
