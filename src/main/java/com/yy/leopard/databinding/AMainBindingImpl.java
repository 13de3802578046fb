/*
 * Finds the views of the a_main layout and passes them to AMainBinding, then runs the data binding
 * library's rebind cycle with nothing to bind. The public constructor has mapBindings walk the
 * root into a 27-slot array, placing each id'd view at the slot sViewsWithIds gives it. The
 * private constructor casts each slot to the type AMainBinding expects. With no variables or
 * observed fields, the dirty flag only records whether a pass is pending: invalidateAll sets it
 * and requests a rebind, and executeBindings clears it.
 */
package com.yy.leopard.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.yy.leopard.R;

public class AMainBindingImpl extends AMainBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 26 hold one view id each, and slot 0 is where mapBindings puts the root. A
        // new id'd view needs an unused slot here, a larger array size below and a matching cast.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.nsvp_home, 1);
        sViewsWithIds.put(R.id.cl_message_warn, 2);
        sViewsWithIds.put(R.id.iv_message_warn, 3);
        sViewsWithIds.put(R.id.tv_message_warn, 4);
        sViewsWithIds.put(R.id.iv_message_close, 5);
        sViewsWithIds.put(R.id.bottom_line, 6);
        sViewsWithIds.put(R.id.ll_home_bottom, 7);
        sViewsWithIds.put(R.id.fl_home_tab0, 8);
        sViewsWithIds.put(R.id.tv_home_tab0, 9);
        sViewsWithIds.put(R.id.v_dot_tab0, 10);
        sViewsWithIds.put(R.id.fl_home_tab1, 11);
        sViewsWithIds.put(R.id.tv_home_tab1, 12);
        sViewsWithIds.put(R.id.v_dot_tab1, 13);
        sViewsWithIds.put(R.id.fl_home_tab4, 14);
        sViewsWithIds.put(R.id.tv_home_tab4, 15);
        sViewsWithIds.put(R.id.v_dot_tab4, 16);
        sViewsWithIds.put(R.id.tv_home_tab2, 17);
        sViewsWithIds.put(R.id.v_dot_tab2, 18);
        sViewsWithIds.put(R.id.tv_home_tab3, 19);
        sViewsWithIds.put(R.id.v_dot_tab3, 20);
        sViewsWithIds.put(R.id.v_dot_tab3_bg, 21);
        sViewsWithIds.put(R.id.fl_bottom_root, 22);
        sViewsWithIds.put(R.id.tv_receive_gift_tips, 23);
        sViewsWithIds.put(R.id.container_bottom, 24);
        sViewsWithIds.put(R.id.cl_auto_accept_audio_line, 25);
        sViewsWithIds.put(R.id.tv_hop_audio_notify, 26);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootFrame;

    public AMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 27 is one past the highest slot, 26, so every mapped view fits in the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private AMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow AMainBinding's parameter order, not slot order. For example, bottomLine
        // comes first and is read from slot 6, which sViewsWithIds assigns to R.id.bottom_line.
        // The 0 is the count of observable local fields.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[24]
            , (android.widget.FrameLayout) bindings[22]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.FrameLayout) bindings[14]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[7]
            , (com.yy.leopard.widget.NoScrollViewPager) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[15]
            , (com.yy.leopard.widget.TextHopView) bindings[26]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[23]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[13]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.view.View) bindings[16]
            );
        // Slot 0 is the root FrameLayout, which AMainBinding has no field for.
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        // Tags the root with this binding so a later bind or getBinding on the same view returns
        // this instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough, as nothing but the whole layout can be invalidated.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This is true from construction until the first executeBindings, since the flag
            // starts with all bits set and invalidateAll sets bit 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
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
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
