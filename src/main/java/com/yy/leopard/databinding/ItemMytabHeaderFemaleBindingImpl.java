/*
 * Concrete binding for item_mytab_header_female. At construction it walks the inflated tree once
 * through mapBindings, which places each view listed in a static id-to-slot table into an array of
 * 37 entries, and passes those views to the parent constructor in its parameter order. The root, a
 * LinearLayout, takes slot 0. With no variables or expressions in the layout, the binding only
 * tracks one dirty flag: invalidateAll sets it and executeBindings clears it under the instance
 * lock, and hasPendingBindings reads it.
 */
package com.yy.leopard.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.yy.leopard.R;

public class ItemMytabHeaderFemaleBindingImpl extends ItemMytabHeaderFemaleBinding  {

    /**
     * Null because no included layout carries its own binding.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 1 to 36; slot 0 is the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // R.id.parent takes slot 1, so the parent field is this inner view and not the root
        // LinearLayout in slot 0.
        sViewsWithIds.put(R.id.parent, 1);
        sViewsWithIds.put(R.id.iv_space_other_head, 2);
        sViewsWithIds.put(R.id.iv_space_other_head_vip, 3);
        sViewsWithIds.put(R.id.tv_space_other_head_review, 4);
        sViewsWithIds.put(R.id.tv_space_other_nickname, 5);
        sViewsWithIds.put(R.id.view_userlevel_area, 6);
        sViewsWithIds.put(R.id.tv_space_userlevel, 7);
        sViewsWithIds.put(R.id.iv_space_other_sex, 8);
        sViewsWithIds.put(R.id.tv_space_other_sex, 9);
        sViewsWithIds.put(R.id.tv_space_other_age, 10);
        sViewsWithIds.put(R.id.tv_space_other_constellation, 11);
        sViewsWithIds.put(R.id.tv_space, 12);
        sViewsWithIds.put(R.id.iv_arrow, 13);
        sViewsWithIds.put(R.id.view_task_status, 14);
        sViewsWithIds.put(R.id.layout_friend_list, 15);
        sViewsWithIds.put(R.id.layout_friend, 16);
        sViewsWithIds.put(R.id.tv_friend_count, 17);
        sViewsWithIds.put(R.id.layout_follow, 18);
        sViewsWithIds.put(R.id.tv_follow_count, 19);
        sViewsWithIds.put(R.id.layout_fans, 20);
        sViewsWithIds.put(R.id.tv_fans_count, 21);
        sViewsWithIds.put(R.id.view_fans_red_dot, 22);
        sViewsWithIds.put(R.id.layout_visitors, 23);
        sViewsWithIds.put(R.id.tv_visitors_count, 24);
        sViewsWithIds.put(R.id.view_visitors_red_dot, 25);
        sViewsWithIds.put(R.id.layout_vip_container, 26);
        sViewsWithIds.put(R.id.tv_shouhu, 27);
        sViewsWithIds.put(R.id.tv_family, 28);
        sViewsWithIds.put(R.id.tv_point, 29);
        sViewsWithIds.put(R.id.tv_pay, 30);
        sViewsWithIds.put(R.id.layout_ad_root, 31);
        sViewsWithIds.put(R.id.layout_ad, 32);
        sViewsWithIds.put(R.id.welfare_layout, 33);
        sViewsWithIds.put(R.id.tv_item_welfare, 34);
        sViewsWithIds.put(R.id.tv_cash_log, 35);
        // Example: iv_arrow_wealf takes slot 36, and the private constructor casts bindings[36] to
        // ImageView and passes it as ivArrowWelfare. Each slot must match the cast at the same
        // index, or the wrong view or a ClassCastException results.
        sViewsWithIds.put(R.id.iv_arrow_wealf, 36);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    /**
     * 37 is one more than the highest slot in sViewsWithIds (36), so indexes 0 to 36 are valid. A
     * new id needs both a slot here and a raised count.
     */
    public ItemMytabHeaderFemaleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }
    /**
     * A local field count of 0 matches onFieldChange always returning false. Casts run in the
     * parent's parameter order, not slot order; for example ivArrow comes from slot 13 and is
     * passed first.
     */
    private ItemMytabHeaderFemaleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.ImageView) bindings[2]
            , (com.opensource.svgaplayer.SVGAImageView) bindings[3]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.FrameLayout) bindings[32]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.RelativeLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (android.widget.RelativeLayout) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.sunfusheng.marqueeview.MarqueeView) bindings[35]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[24]
            , (android.view.View) bindings[22]
            , (android.widget.FrameLayout) bindings[14]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[33]
            );
        // Slot 0 holds the root, here a LinearLayout, whose tag from inflation is cleared once
        // mapping is done.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Ties this binding to the root view, so looking up the binding for that view returns this
        // instance.
        setRootTag(root);
        // Marks the binding dirty and schedules the first executeBindings.
        invalidateAll();
    }

    /**
     * Sets the flags to 1 because only one bit is used. The write is locked against a concurrent
     * clear, and requestRebind runs after the lock is released.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True until executeBindings runs; the field starts with every bit set, so a binding that was
     * never executed reports pending work.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts every variable id and ignores the value, since the layout declares no variables.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    /**
     * Always false: no observed field exists, so nothing triggers a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only resets the flags, because there are no expressions to push into views.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
