/*
 * Holds typed references to the avatar, description and time views of the header layout, all found
 * once when the binding is built. The constructor gets them from a single mapBindings pass over
 * the root, then clears the root's layout tag and stores this binding on the root.
 */
package com.yy.leopard.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yy.leopard.R;

/**
 * Binds holder_fastqa_1v1_header (the partner card at the top of a 1v1 date); no variables or observed fields.
 */
public class HolderFastqa1v1HeaderBinding extends PlainBinding {
    /**
     * Maps each id'd view to its slot in the array that mapBindings returns. Slot 0 is the root,
     * so the three ids take slots 1 to 3 and the array needs 4.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final ImageView ivFastqaHead;
    @NonNull
    public final TextView tvFastqaDescribe;
    @NonNull
    public final TextView tvFastqaTime;

    static {
        sViewsWithIds.put(R.id.iv_fastqa_head, 1);
        sViewsWithIds.put(R.id.tv_fastqa_describe, 2);
        sViewsWithIds.put(R.id.tv_fastqa_time, 3);
    }

    public HolderFastqa1v1HeaderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 4, null, sViewsWithIds);
        this.ivFastqaHead = (ImageView) bindings[1];
        this.tvFastqaDescribe = (TextView) bindings[2];
        this.tvFastqaTime = (TextView) bindings[3];
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
