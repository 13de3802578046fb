/*
 * Holds typed references to a sent heart row: an included portrait binding, the heart image and a
 * text view. The constructor maps the tree into four slots (root, portrait, image, text) and
 * registers the portrait as a contained binding before attaching itself to the root.
 */
package com.yy.leopard.databinding;

import android.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.yy.leopard.R;

/**
 * Binding of chat_item_heart_right: the sent heart row: portrait, heart picture and text.
 */
public class ChatItemHeartRightBinding extends PlainBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private static final IncludedLayouts sIncludes = portraitInclude(4);
    public final ChatItemBasePortraitBinding portrait;
    public final ImageView ivHeart;
    public final TextView tvContent;

    static {
        sViewsWithIds.put(R.id.iv_heart, 2);
        sViewsWithIds.put(R.id.tv_content, 3);
    }

    public ChatItemHeartRightBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        ((View) bindings[0]).setTag(null);
        // Slot 1 is filled from the include table rather than the id table, so it arrives as a
        // binding object, not a view, and must be cast to ChatItemBasePortraitBinding.
        portrait = (ChatItemBasePortraitBinding) bindings[1];
        setContainedBinding(portrait);
        ivHeart = (ImageView) bindings[2];
        tvContent = (TextView) bindings[3];
        setRootTag(root);
    }
}
