/*
 * Gives typed access to a sent quiz row with the same shape as the received one: a portrait
 * include, a text view and a card frame. The constructor reads four slots, registers the portrait
 * as a child binding and stores itself on the root.
 */
package com.yy.leopard.databinding;

import android.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.yy.leopard.R;

/**
 * Binding of chat_item_mg_question_right_holder: the sent quiz row: portrait, tips and the card container.
 */
public class ChatItemMgQuestionRightHolderBinding extends PlainBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private static final IncludedLayouts sIncludes = portraitInclude(4);
    public final ChatItemBasePortraitBinding portrait;
    public final TextView tvContent;
    public final FrameLayout flCartContainer;

    static {
        // Slots match the received quiz row one for one, so both bindings expose the same field
        // names and types for the text and the card frame.
        sViewsWithIds.put(R.id.tv_content, 2);
        sViewsWithIds.put(R.id.fl_cart_container, 3);
    }

    public ChatItemMgQuestionRightHolderBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        ((View) bindings[0]).setTag(null);
        portrait = (ChatItemBasePortraitBinding) bindings[1];
        setContainedBinding(portrait);
        tvContent = (TextView) bindings[2];
        flCartContainer = (FrameLayout) bindings[3];
        setRootTag(root);
    }
}
