package com.yy.leopard.business.msg.chat.input;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The input row under the group chat room, laid out as the one under a private chat.
 */
public class ChatRoomInputView extends ChatInputView {

    public ChatRoomInputView(Context context) {
        super(context);
    }

    public ChatRoomInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
