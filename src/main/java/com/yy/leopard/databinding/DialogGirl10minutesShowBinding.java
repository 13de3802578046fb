/*
 * Wraps the girl-10-minutes dialog layout: an inner main container, a Lottie animation view and a
 * content text inside a constraint root. The constructor maps four slots, stores each view in a
 * public field and schedules a first rebind. No variables or observers exist, so rebinding only
 * clears the pending flag. Callers drive the animation and the text through the fields.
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
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.yy.leopard.R;

public class DialogGirl10minutesShowBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots: 0 is the root, 1 is cl_main, 2 is the Lottie view and 3 is tv_content.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * -1 sets every bit, so hasPendingBindings is true from construction.
     */
    private long mDirtyFlags = -1;
    @NonNull
    public final ConstraintLayout mainLayout;
    /**
     * Lottie's animation view, so callers can set and play an animation on it directly.
     */
    @NonNull
    public final LottieAnimationView lottieView;
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    public final TextView contentText;

    static {
        sViewsWithIds.put(R.id.cl_main, 1);
        sViewsWithIds.put(R.id.lottie, 2);
        sViewsWithIds.put(R.id.tv_content, 3);
    }

    public DialogGirl10minutesShowBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Four slots, the root plus three id views; the casts below depend on these indices.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mainLayout = (ConstraintLayout) bindings[1];
        this.lottieView = (LottieAnimationView) bindings[2];
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Removes the marker tag that bind checks, so binding this root again throws.
        this.rootLayout.setTag(null);
        this.contentText = (TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override // android.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // A single bit marks a pending full rebind.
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
        // Ignores every change, since nothing is observed.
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
            // Snapshot and clear under the lock; nothing is written to the views.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static DialogGirl10minutesShowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogGirl10minutesShowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil picks the binding class by layout id and attaches the view to root when
        // attachToRoot is true.
        return (DialogGirl10minutesShowBinding) DataBindingUtil.inflate(inflater, R.layout.dialog_girl_10minutes_show, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static DialogGirl10minutesShowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogGirl10minutesShowBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated without a parent, so the root's layout_ attributes give no layout parameters;
        // bind then checks the tag.
        return bind(inflater.inflate(R.layout.dialog_girl_10minutes_show, null, false), bindingComponent);
    }

    @NonNull
    public static DialogGirl10minutesShowBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogGirl10minutesShowBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        Object tag = view.getTag();
        // A null or mismatched tag means the view is not this layout's root, and the call throws.
        if ("layout/dialog_girl_10minutes_show_0".equals(tag)) {
            return new DialogGirl10minutesShowBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + tag);
    }
}
