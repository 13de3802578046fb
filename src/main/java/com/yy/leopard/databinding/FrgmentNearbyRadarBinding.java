/*
 * Binds the frgment_nearby_radar layout, which exposes no views by id. idMap is null, so
 * mapBindings is asked for a one-slot array that holds only the root ConstraintLayout, kept
 * private. Construction clears the root's plain tag, records the binding on the root and marks it
 * dirty. A later executeBindings only resets that flag. Instances come from the inflate helpers or
 * from bind on a root whose tag names this layout.
 */
package com.yy.leopard.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.yy.leopard.R;

public class FrgmentNearbyRadarBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray idMap = null;

    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Set to all bits before the constructor body runs, then to 1 by invalidateAll. Zero means no
     * rebind is pending.
     */
    private long dirtyFlags = -1L;

    public FrgmentNearbyRadarBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Size 1: the root alone.
        Object[] bindings = mapBindings(bindingComponent, root, 1, includedLayouts, idMap);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Removes the layout marker from the root's plain tag, so bind rejects this view from now
        // on.
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            // Takes a snapshot and resets the flag under the same lock that invalidateAll takes.
            // Nothing is pushed to views.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Ignores the value and returns true for any id.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @NonNull
    public static FrgmentNearbyRadarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FrgmentNearbyRadarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FrgmentNearbyRadarBinding>inflate(inflater, R.layout.frgment_nearby_radar, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FrgmentNearbyRadarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FrgmentNearbyRadarBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and hands the root to bind, so a layout whose root lacks the
        // expected tag fails there.
        return bind(inflater.inflate(R.layout.frgment_nearby_radar, null, false), bindingComponent);
    }

    @NonNull
    public static FrgmentNearbyRadarBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FrgmentNearbyRadarBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A null tag or any other tag throws. Comparing from the literal avoids a
        // NullPointerException on a null tag.
        if (!"layout/frgment_nearby_radar_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new FrgmentNearbyRadarBinding(bindingComponent, view);
        }
    }
}
