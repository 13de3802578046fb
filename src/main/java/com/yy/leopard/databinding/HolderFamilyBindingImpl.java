/*
 * Concrete binding for holder_family. At construction it walks the inflated tree once, collects
 * every view whose id appears in a static id-to-slot table, and hands those views to the parent
 * constructor in its parameter order. The layout declares no variables or expressions, so
 * setVariable, onFieldChange and executeBindings update no views. The only mutable state is
 * mDirtyFlags: invalidateAll sets it and executeBindings clears it, both under the instance lock,
 * and hasPendingBindings reports whether it is set.
 */
package com.yy.leopard.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.yy.leopard.R;

public class HolderFamilyBindingImpl extends HolderFamilyBinding  {

    /**
     * Null because the layout has no included layouts that need their own bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the array built by mapBindings. Slot 0 is never used here
     * because the root view takes it.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Example: R.id.layout_family gets slot 1, and the private constructor later casts
        // bindings[1] to ConstraintLayout and passes it as layoutFamily. A slot changed here
        // without changing the matching cast gives the wrong view or a ClassCastException.
        sViewsWithIds.put(R.id.layout_family, 1);
        sViewsWithIds.put(R.id.iv_group_icon, 2);
        sViewsWithIds.put(R.id.lottie_family, 3);
        sViewsWithIds.put(R.id.tv_group_name, 4);
        sViewsWithIds.put(R.id.iv_family_level, 5);
        sViewsWithIds.put(R.id.tv_group_boss_title, 6);
        sViewsWithIds.put(R.id.tv_group_boss, 7);
        sViewsWithIds.put(R.id.tv_prestige, 8);
        sViewsWithIds.put(R.id.tv_group_provisions, 9);
        sViewsWithIds.put(R.id.tv_prestige_value, 10);
        sViewsWithIds.put(R.id.iv_arrow, 11);
        sViewsWithIds.put(R.id.view_line, 12);
        sViewsWithIds.put(R.id.view_click_family_home, 13);
        sViewsWithIds.put(R.id.recycler, 14);
        sViewsWithIds.put(R.id.layout_empty_family, 15);
        sViewsWithIds.put(R.id.textView8, 16);
        sViewsWithIds.put(R.id.btn_create_family, 17);
        sViewsWithIds.put(R.id.tv_family_title, 18);
        sViewsWithIds.put(R.id.view_family_line, 19);
        sViewsWithIds.put(R.id.tv_every_day, 20);
        sViewsWithIds.put(R.id.view_every_day_line, 21);
        sViewsWithIds.put(R.id.tv_every_week, 22);
        sViewsWithIds.put(R.id.view_every_week_line, 23);
        sViewsWithIds.put(R.id.tv_every_all, 24);
        sViewsWithIds.put(R.id.view_every_all_line, 25);
        sViewsWithIds.put(R.id.layout_ad_root, 26);
        sViewsWithIds.put(R.id.view_ad_line_1, 27);
        sViewsWithIds.put(R.id.layout_ad, 28);
        sViewsWithIds.put(R.id.view_ad_line_2, 29);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * mapBindings fills an array of 30 entries, slots 0 to 29, which is one more than the highest
     * slot in sViewsWithIds (view_ad_line_2 at 29). Adding an id at slot 30 would need this count
     * raised.
     */
    public HolderFamilyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    /**
     * The 0 passed as the local field count matches onFieldChange always returning false: nothing
     * is observed. Example: btn_create_family is at slot 17, so bindings[17] becomes
     * btnCreateFamily.
     */
    private HolderFamilyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[17]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.FrameLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.yy.leopard.widget.SubLottieAnimationView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[22]
            , (android.view.View) bindings[18]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.view.View) bindings[27]
            , (android.view.View) bindings[29]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[25]
            , (android.view.View) bindings[21]
            , (android.view.View) bindings[23]
            , (android.view.View) bindings[19]
            , (android.view.View) bindings[12]
            );
        // Slot 0 holds the root, which this layout makes a ConstraintLayout. Its tag from
        // inflation is cleared once mapping no longer needs it.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root view, so a later lookup of the binding for the same view
        // returns this instance instead of building a new one.
        setRootTag(root);
        // Marks the binding dirty and schedules the first executeBindings.
        invalidateAll();
    }

    /**
     * Overwrites the flags with 1 instead of OR-ing because only one flag bit is used. The lock
     * keeps this write from racing the clear in executeBindings on another thread, and
     * requestRebind runs only after the lock is released.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True from invalidateAll until executeBindings next clears the flags. The field starts with
     * all bits set, so any nonzero value counts as pending.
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
     * Returns true for every variable id and ignores the value, since there is nothing to store.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    /**
     * Always false, so no field change ever triggers a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only clears the dirty flags. No view is touched because the layout binds no expressions, and
     * hasPendingBindings turns false afterwards.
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
