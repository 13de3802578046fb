/*
 * Gives typed access to the end-of-date gift dialog: a close image and a frame that hosts the gift
 * content. Construction maps three slots, clears the tag on the FrameLayout root, registers on the
 * root and queues a full rebind.
 */
package com.yy.leopard.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.yy.leopard.R;

/**
 * Binds dialog_send_fastqa_gift (the gift dialog at the end of a 1v1 date); no variables or observed fields.
 */
public class DialogSendFastqaGiftBinding extends PlainBinding {
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final FrameLayout layoutGiftContainer;

    static {
        sViewsWithIds.put(R.id.iv_close, 1);
        sViewsWithIds.put(R.id.layout_gift_container, 2);
    }

    public DialogSendFastqaGiftBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Slot 0 is the root and is cast to FrameLayout below, so changing the dialog's root
        // element type makes this constructor throw.
        Object[] bindings = mapBindings(bindingComponent, root, 3, null, sViewsWithIds);
        this.ivClose = (ImageView) bindings[1];
        this.layoutGiftContainer = (FrameLayout) bindings[2];
        ((FrameLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
