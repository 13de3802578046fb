/*
 * Binds the fragment_space_dynamic layout. The constructor takes the view tree, pulls the root
 * ConstraintLayout from slot 0 and a RecyclerView from slot 1 of the mapBindings array, and
 * exposes the RecyclerView as recyclerView. A single dirty flag, guarded by synchronizing on the
 * binding, records whether a rebind is pending. invalidateAll raises it and executeBindings clears
 * it, doing no view work since there is nothing to bind. Callers get an instance from the inflate
 * overloads or by passing an already inflated root to bind.
 */
package com.yy.leopard.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.yy.leopard.R;

public class FragmentSpaceDynamicBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray idMap = new SparseIntArray();

    static {
        idMap.put(R.id.recycler, 1);
    }

    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Starts at -1 with all bits set, but the constructor's invalidateAll replaces it with 1 right
     * away.
     */
    private long dirtyFlags = -1L;

    public FragmentSpaceDynamicBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The count 2 is the root plus the one id in idMap. Slot values in idMap must stay below
        // this count.
        Object[] bindings = mapBindings(bindingComponent, root, 2, includedLayouts, idMap);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Throws ClassCastException here if the view with id recycler is not a RecyclerView.
        this.recyclerView = (RecyclerView) bindings[1];
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }

        // Called outside the synchronized block, so the lock is released before the base class
        // schedules the pass that calls executeBindings.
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
            // Only resets the flag. There are no variables whose values would be written to views.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every id and stores nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @NonNull
    public static FragmentSpaceDynamicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentSpaceDynamicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentSpaceDynamicBinding>inflate(inflater, R.layout.fragment_space_dynamic, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentSpaceDynamicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentSpaceDynamicBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With a null parent and no attach, the root is inflated on its own and must then pass
        // bind's tag check.
        return bind(inflater.inflate(R.layout.fragment_space_dynamic, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentSpaceDynamicBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentSpaceDynamicBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/fragment_space_dynamic_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new FragmentSpaceDynamicBinding(bindingComponent, view);
        }
    }
}
