/*
 * Wraps the signal-intercept chat item layout: a title text and two text views used as send and
 * cancel buttons inside a linear root. The constructor maps the view tree into four slots, stores
 * each view in a field and schedules a first rebind. Callers then work with the fields directly.
 * The layout has no variables or observed fields, so the dirty-flag cycle only records that a pass
 * is pending, and executeBindings sets no view values.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yy.leopard.R;

public class ChatItemSignalInterceptBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * -1 sets every bit, so hasPendingBindings is true even before invalidateAll runs.
     */
    private long mDirtyFlags = -1;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView sendButton;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final TextView cancelButton;

    static {
        sViewsWithIds.put(R.id.tv_signal_title, 1);
        sViewsWithIds.put(R.id.btn_signal_send, 2);
        sViewsWithIds.put(R.id.btn_signal_cancel, 3);
    }

    public ChatItemSignalInterceptBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero local observer slots, which fits an onFieldChange that never reacts.
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.titleText = (TextView) bindings[1];
        this.sendButton = (TextView) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the layout marker tag that bind checks, so binding this root a second time
        // throws.
        this.rootLayout.setTag(null);
        this.cancelButton = (TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override // android.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // One bit is enough, since the only pending state is a full rebind.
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
        // Returns false for every change, because no observable is registered.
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
            // Read and cleared together under the lock; no expression writes to the views, so
            // nothing follows.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ChatItemSignalInterceptBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ChatItemSignalInterceptBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil resolves the binding class from the layout id and attaches the view to
        // root when attachToRoot is true.
        return (ChatItemSignalInterceptBinding) DataBindingUtil.inflate(inflater, R.layout.chat_item_signal_intercept, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ChatItemSignalInterceptBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ChatItemSignalInterceptBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated with no parent, so the root's layout_ attributes give no layout parameters;
        // bind then checks the tag.
        return bind(inflater.inflate(R.layout.chat_item_signal_intercept, null, false), bindingComponent);
    }

    @NonNull
    public static ChatItemSignalInterceptBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ChatItemSignalInterceptBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        Object tag = view.getTag();
        // Any other tag, null included, means the view is not this layout's root, and the call
        // throws.
        if ("layout/chat_item_signal_intercept_0".equals(tag)) {
            return new ChatItemSignalInterceptBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + tag);
    }
}
