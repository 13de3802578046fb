/*
 * Binds the fragment_nearby_map layout to Java. It takes an inflated view tree, finds the root
 * RelativeLayout and one ImageView through mapBindings, and exposes the ImageView as ivMap. The
 * only mutable state is dirtyFlags, which invalidateAll sets and executeBindings clears while
 * holding the object's lock. There are no variables or observed fields, so a rebind only clears
 * that flag. The inflate and bind helpers reach the constructor either through DataBindingUtil or
 * through bind, which first checks the root's layout tag.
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
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.yy.leopard.R;

public class FragmentNearbyMapBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray idMap = new SparseIntArray();

    static {
        idMap.put(R.id.iv_map, 1);
    }

    @NonNull
    public final ImageView ivMap;
    @NonNull
    private final RelativeLayout rootLayout;
    private long dirtyFlags = -1L;

    public FragmentNearbyMapBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 2, includedLayouts, idMap);
        this.ivMap = (ImageView) bindings[1];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Slot 0 is the root. Clearing its plain tag removes the marker that bind compares
        // against, so calling bind on this same view again throws.
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        // Runs last, once every field is assigned, so the rebind it requests sees a complete
        // binding.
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
            // Trace: after construction the flag is 1, so this returns true. After executeBindings
            // it is 0, and this returns false until invalidateAll runs again.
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
        return false;
    }

    @NonNull
    public static FragmentNearbyMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentNearbyMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentNearbyMapBinding>inflate(inflater, R.layout.fragment_nearby_map, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentNearbyMapBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentNearbyMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_nearby_map, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentNearbyMapBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentNearbyMapBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Comparing from the literal keeps a null tag from causing a NullPointerException. A null
        // tag or any other tag reaches the exception, whose message shows the tag found.
        if (!"layout/fragment_nearby_map_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new FragmentNearbyMapBinding(bindingComponent, view);
        }
    }
}
