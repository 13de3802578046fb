/*
 * Renders a text bubble with its send state, plus an optional read marker and prompt line taken
 * from the message ext JSON. Each refresh first hides ivReadState and tvPromptContent, so a reused
 * view shows them only when the current message's MsgStatusBean asks for them.
 */
package com.yy.leopard.business.msg.chat.holders;

import android.view.View;

import com.youyuan.engine.bridge.socketio.temporary.StringUtils;
import com.yy.leopard.R;
import com.yy.leopard.business.msg.chat.bean.MsgStatusBean;
import com.yy.leopard.comutils.JsonUtils;
import com.yy.leopard.databinding.ChatItemReadStatusTextRightHolderBinding;
import com.yy.leopard.entities.MessageBean;

/**
 * 文本消息
 */
public class ChatItemReadStatusTextRightHolder extends ChatBaseHolder<ChatItemReadStatusTextRightHolderBinding> {
    public ChatItemReadStatusTextRightHolder() {
        super(R.layout.chat_item_read_status_text_right_holder);
    }

    @Override
    public void refreshView() {
        // Hiding both optional views up front clears whatever a previously bound message showed;
        // the branches below only ever turn them back on.
        mBinding.ivReadState.setVisibility(View.GONE);
        mBinding.tvPromptContent.setVisibility(View.GONE);
        setContentText(mBinding.tvContent, getData().getContent());
        sendState(getData().getSendState(), mBinding.ivState);
        setPortrait(mBinding.portrait);
        MessageBean messageBean = getData();
        if (null != messageBean) {
            // When parsing yields null, both optional views stay hidden from the reset above.
            MsgStatusBean msgStatusBean = JsonUtils.fromJson(messageBean.getExt(), MsgStatusBean.class);
            if (msgStatusBean != null) {
                int readStatus = msgStatusBean.getReadStatus();
                // A read status of 0 or below keeps ivReadState hidden. 1 shows the unread icon and
                // 2 the read icon. Any other positive value makes the view visible without changing
                // its background.
                if (readStatus > 0) {
                    mBinding.ivReadState.setVisibility(View.VISIBLE);
                    if (readStatus == 1) {
                        mBinding.ivReadState.setBackgroundResource(R.mipmap.unread_icon);
                    } else if (readStatus == 2) {
                        mBinding.ivReadState.setBackgroundResource(R.mipmap.read_icon);
                    }
                }
                // For example, readStatus 2 with an empty promptContent shows the read icon and
                // keeps the prompt line hidden.
                String promptContent = msgStatusBean.getPromptContent();
                // The prompt is shown only for non-empty text.
                if (!StringUtils.isEmpty(promptContent)) {
                    mBinding.tvPromptContent.setVisibility(View.VISIBLE);
                    mBinding.tvPromptContent.setText(promptContent);
                }
            }
        }
    }
}
