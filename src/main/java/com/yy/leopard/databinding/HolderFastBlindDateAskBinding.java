/*
 * Binds one ask row of a 1v1 date round: a RecyclerView of choices and a title text. The
 * constructor maps three slots, clears the tag on the LinearLayout root, stores itself on the root
 * and queues a rebind.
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
 * Binds holder_fast_blind_date_ask (the choices of a 1v1 date round); no variables or observed fields.
 */
public class HolderFastBlindDateAskBinding extends PlainBinding {
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final RecyclerView rvFastqaAsk;
    @NonNull
    public final TextView tvFastqaAskTitle;

    static {
        // The choices list takes slot 1 and the title slot 2, which matches the count of 3 passed
        // to mapBindings once the root's slot 0 is added.
        sViewsWithIds.put(R.id.rv_fastqa_ask, 1);
        sViewsWithIds.put(R.id.tv_fastqa_ask_title, 2);
    }

    public HolderFastBlindDateAskBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 3, null, sViewsWithIds);
        this.rvFastqaAsk = (RecyclerView) bindings[1];
        this.tvFastqaAskTitle = (TextView) bindings[2];
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
