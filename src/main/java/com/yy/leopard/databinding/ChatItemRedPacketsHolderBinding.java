/*
 * Holds direct references to the chat red-packet item's views and to the included portrait
 * sub-binding. Callers create it through inflate or bind; the constructor maps the view tree into
 * a slot array, casts each slot into a field and calls invalidateAll so a first rebind is
 * scheduled. Dirty state lives in mDirtyFlags under this object's lock and is combined with the
 * portrait binding's own state. Invalidation, lifecycle owner and rebinding are all passed on to
 * that included binding, and no layout variables are bound here.
 */
package com.yy.leopard.databinding;

import android.arch.lifecycle.LifecycleOwner;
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

public class ChatItemRedPacketsHolderBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bit set of pending work; -1 sets every bit, so work is pending from creation. Value 2 marks
     * a full invalidation and value 1 a change reported by the portrait binding.
     */
    private long mDirtyFlags = -1;
    @NonNull
    public final View bgLayout;
    @Nullable
    public final ChatItemBasePortraitBinding basePortrait;
    @NonNull
    public final ImageView giftImage;
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    public final TextView descText;

    static {
        // Five slots: 0 is the root, 1 the included portrait layout, and 2 to 4 the views with
        // ids. The include is declared on slot 0 and places chat_item_base_portrait into slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[]{"chat_item_base_portrait"}, new int[]{1}, new int[]{R.layout.chat_item_base_portrait});
        // Maps each view id to its slot in the array that mapBindings returns, so the constructor
        // can read the views by fixed index.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bg_layout, 2);
        sViewsWithIds.put(R.id.iv_gift, 3);
        sViewsWithIds.put(R.id.tv_desc, 4);
    }

    public ChatItemRedPacketsHolderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The last argument reserves one observer slot, local field id 0, which onFieldChange maps
        // to the portrait binding.
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.bgLayout = (View) bindings[2];
        this.basePortrait = (ChatItemBasePortraitBinding) bindings[1];
        // Registers the portrait as a child binding, so its changes come back through
        // onFieldChange with local id 0.
        setContainedBinding(this.basePortrait);
        this.giftImage = (ImageView) bindings[3];
        this.rootLayout = (ConstraintLayout) bindings[0];
        // The plain tag held the layout marker that bind checks, so calling bind on this root a
        // second time throws.
        this.rootLayout.setTag(null);
        this.descText = (TextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override // android.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // This overwrites rather than ORs, so an earlier portrait bit is dropped, but the
            // value stays non-zero and a rebind remains pending.
            this.mDirtyFlags = 2;
        }
        // The portrait is also invalidated, so a full rebind of this item redraws the included
        // layout too.
        this.basePortrait.invalidateAll();
        requestRebind();
    }

    @Override // android.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Work counts as pending when either this binding or the included portrait has any.
        if (this.basePortrait.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override // android.databinding.ViewDataBinding
    public void setLifecycleOwner(@Nullable LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        // Passed on so the included layout observes with the same owner as this one.
        this.basePortrait.setLifecycleOwner(owner);
    }

    @Override // android.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onPortraitChanged((ChatItemBasePortraitBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onPortraitChanged(ChatItemBasePortraitBinding chatItemBasePortraitBinding, int fieldId) {
        // Only fieldId 0, which data binding uses for a change of the whole object, marks this
        // binding dirty.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Example: after invalidateAll the flags are 2, a portrait change makes them 2 | 1 =
            // 3, and executeBindings resets them to 0.
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override // android.databinding.ViewDataBinding
    protected void executeBindings() {
        long dirtyFlags;
        // Reading and clearing happen in one locked step, so a change that arrives during binding
        // sets fresh bits for the next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Runs whatever the portrait binding has pending; nothing else is bound here.
        executeBindingsOn(this.basePortrait);
    }

    @NonNull
    public static ChatItemRedPacketsHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ChatItemRedPacketsHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil picks the binding class from the layout id and attaches the view to root
        // when attachToRoot is true.
        return (ChatItemRedPacketsHolderBinding) DataBindingUtil.inflate(inflater, R.layout.chat_item_red_packets_holder, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ChatItemRedPacketsHolderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ChatItemRedPacketsHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated with no parent, so the root's layout_ attributes produce no layout parameters;
        // bind then checks the tag.
        return bind(inflater.inflate(R.layout.chat_item_red_packets_holder, null, false), bindingComponent);
    }

    @NonNull
    public static ChatItemRedPacketsHolderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ChatItemRedPacketsHolderBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        Object tag = view.getTag();
        // The tag comes from the layout markup, and any other value, null included, makes the call
        // throw.
        if ("layout/chat_item_red_packets_holder_0".equals(tag)) {
            return new ChatItemRedPacketsHolderBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + tag);
    }

    @Override // android.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Stores nothing and returns true for any id and value.
        return true;
    }
}
