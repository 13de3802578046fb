/*
 * Finds the views of the cose_enter_head layout and hands them to CoseEnterHeadBinding, with no
 * data bound. A static table gives 19 view ids slots 1 through 19 of a 20-entry array, with slot 0
 * holding the root ConstraintLayout. mapBindings fills the array, and the private constructor
 * casts and forwards each slot in the superclass's parameter order, then marks the binding dirty.
 * The dirty flag is the only state, and executeBindings just clears it.
 */
package com.yy.leopard.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yy.leopard.R;

public class CoseEnterHeadBindingImpl extends CoseEnterHeadBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scroll_view, 1);
        sViewsWithIds.put(R.id.layout_audio_match_enter, 2);
        sViewsWithIds.put(R.id.iv_audio_match_switch, 3);
        sViewsWithIds.put(R.id.lottie_audio_match, 4);
        sViewsWithIds.put(R.id.tv_audio_match_hop, 5);
        sViewsWithIds.put(R.id.layout_get_point_enter, 6);
        sViewsWithIds.put(R.id.lottie_get_point, 7);
        sViewsWithIds.put(R.id.layout_invite_enter, 8);
        sViewsWithIds.put(R.id.lottie_invite, 9);
        sViewsWithIds.put(R.id.layout_free_chat_enter, 10);
        sViewsWithIds.put(R.id.lottie_free_chat, 11);
        sViewsWithIds.put(R.id.layout_online_enter, 12);
        sViewsWithIds.put(R.id.lottie_online, 13);
        sViewsWithIds.put(R.id.layout_gift_announcement, 14);
        sViewsWithIds.put(R.id.tv_real_notice, 15);
        sViewsWithIds.put(R.id.iv_gift_anime, 16);
        sViewsWithIds.put(R.id.tv_real_notice_log, 17);
        sViewsWithIds.put(R.id.tv_lock_time, 18);
        sViewsWithIds.put(R.id.tv_audioline_pop, 19);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public CoseEnterHeadBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 is slot 0 for the root plus the 19 indexed views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    /**
     * Arguments follow the superclass's parameter order, not slot order: bindings[3] becomes
     * audioMatchSwitch and bindings[16] becomes giftAnimeIcon. A wrong index or cast type yields a
     * misassigned field or a ClassCastException.
     */
    private CoseEnterHeadBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.FrameLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.FrameLayout) bindings[12]
            , (com.yy.leopard.widget.SubLottieAnimationView) bindings[4]
            , (com.yy.leopard.widget.SubLottieAnimationView) bindings[11]
            , (com.yy.leopard.widget.SubLottieAnimationView) bindings[7]
            , (com.yy.leopard.widget.SubLottieAnimationView) bindings[9]
            , (com.yy.leopard.widget.SubLottieAnimationView) bindings[13]
            , (android.widget.HorizontalScrollView) bindings[1]
            , (com.yy.leopard.widget.TextHopView) bindings[5]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[15]
            , (com.yy.leopard.business.anime.marqueeview.MarqueeView) bindings[17]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag before setRootTag records this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the only flag bit, so hasPendingBindings reports true until the next pass.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every variable is accepted and ignored.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so no change ever causes a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only resets the flag; no view is updated.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
}
