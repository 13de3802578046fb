/*
 * Builds its children in code, not from a layout: both constructors call initViews, which places a
 * text box and a button in one horizontal row with both centered vertically.
 */
package com.yy.leopard.business.msg.chat.input;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * The input row under a chat: a text box and a send button.
 */
public class ChatInputView extends LinearLayout {

    public ChatInputView(Context context) {
        super(context);
        initViews(context);
    }

    public ChatInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    private void initViews(Context context) {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        EditText input = new EditText(context);
        // The box grows up to four lines, and longer text scrolls inside it.
        input.setMaxLines(4);
        // Zero width with weight 1 makes the box fill the width the button leaves free.
        addView(input, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        // The button takes its own wrapped size and, being added second, sits at the right end.
        addView(new Button(context), new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }
}
