/*
 * Wraps the typing row of a 1v1 date: a waiting frame, the portrait and a text view. The
 * constructor maps four slots with the LinearLayout root at 0, then clears the root tag, stores
 * itself on the root and calls invalidateAll.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yy.leopard.R;

/**
 * Binds holder_fast_blind_date_wait (the "typing" row of a 1v1 date); no variables or observed fields.
 */
public class HolderFastBlindDateWaitBinding extends PlainBinding {
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final FrameLayout flFastqaWait;
    @NonNull
    public final ImageView ivFastqaPortrait;
    @NonNull
    public final TextView tvFastqaText;

    static {
        // Unlike the other date rows, the portrait takes slot 2 here, because fl_fastqa_wait is
        // mapped first at slot 1.
        sViewsWithIds.put(R.id.fl_fastqa_wait, 1);
        sViewsWithIds.put(R.id.iv_fastqa_portrait, 2);
        sViewsWithIds.put(R.id.tv_fastqa_text, 3);
    }

    public HolderFastBlindDateWaitBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 4, null, sViewsWithIds);
        this.flFastqaWait = (FrameLayout) bindings[1];
        this.ivFastqaPortrait = (ImageView) bindings[2];
        // tv_fastqa_text sits at slot 3 here but at slot 2 in both text rows, so slot numbers
        // belong to each layout, not to each id.
        this.tvFastqaText = (TextView) bindings[3];
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
