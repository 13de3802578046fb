/*
 * Binds the holder_express_item layout: a FrameLayout root, public here as rootLayout, and one
 * ImageView exposed as itemIvExpress. Both are taken from the two-slot array that mapBindings
 * fills through idMap. After wiring the fields, the constructor clears the root's plain tag,
 * records the binding on the root and calls invalidateAll, which leaves one rebind pending.
 * Rebinds only reset the dirty flag, since the binding has no variables. The helpers create
 * instances by inflating the layout or by wrapping an existing root whose tag matches.
 */
package com.yy.leopard.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.yy.leopard.R;

public class HolderExpressItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray idMap = new SparseIntArray();

    static {
        // item_iv_express goes to slot 1, since slot 0 is reserved for the root.
        idMap.put(R.id.item_iv_express, 1);
    }

    @NonNull
    public final ImageView itemIvExpress;
    @NonNull
    public final FrameLayout rootLayout;
    private long dirtyFlags = -1L;

    public HolderExpressItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 2, includedLayouts, idMap);
        this.itemIvExpress = (ImageView) bindings[1];
        this.rootLayout = (FrameLayout) bindings[0];
        // Clearing the root's plain tag means a second bind on this view fails the tag check.
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }

        // Requested after the lock is released. The base class later calls executeBindings.
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until executeBindings first runs, since invalidateAll leaves
            // the flag at 1.
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: the binding observes nothing, so no change can trigger a rebind.
        return false;
    }

    @NonNull
    public static HolderExpressItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HolderExpressItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Delegates the whole inflate to DataBindingUtil. With attachToRoot true, the view is
        // added to root.
        return DataBindingUtil.<HolderExpressItemBinding>inflate(inflater, R.layout.holder_express_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static HolderExpressItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HolderExpressItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.holder_express_item, null, false), bindingComponent);
    }

    @NonNull
    public static HolderExpressItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HolderExpressItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A null tag or any other tag throws. The message shows the tag found, so the wrong layout
        // can be traced.
        if (!"layout/holder_express_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new HolderExpressItemBinding(bindingComponent, view);
        }
    }
}
