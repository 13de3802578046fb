/*
 * Gives typed access to the eight views of the item_task_old layout. An instance comes from
 * inflate or bind, and the constructor fills its fields from one walk of the view tree by
 * mapBindings, keyed by the slot numbers in sViewsWithIds. The dirty flag only tracks whether a
 * requested rebind is still pending, and executeBindings updates no view.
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

public class ItemTaskOldBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * -1 makes hasPendingBindings true from creation; invalidateAll narrows it to 1 and
     * executeBindings resets it to 0.
     */
    private long mDirtyFlags = -1;
    @NonNull
    public final View dividerView;
    @NonNull
    public final ImageView imageView3;
    @NonNull
    public final TextView integralNumberTv;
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
        // Slot numbers 1 to 7 per view id; slot 0 is the root. Each number must equal the index
        // cast in the constructor, e.g. integral_number_tv at 6 becomes integralNumberTv.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.task_name_tv, 1);
        sViewsWithIds.put(R.id.task_describe_tv, 2);
        sViewsWithIds.put(R.id.task_btn, 3);
        sViewsWithIds.put(R.id.the_progress_tv, 4);
        sViewsWithIds.put(R.id.imageView3, 5);
        sViewsWithIds.put(R.id.integral_number_tv, 6);
        sViewsWithIds.put(R.id.divider_view, 7);
    }

    public ItemTaskOldBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Eight slots: the root plus seven ids. A view whose type differs from its field's type
        // throws ClassCastException on the cast.
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.dividerView = (View) bindings[7];
        this.imageView3 = (ImageView) bindings[5];
        this.integralNumberTv = (TextView) bindings[6];
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the layout marker tag on the root, so a second bind on this view throws instead
        // of building a second binding.
        this.mboundView0.setTag(null);
        this.taskBtn = (Button) bindings[3];
        this.taskDescribeTv = (TextView) bindings[2];
        this.taskNameTv = (TextView) bindings[1];
        this.theProgressTv = (TextView) bindings[4];
        // Records this binding on the root under the library's binding tag key, where
        // DataBindingUtil looks it up.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One dirty bit is enough; requestRebind schedules executeBindings to clear it.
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
        // No observables are tracked, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports every id as handled while keeping none of them.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // Clearing under the lock is all this does; the views keep whatever callers set on
            // them.
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ItemTaskOldBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemTaskOldBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil maps R.layout.item_task_old to its binding; a non-null parent supplies
        // layout params even without attaching.
        return (ItemTaskOldBinding) DataBindingUtil.inflate(inflater, R.layout.item_task_old, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemTaskOldBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemTaskOldBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With a null parent the root's layout params from XML are dropped before bind checks the
        // tag.
        return bind(inflater.inflate(R.layout.item_task_old, null, false), bindingComponent);
    }

    @NonNull
    public static ItemTaskOldBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemTaskOldBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the exact marker string for item_task_old passes; any other or null tag, including
        // one already cleared by the constructor, throws.
        if ("layout/item_task_old_0".equals(view.getTag())) {
            return new ItemTaskOldBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
