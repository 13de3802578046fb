/*
 * Shows a red-packet chat item; each refresh binds only the portrait into basePortrait and leaves
 * the rest of the inflated layout unchanged.
 */
package com.yy.leopard.business.msg.chat.holders;

import android.graphics.drawable.Drawable;

import com.yy.leopard.R;
import com.yy.leopard.databinding.ChatItemRedPacketsHolderBinding;

public class ChatItemRedPacketsLeftHolder extends ChatBaseHolder<ChatItemRedPacketsHolderBinding> {

    private Drawable drawable;

    public ChatItemRedPacketsLeftHolder() {
        super(R.layout.chat_item_red_packets_holder);
    }

    @Override
    public void refreshView() {
        setPortrait(mBinding.basePortrait);
    }

}
