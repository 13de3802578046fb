/*
 * Wraps the inflated gift section: the root itself is exposed as a LinearLayout, and the "more"
 * text and the gift RecyclerView are found by id. bind checks the layout tag before building, so
 * it accepts only a view inflated from this layout.
 */
package com.yy.leopard.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yy.leopard.R;

/**
 * Binds holder_space_gift: the received-gift section (the root), its gift row and its "more" link. It has no variables.
 */
public class HolderSpaceGiftBinding extends PlainBinding {
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final LinearLayout layoutGift;
    @NonNull
    public final TextView layoutMore;
    @NonNull
    public final RecyclerView recyclerGift;

    static {
        sViewsWithIds.put(R.id.layout_more, 1);
        sViewsWithIds.put(R.id.recycler_gift, 2);
    }

    public HolderSpaceGiftBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Three slots: the root has no entry in sViewsWithIds and fills slot 0, which becomes
        // layoutGift. The two id'd views fill slots 1 and 2.
        Object[] bindings = mapBindings(bindingComponent, root, 3, null, sViewsWithIds);
        this.layoutGift = (LinearLayout) bindings[0];
        this.layoutMore = (TextView) bindings[1];
        this.recyclerGift = (RecyclerView) bindings[2];
        // The layout tag is cleared once the root has been matched.
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static HolderSpaceGiftBinding bind(@NonNull View view) {
        // The constructor clears this tag, so a second bind on the same view sees no tag and
        // throws here.
        if (!"layout/holder_space_gift_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HolderSpaceGiftBinding(null, view);
    }
}
