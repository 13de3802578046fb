/*
 * Wraps the lover-helper chat card layout: a close icon, two background views, a bottom info
 * container, and description, tips and OK texts. The constructor maps eight slots, casts each one
 * into a public field and schedules a first rebind. The layout declares no variables and observes
 * nothing, so a rebind only clears the pending flag. Callers fill and wire the views themselves.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.yy.leopard.R;

public class ChatLoverHelperHolderBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Fixed slot indices; for example, tv_ok goes to slot 7 and iv_close to slot 1, and the
     * constructor reads them at those indices.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * -1 keeps every bit set, so work is pending from creation until the first executeBindings.
     */
    private long mDirtyFlags = -1;
    @NonNull
    public final ConstraintLayout bottomInfoLayout;
    @NonNull
    public final View innerCardBg;
    @NonNull
    public final ImageView closeIcon;
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    public final View outerCardBg;
    @NonNull
    public final TextView descText;
    @NonNull
    public final TextView tipsText;
    @NonNull
    public final TextView okText;

    static {
        sViewsWithIds.put(R.id.iv_close, 1);
        sViewsWithIds.put(R.id.cl_bottom_info, 2);
        sViewsWithIds.put(R.id.outer_card_bg, 3);
        sViewsWithIds.put(R.id.inner_card_bg, 4);
        sViewsWithIds.put(R.id.tv_desc, 5);
        sViewsWithIds.put(R.id.tv_tips, 6);
        sViewsWithIds.put(R.id.tv_ok, 7);
    }

    public ChatLoverHelperHolderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The array has eight slots: 0 for the root and 1 to 7 for the ids above. A layout change
        // that adds an id view needs a larger count here.
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.bottomInfoLayout = (ConstraintLayout) bindings[2];
        this.innerCardBg = (View) bindings[4];
        this.closeIcon = (ImageView) bindings[1];
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the marker tag checked by bind, so binding this root again throws.
        this.rootLayout.setTag(null);
        this.outerCardBg = (View) bindings[3];
        this.descText = (TextView) bindings[5];
        this.tipsText = (TextView) bindings[6];
        this.okText = (TextView) bindings[7];
        setRootTag(root);
        invalidateAll();
    }

    @Override // android.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // A single bit marks a full rebind as pending.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override // android.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // android.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so every change is ignored.
        return false;
    }

    @Override // android.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Stores nothing and returns true for any id and value.
        return true;
    }

    @Override // android.databinding.ViewDataBinding
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and reset happen together under the lock; nothing is bound afterward.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ChatLoverHelperHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ChatLoverHelperHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil chooses the binding class from the layout id and attaches the view to
        // root when attachToRoot is true.
        return (ChatLoverHelperHolderBinding) DataBindingUtil.inflate(inflater, R.layout.chat_lover_helper_holder, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ChatLoverHelperHolderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ChatLoverHelperHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, so no layout parameters come from the root's layout_
        // attributes; bind then checks the tag.
        return bind(inflater.inflate(R.layout.chat_lover_helper_holder, null, false), bindingComponent);
    }

    @NonNull
    public static ChatLoverHelperHolderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ChatLoverHelperHolderBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        Object tag = view.getTag();
        // Any tag other than this layout's marker, null included, makes the call throw.
        if ("layout/chat_lover_helper_holder_0".equals(tag)) {
            return new ChatLoverHelperHolderBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + tag);
    }
}
