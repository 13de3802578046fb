/*
 * Builds the concrete binding for the shell screen: it finds the root and 38 views by id in one
 * walk of the view tree, passes them to ActivityCoseShellBinding's constructor, then tags the root
 * with this binding. No variables or observable fields are kept, so binding work reduces to a
 * dirty-flag word. The constructor's invalidateAll sets the word and schedules executeBindings,
 * executeBindings clears it, and hasPendingBindings reports it.
 */
package com.yy.leopard.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.yy.leopard.R;

public class ActivityCoseShellBindingImpl extends ActivityCoseShellBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts are bound, so there is no include table.
        sIncludes = null;
        // Id-to-slot table for slots 1 to 38; slot 0 is left for the root, which is found by its
        // tag. Slot numbers here must agree with the bindings[...] indexes in the private
        // constructor below, e.g. R.id.tv_title is put at 3 and bindings[3] is passed as
        // titleText.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fl_match, 1);
        sViewsWithIds.put(R.id.fl_content, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.layout_strategy_users, 4);
        sViewsWithIds.put(R.id.fl_1v1_layout, 5);
        sViewsWithIds.put(R.id.recycler, 6);
        sViewsWithIds.put(R.id.layout_no_1v1, 7);
        sViewsWithIds.put(R.id.swipe_layout, 8);
        sViewsWithIds.put(R.id.recycler_list, 9);
        sViewsWithIds.put(R.id.cl_heads, 10);
        sViewsWithIds.put(R.id.line_match_layout, 11);
        sViewsWithIds.put(R.id.lottie_audio_match, 12);
        sViewsWithIds.put(R.id.like_you_layout, 13);
        sViewsWithIds.put(R.id.lottie_like_you, 14);
        sViewsWithIds.put(R.id.video_square_layout, 15);
        sViewsWithIds.put(R.id.lottie_video_square, 16);
        sViewsWithIds.put(R.id.live_layout, 17);
        sViewsWithIds.put(R.id.lottie_live, 18);
        sViewsWithIds.put(R.id.layout_free_chat_enter, 19);
        sViewsWithIds.put(R.id.lottie_free_chat, 20);
        sViewsWithIds.put(R.id.one_v_one_layout, 21);
        sViewsWithIds.put(R.id.lottie_one_v_one, 22);
        sViewsWithIds.put(R.id.ll_gift_brodcast, 23);
        sViewsWithIds.put(R.id.ll_broadcast_gift, 24);
        sViewsWithIds.put(R.id.iv_gift_head, 25);
        sViewsWithIds.put(R.id.tv_gift_vip, 26);
        sViewsWithIds.put(R.id.tv_gift_name, 27);
        sViewsWithIds.put(R.id.tv_action, 28);
        sViewsWithIds.put(R.id.iv_gift_pic, 29);
        sViewsWithIds.put(R.id.rl_broadcast_pay, 30);
        sViewsWithIds.put(R.id.iv_gift_head_pay, 31);
        sViewsWithIds.put(R.id.tv_gift_pay, 32);
        sViewsWithIds.put(R.id.tv_action_pay, 33);
        sViewsWithIds.put(R.id.fl_man_becalled, 34);
        sViewsWithIds.put(R.id.cl_unread, 35);
        sViewsWithIds.put(R.id.iv_unread_avatar, 36);
        sViewsWithIds.put(R.id.tv_nick_name, 37);
        sViewsWithIds.put(R.id.tv_msg, 38);
    }

    public ActivityCoseShellBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 39 equals the root slot plus the 38 ids put into sViewsWithIds, so every index used
        // below, 0 to 38, is inside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds));
    }
    private ActivityCoseShellBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Positional arguments matching ActivityCoseShellBinding's parameter list; a cast fails
        // with ClassCastException if the view in a slot has another class.
        super(bindingComponent, root, 0
            , (android.widget.HorizontalScrollView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[35]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[34]
            , (com.yy.leopard.widget.dynamichead.DynamicHeadLayout) bindings[1]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.FrameLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[13]
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.FrameLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[23]
            , (com.yy.leopard.widget.SubLottieAnimationView) bindings[12]
            , (com.yy.leopard.widget.SubLottieAnimationView) bindings[20]
            , (com.yy.leopard.widget.SubLottieAnimationView) bindings[14]
            , (com.yy.leopard.widget.SubLottieAnimationView) bindings[18]
            , (com.yy.leopard.widget.SubLottieAnimationView) bindings[22]
            , (com.yy.leopard.widget.SubLottieAnimationView) bindings[16]
            , (android.widget.FrameLayout) bindings[21]
            , (com.yy.leopard.widget.dynamichead.DynamicHeadRecyclerView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.RelativeLayout) bindings[30]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[8]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[3]
            , (android.widget.FrameLayout) bindings[15]
            );
        // Drops the tag used to locate the root; setRootTag then attaches this binding to the root
        // view for later lookup.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the dirty flag and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the whole word with one bit, enough for hasPendingBindings to return
                // true until executeBindings runs.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings for later rather than running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checked under the lock that guards every write to mDirtyFlags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id without storing anything; no code here reads a variable.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist, so no change ever requests a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Resetting to 0 is the whole bind, since no view receives a value from an expression.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
