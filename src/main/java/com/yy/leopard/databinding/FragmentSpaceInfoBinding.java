/*
 * Binds the fragment_space_info layout, exposing a NestedScrollView and a LinearLayout found by id
 * inside the root ConstraintLayout. The constructor fills a three-slot array through mapBindings,
 * assigns the fields from it, and marks the root. It then calls invalidateAll so that a first
 * rebind is pending. That rebind, run by the base class through executeBindings, only clears the
 * dirty flag, since the binding holds no variables and watches no fields. The static helpers
 * either inflate the layout or wrap an existing root after checking its tag.
 */
package com.yy.leopard.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.NestedScrollView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.yy.leopard.R;

public class FragmentSpaceInfoBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray idMap = new SparseIntArray();

    static {
        idMap.put(R.id.nsv_space_info, 1);
        // Slots follow the values put here, not the order of the fields. nsv_space_info lands in
        // slot 1 and container in slot 2, matching the casts in the constructor.
        idMap.put(R.id.container, 2);
    }

    @NonNull
    public final LinearLayout containerLayout;
    @NonNull
    public final NestedScrollView spaceInfoScrollView;
    @NonNull
    private final ConstraintLayout rootLayout;
    private long dirtyFlags = -1L;

    public FragmentSpaceInfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Size 3 covers the root at slot 0 plus the two mapped ids.
        Object[] bindings = mapBindings(bindingComponent, root, 3, includedLayouts, idMap);
        this.containerLayout = (LinearLayout) bindings[2];
        this.rootLayout = (ConstraintLayout) bindings[0];
        // The root's plain tag held the layout marker. Once it is cleared, bind refuses this view
        // with a RuntimeException.
        this.rootLayout.setTag(null);
        this.spaceInfoScrollView = (NestedScrollView) bindings[1];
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
            // A non-zero value means a rebind is still pending. The constructor leaves it at 1
            // until executeBindings runs.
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
        // Returning false tells the base class no rebind is needed. Nothing is observed here in
        // any case.
        return false;
    }

    @NonNull
    public static FragmentSpaceInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentSpaceInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentSpaceInfoBinding>inflate(inflater, R.layout.fragment_space_info, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentSpaceInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentSpaceInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_space_info, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentSpaceInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentSpaceInfoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag must equal the layout marker exactly. A null or mismatched tag throws before any
        // binding is built.
        if (!"layout/fragment_space_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new FragmentSpaceInfoBinding(bindingComponent, view);
        }
    }
}
