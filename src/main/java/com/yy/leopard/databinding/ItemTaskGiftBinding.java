/*
 * Holds direct references to the nine views of the item_task_gift layout, so callers reach them as
 * fields rather than looking them up by id. The static inflate and bind methods create an
 * instance. The constructor walks the inflated tree once through mapBindings, using sViewsWithIds
 * to place each view that has an id at a fixed slot, then casts each slot into its field. The
 * dirty flag only records whether a requested rebind is still pending, and executeBindings writes
 * nothing to the views.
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.yy.leopard.R;

public class ItemTaskGiftBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts at -1 (every bit set), so hasPendingBindings reports true even before the constructor
     * calls invalidateAll. invalidateAll sets it to 1 and executeBindings clears it to 0.
     */
    private long mDirtyFlags = -1;
    @NonNull
    public final View dividerView;
    @NonNull
    public final ImageView giftIv;
    @NonNull
    public final TextView giftNumberTv;
    @NonNull
    public final TextView giftPromptTv;
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    public final Button taskBtn;
    @NonNull
    public final TextView taskDescribeTv;
    @NonNull
    public final TextView taskNameTv;
    @NonNull
    public final TextView theProgressTv;

    static {
        // Maps each view id to its slot in the array that mapBindings fills. Slot 0 is kept for
        // the root, so these run 1 to 8, and each number must match the index the constructor
        // reads, e.g. task_btn goes to slot 3 and is read back as taskBtn.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.task_name_tv, 1);
        sViewsWithIds.put(R.id.task_describe_tv, 2);
        sViewsWithIds.put(R.id.task_btn, 3);
        sViewsWithIds.put(R.id.the_progress_tv, 4);
        sViewsWithIds.put(R.id.gift_iv, 5);
        sViewsWithIds.put(R.id.gift_prompt_tv, 6);
        sViewsWithIds.put(R.id.divider_view, 7);
        sViewsWithIds.put(R.id.gift_number_tv, 8);
    }

    public ItemTaskGiftBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Size 9 covers the root at slot 0 plus the eight ids above. A view of another type at one
        // of those ids makes its cast below throw ClassCastException.
        Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.dividerView = (View) bindings[7];
        this.giftIv = (ImageView) bindings[5];
        this.giftNumberTv = (TextView) bindings[8];
        this.giftPromptTv = (TextView) bindings[6];
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the root's plain tag, which held the layout marker that bind checks, so calling
        // bind on this same view again fails the tag test and throws.
        this.mboundView0.setTag(null);
        this.taskBtn = (Button) bindings[3];
        this.taskDescribeTv = (TextView) bindings[2];
        this.taskNameTv = (TextView) bindings[1];
        this.theProgressTv = (TextView) bindings[4];
        // Stores this binding on the root under the library's own tag key, so DataBindingUtil can
        // find the binding again from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the single dirty bit; requestRebind then schedules executeBindings, which
            // clears it.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is registered here, so a change report never asks for a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every id and stores nothing, so setting a variable leaves the views
        // unchanged.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // Resets the flags under the lock so hasPendingBindings turns false; no view is
            // touched.
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ItemTaskGiftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default component, which is null unless one was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemTaskGiftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil resolves R.layout.item_task_gift to its binding. Passing a parent lets
        // the root take layout params from it even when attachToRoot is false.
        return (ItemTaskGiftBinding) DataBindingUtil.inflate(inflater, R.layout.item_task_gift, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemTaskGiftBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemTaskGiftBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root's layout params from XML are not applied, then goes
        // through bind for the tag check.
        return bind(inflater.inflate(R.layout.item_task_gift, null, false), bindingComponent);
    }

    @NonNull
    public static ItemTaskGiftBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemTaskGiftBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Accepts only a view whose tag equals this layout's marker. A null tag, or a view already
        // bound (its tag cleared in the constructor), falls through to the exception.
        if ("layout/item_task_gift_0".equals(view.getTag())) {
            return new ItemTaskGiftBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
