/*
 * Wraps the status-tip chat item layout and exposes its single description text, which sits inside
 * a relative root. The constructor maps two slots, the root and the text, stores the text in a
 * field and schedules a first rebind through invalidateAll. With no variables and no observed
 * fields, a rebind only clears the pending flag, and callers set the text through descText.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.yy.leopard.R;

public class ChatItemStatusTipBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only tv_desc has an id, and it goes to slot 1; slot 0 is always the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts at -1, every bit set, so the binding reports pending work from construction onward.
     */
    private long mDirtyFlags = -1;
    @NonNull
    public final TextView descText;
    @NonNull
    private final RelativeLayout rootLayout;

    static {
        sViewsWithIds.put(R.id.tv_desc, 1);
    }

    public ChatItemStatusTipBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // No observer slots are reserved, because nothing in this layout is observed.
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (RelativeLayout) bindings[0];
        // Removing the marker tag means a later bind on this root fails the tag check and throws.
        this.rootLayout.setTag(null);
        this.descText = (TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override // android.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Flag value 1 means a full rebind is pending; hasPendingBindings reports true until
            // executeBindings clears it.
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
        // Always false, so no change ever schedules a rebind.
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
            // Reset to 0 under the lock; there are no expressions, so no view is touched.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ChatItemStatusTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ChatItemStatusTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil looks up the binding class by layout id and attaches the view to root
        // when attachToRoot is true.
        return (ChatItemStatusTipBinding) DataBindingUtil.inflate(inflater, R.layout.chat_item_status_tip, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ChatItemStatusTipBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ChatItemStatusTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With a null parent the root's layout_ attributes are not applied; bind then checks the
        // tag.
        return bind(inflater.inflate(R.layout.chat_item_status_tip, null, false), bindingComponent);
    }

    @NonNull
    public static ChatItemStatusTipBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ChatItemStatusTipBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        Object tag = view.getTag();
        // A null or different tag means the view did not come from this layout, and the call
        // throws.
        if ("layout/chat_item_status_tip_0".equals(tag)) {
            return new ChatItemStatusTipBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + tag);
    }
}
