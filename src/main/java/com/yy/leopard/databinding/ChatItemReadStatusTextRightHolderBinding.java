/*
 * Collects the views of a sent text row: an included portrait binding, the message text, two state
 * icons and a prompt text. The constructor maps six slots in one pass, casts each slot to its
 * widget type, and registers the portrait before tagging the root.
 */
package com.yy.leopard.databinding;

import android.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.yy.leopard.R;

/**
 * Binding of chat_item_read_status_text_right_holder: the sent text row: portrait, text, send state, read state and prompt.
 */
public class ChatItemReadStatusTextRightHolderBinding extends PlainBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private static final IncludedLayouts sIncludes = portraitInclude(6);
    public final ChatItemBasePortraitBinding portrait;
    public final TextView tvContent;
    public final ImageView ivState;
    public final ImageView ivReadState;
    public final TextView tvPromptContent;

    static {
        sViewsWithIds.put(R.id.tv_content, 2);
        sViewsWithIds.put(R.id.iv_state, 3);
        // iv_state and iv_read_state have separate slots, so the send state and the read state
        // each get their own ImageView.
        sViewsWithIds.put(R.id.iv_read_state, 4);
        sViewsWithIds.put(R.id.tv_prompt_content, 5);
    }

    public ChatItemReadStatusTextRightHolderBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        ((View) bindings[0]).setTag(null);
        portrait = (ChatItemBasePortraitBinding) bindings[1];
        setContainedBinding(portrait);
        tvContent = (TextView) bindings[2];
        ivState = (ImageView) bindings[3];
        ivReadState = (ImageView) bindings[4];
        // The prompt text takes the last slot, 5, which is why the count passed to mapBindings and
        // portraitInclude is 6.
        tvPromptContent = (TextView) bindings[5];
        setRootTag(root);
    }
}
