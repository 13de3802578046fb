/*
 * Wraps the urge row of a 1v1 date, whose only view is its TextView root.
 */
package com.yy.leopard.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

/**
 * Binds holder_fast_blind_date_urge (the urge row of a 1v1 date); no variables or observed fields.
 */
public class HolderFastBlindDateUrgeBinding extends PlainBinding {
    /**
     * No ids are mapped, so the one-slot array below holds only the root and the class declares no
     * view fields.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    public HolderFastBlindDateUrgeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 1, null, sViewsWithIds);
        ((TextView) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
