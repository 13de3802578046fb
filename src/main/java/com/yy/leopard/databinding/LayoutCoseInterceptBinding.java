/*
 * Exposes the ten views of the layout_cose_intercept layout as typed fields, including two
 * CircleWaveView widgets, a nested ConstraintLayout and a FrameLayout. inflate or bind creates the
 * instance, and the constructor reads every field out of the slot array that mapBindings fills
 * from sViewsWithIds. Slot order follows the table, not field order, so the constructor's indices
 * must stay in step with it. The dirty flag only records whether a requested rebind is pending,
 * and executeBindings sets no view values.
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.yy.leopard.R;
import com.yy.leopard.widget.CircleWaveView;

public class LayoutCoseInterceptBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Initial -1 means a rebind is pending from the start; invalidateAll sets 1 and
     * executeBindings sets 0.
     */
    private long mDirtyFlags = -1;
    @NonNull
    public final CircleWaveView circleWaveUserOne;
    @NonNull
    public final CircleWaveView circleWaveUserTwo;
    @NonNull
    public final ConstraintLayout constraintLayout;
    @NonNull
    public final ImageView ivInterceptClose;
    @NonNull
    public final ImageView ivOpenCouples;
    @NonNull
    public final ImageView ivUserOne;
    @NonNull
    public final ImageView ivUserTwo;
    @NonNull
    public final FrameLayout layoutOtherUser;
    /**
     * The root view at slot 0, separate from the nested constraintLayout field at slot 4 even
     * though both are ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    public final TextView tvNumber;

    static {
        // Assigns slots 1 to 9 by view id, slot 0 being the root. The numbers are not in field
        // order, e.g. iv_user_two is 7 and iv_user_one is 9, so any edit here must change the
        // matching constructor index too.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_intercept_close, 1);
        sViewsWithIds.put(R.id.iv_open_couples, 2);
        sViewsWithIds.put(R.id.tv_number, 3);
        sViewsWithIds.put(R.id.constraintLayout, 4);
        sViewsWithIds.put(R.id.circle_wave_user_one, 5);
        sViewsWithIds.put(R.id.circle_wave_user_two, 6);
        sViewsWithIds.put(R.id.iv_user_two, 7);
        sViewsWithIds.put(R.id.layout_other_user, 8);
        sViewsWithIds.put(R.id.iv_user_one, 9);
    }

    public LayoutCoseInterceptBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Ten slots for the root and nine ids. A view whose type does not match its field, such as
        // something other than CircleWaveView at slot 5, throws ClassCastException on the cast.
        Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.circleWaveUserOne = (CircleWaveView) bindings[5];
        this.circleWaveUserTwo = (CircleWaveView) bindings[6];
        this.constraintLayout = (ConstraintLayout) bindings[4];
        this.ivInterceptClose = (ImageView) bindings[1];
        this.ivOpenCouples = (ImageView) bindings[2];
        this.ivUserOne = (ImageView) bindings[9];
        this.ivUserTwo = (ImageView) bindings[7];
        this.layoutOtherUser = (FrameLayout) bindings[8];
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Removing the root's layout marker tag makes a later bind on the same view throw.
        this.mboundView0.setTag(null);
        this.tvNumber = (TextView) bindings[3];
        // Attaches this binding to the root under the library's binding key, used by
        // DataBindingUtil's lookups.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Marks the one dirty bit before requestRebind schedules executeBindings.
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
        // With nothing observed, this reports that no rebind is needed.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any id is reported as set while nothing is stored.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // Only clears the pending state under the lock; no view is written.
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static LayoutCoseInterceptBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutCoseInterceptBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil resolves R.layout.layout_cose_intercept to its binding. A given parent
        // provides layout params for the root even when attachToRoot is false.
        return (LayoutCoseInterceptBinding) DataBindingUtil.inflate(inflater, R.layout.layout_cose_intercept, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LayoutCoseInterceptBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutCoseInterceptBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the root loses its layout params from XML, then checks the
        // tag through bind.
        return bind(inflater.inflate(R.layout.layout_cose_intercept, null, false), bindingComponent);
    }

    @NonNull
    public static LayoutCoseInterceptBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutCoseInterceptBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag must equal this layout's marker string exactly. Anything else, including a null
        // tag left by a prior binding, reaches the exception.
        if ("layout/layout_cose_intercept_0".equals(view.getTag())) {
            return new LayoutCoseInterceptBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
