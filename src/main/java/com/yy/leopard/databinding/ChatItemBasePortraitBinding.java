package com.yy.leopard.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.yy.leopard.R;

/**
 * Binds the portrait shared by chat items, which include it: a FrameLayout root holding the
 * avatar image found by id. It has no variables or observed fields.
 */
public class ChatItemBasePortraitBinding extends PlainBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final ImageView portraitImage;
    @NonNull
    private final FrameLayout rootLayout;

    static {
        // Slot 1. The root uses slot 0, which gives the count of 2 passed to mapBindings.
        sViewsWithIds.put(R.id.iv_portrait, 1);
    }

    public ChatItemBasePortraitBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed fields, so there are no field-change callbacks to handle.
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (FrameLayout) bindings[0];
        // Clears the root's layout tag once the root has been matched.
        this.rootLayout.setTag(null);
        this.portraitImage = (ImageView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static ChatItemBasePortraitBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ChatItemBasePortraitBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        Object tag = view.getTag();
        // Accepts only the root of chat_item_base_portrait. Any other tag, including null, throws.
        if ("layout/chat_item_base_portrait_0".equals(tag)) {
            return new ChatItemBasePortraitBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + tag);
    }
}
