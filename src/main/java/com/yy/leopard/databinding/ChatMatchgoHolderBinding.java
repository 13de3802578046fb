/*
 * Wraps the matchgo chat item layout, which has selected and unselected tip texts plus an icon and
 * text grouped under a ConstraintLayout Group. The constructor maps six slots, stores each view in
 * a field and schedules a first rebind. There are no variables or observed fields, so rebinding
 * only clears the pending flag. Callers change the tips, icon and group visibility through the
 * fields.
 */
package com.yy.leopard.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Group;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.yy.leopard.R;

public class ChatMatchgoHolderBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to a slot, 1 to 5; for example, the Group is slot 5 and the tips text
     * views are 1 and 2.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * All bits are set at start, so the binding is pending before invalidateAll runs.
     */
    private long mDirtyFlags = -1;
    /**
     * A ConstraintLayout Group applies its visibility to every view it references, so toggling it
     * shows or hides those views together.
     */
    @NonNull
    public final Group liaoGroup;
    @NonNull
    public final ImageView liaoIcon;
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    public final TextView liaoText;
    @NonNull
    public final TextView selectedTips;
    @NonNull
    public final TextView unselectedTips;

    static {
        sViewsWithIds.put(R.id.tv_selected_tips, 1);
        sViewsWithIds.put(R.id.tv_unselected_tips, 2);
        sViewsWithIds.put(R.id.iv_chat_matchgo_liao, 3);
        sViewsWithIds.put(R.id.tv_chat_matchgo_liao, 4);
        sViewsWithIds.put(R.id.group_chat_matchgo_liao, 5);
    }

    public ChatMatchgoHolderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Six slots: the root at 0 plus the five id views, matching the indices read below.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.liaoGroup = (Group) bindings[5];
        this.liaoIcon = (ImageView) bindings[3];
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clearing the marker tag makes a second bind on this root fail its check.
        this.rootLayout.setTag(null);
        this.liaoText = (TextView) bindings[4];
        this.selectedTips = (TextView) bindings[1];
        this.unselectedTips = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override // android.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Value 1 stands for one pending full rebind.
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
        // Always false: nothing is observed, so no change triggers work.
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
            // Taken and zeroed under the lock; no expressions follow.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ChatMatchgoHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ChatMatchgoHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil finds the binding class from the layout id and attaches the view to root
        // when attachToRoot is true.
        return (ChatMatchgoHolderBinding) DataBindingUtil.inflate(inflater, R.layout.chat_matchgo_holder, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ChatMatchgoHolderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ChatMatchgoHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With no parent the root's layout_ attributes are not applied; bind then checks the tag.
        return bind(inflater.inflate(R.layout.chat_matchgo_holder, null, false), bindingComponent);
    }

    @NonNull
    public static ChatMatchgoHolderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ChatMatchgoHolderBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        Object tag = view.getTag();
        // A null or different tag means this is not the layout's root view, and the call throws.
        if ("layout/chat_matchgo_holder_0".equals(tag)) {
            return new ChatMatchgoHolderBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + tag);
    }
}
