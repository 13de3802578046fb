/*
 * Binds the header layout, which holds a banner, an image, two containers, several texts and a
 * marquee, by handing the nine id'd views to the superclass constructor. Its only state is a dirty
 * flag guarded by the binding's monitor. invalidateAll sets the flag and asks for a rebind,
 * hasPendingBindings reads it, and executeBindings clears it without touching any view.
 */
package com.yy.leopard.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yy.leopard.R;

/**
 * Binding for the holder header layout. It has no variables and no observed fields, only view
 * references and the dirty flag.
 */
public class SomeholderHeaderLayoutBindingImpl extends SomeholderHeaderLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root and slots 1 to 9 are the id'd views, so mapBindings gets 10.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.banner, 1);
        sViewsWithIds.put(R.id.image_view, 2);
        sViewsWithIds.put(R.id.container, 3);
        sViewsWithIds.put(R.id.frame_container, 4);
        sViewsWithIds.put(R.id.title_view, 5);
        sViewsWithIds.put(R.id.subtitle_view, 6);
        sViewsWithIds.put(R.id.caption_view, 7);
        sViewsWithIds.put(R.id.marquee_view, 8);
        sViewsWithIds.put(R.id.footer_view, 9);
    }

    public SomeholderHeaderLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings has to run before the superclass constructor, so it runs inside this
        // argument and its array is passed to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private SomeholderHeaderLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast takes the slot its id has above, from 1 for banner through 9 for footer_view.
        // A layout view of another type fails here with a ClassCastException.
        super(bindingComponent, root, 0
            , (com.stx.xhb.androidx.XBanner) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (com.yy.leopard.business.anime.marqueeview.MarqueeView) bindings[8]
            , (android.widget.TextView) bindings[9]
            );
        // Clears the root's tag before setRootTag stores this binding on it.
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 0, the only flag this binding uses, and replaces any other bits, such
                // as the all-ones start value.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flag is nonzero from construction, first all ones and then 1 after the
            // constructor's invalidateAll. It stays nonzero until executeBindings resets it to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id and stores nothing.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
}
