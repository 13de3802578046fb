/*
 * Locates the views of the activity_chat layout and hands them to ActivityChatBinding, then takes
 * part in the data binding library's rebind cycle with nothing to bind. The public constructor has
 * mapBindings walk the root into a 65-slot array, with each id'd view going to the slot
 * sViewsWithIds gives it and the root going to slot 0. The private constructor casts every slot to
 * the type ActivityChatBinding expects. There are no variables or observed fields, so a single
 * dirty bit only tracks whether a pass is pending; invalidateAll sets it and executeBindings
 * clears it.
 */
package com.yy.leopard.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.yy.leopard.R;

public class ActivityChatBindingImpl extends ActivityChatBinding {

    /**
     * Null, so mapBindings has no included layout bindings to create.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slots 1 to 64 hold one view id each, and slot 0 is the root. Adding an id'd view needs
        // an unused slot here, a larger array size and a matching cast in the private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_nick_name, 1);
        sViewsWithIds.put(R.id.layout_distance_nickname, 2);
        sViewsWithIds.put(R.id.tv_distance_nickname, 3);
        sViewsWithIds.put(R.id.tv_chat_user_distance, 4);
        sViewsWithIds.put(R.id.layout_intimacy, 5);
        sViewsWithIds.put(R.id.intimacy_lottie, 6);
        sViewsWithIds.put(R.id.iv_girl_icon, 7);
        sViewsWithIds.put(R.id.iv_boy_icon, 8);
        sViewsWithIds.put(R.id.tv_intimacy_content, 9);
        sViewsWithIds.put(R.id.iv_back, 10);
        sViewsWithIds.put(R.id.iv_chat_menu, 11);
        sViewsWithIds.put(R.id.tv_follow_status, 12);
        sViewsWithIds.put(R.id.iv_mode_change, 13);
        sViewsWithIds.put(R.id.input_view, 14);
        sViewsWithIds.put(R.id.recycler, 15);
        sViewsWithIds.put(R.id.tv_hold_out, 16);
        sViewsWithIds.put(R.id.tv_fantasy_instructor_notify, 17);
        sViewsWithIds.put(R.id.fl_role_playing, 18);
        sViewsWithIds.put(R.id.fl_function, 19);
        sViewsWithIds.put(R.id.fl_evaluate, 20);
        sViewsWithIds.put(R.id.fl_assistant_chat, 21);
        sViewsWithIds.put(R.id.fl_animage_poker, 22);
        sViewsWithIds.put(R.id.tv_animage_poker, 23);
        sViewsWithIds.put(R.id.layout_poker_info, 24);
        sViewsWithIds.put(R.id.lottie_signal_view, 25);
        sViewsWithIds.put(R.id.layout_fraud, 26);
        // R.id.tv_prompt at slot 27 is the view that becomes the marqueeView field, so the view
        // with that id must be a MarqueeView.
        sViewsWithIds.put(R.id.tv_prompt, 27);
        sViewsWithIds.put(R.id.iv_close_fraud, 28);
        sViewsWithIds.put(R.id.tv_fraud_guide, 29);
        sViewsWithIds.put(R.id.ll_finger, 30);
        sViewsWithIds.put(R.id.iv_finger, 31);
        sViewsWithIds.put(R.id.tv_finger, 32);
        sViewsWithIds.put(R.id.fl_assistant_1v1, 33);
        sViewsWithIds.put(R.id.fl_vip_banners, 34);
        sViewsWithIds.put(R.id.ll_match, 35);
        sViewsWithIds.put(R.id.tv_match_tip, 36);
        sViewsWithIds.put(R.id.tv_match, 37);
        sViewsWithIds.put(R.id.iv_lucky_guy, 38);
        sViewsWithIds.put(R.id.layout_bottom_tips, 39);
        sViewsWithIds.put(R.id.iv_bottom_tips, 40);
        sViewsWithIds.put(R.id.tv_bottom_tips_title, 41);
        sViewsWithIds.put(R.id.tv_bottom_tips_desc, 42);
        sViewsWithIds.put(R.id.scroll_reply_layout, 43);
        sViewsWithIds.put(R.id.ll_wallet, 44);
        sViewsWithIds.put(R.id.tv_audio_tips, 45);
        sViewsWithIds.put(R.id.ll_intercept, 46);
        sViewsWithIds.put(R.id.iv_intercept, 47);
        sViewsWithIds.put(R.id.tv_my_intercept, 48);
        sViewsWithIds.put(R.id.fl_bottom, 49);
        sViewsWithIds.put(R.id.lottie_like_you_bg, 50);
        sViewsWithIds.put(R.id.friendGradeHolder, 51);
        sViewsWithIds.put(R.id.layout_lucky_guy, 52);
        sViewsWithIds.put(R.id.gift_container, 53);
        sViewsWithIds.put(R.id.once_input_container, 54);
        sViewsWithIds.put(R.id.layout_superreward_container, 55);
        sViewsWithIds.put(R.id.v_show_instructor_info_bg, 56);
        sViewsWithIds.put(R.id.iv_instructor_info, 57);
        sViewsWithIds.put(R.id.fl_to_instructor_gift, 58);
        sViewsWithIds.put(R.id.fl_live, 59);
        sViewsWithIds.put(R.id.layout_intimacy_floating, 60);
        sViewsWithIds.put(R.id.svga_gift, 61);
        sViewsWithIds.put(R.id.iv_gift, 62);
        sViewsWithIds.put(R.id.layout_barrage, 63);
        sViewsWithIds.put(R.id.tv_barrage_value, 64);
    }

    public ActivityChatBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 65 is one past the highest slot, 64, so every mapped view fits in the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 65, sIncludes, sViewsWithIds));
    }
    private ActivityChatBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow ActivityChatBinding's parameter order, not slot order. For example,
        // flAnimagePoker comes first and is read from slot 22, which R.id.fl_animage_poker maps to
        // above. Each cast must match the view's class in the layout, or construction fails with
        // ClassCastException. The 0 is the observable local field count.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[22]
            , (android.widget.FrameLayout) bindings[33]
            , (android.widget.FrameLayout) bindings[21]
            , (android.widget.FrameLayout) bindings[49]
            , (android.widget.FrameLayout) bindings[20]
            , (android.widget.FrameLayout) bindings[19]
            , (android.widget.FrameLayout) bindings[59]
            , (android.widget.FrameLayout) bindings[18]
            , (android.widget.FrameLayout) bindings[58]
            , (android.widget.FrameLayout) bindings[34]
            , (android.widget.FrameLayout) bindings[51]
            , (android.widget.FrameLayout) bindings[53]
            , (com.yy.leopard.business.msg.chat.input.ChatInputView) bindings[14]
            , (com.yy.leopard.widget.SubLottieAnimationView) bindings[6]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[40]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ImageView) bindings[62]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[57]
            , (android.widget.ImageView) bindings[47]
            , (android.widget.ImageView) bindings[38]
            , (android.widget.ImageView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[63]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[39]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[60]
            , (android.widget.FrameLayout) bindings[52]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.FrameLayout) bindings[55]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.RelativeLayout) bindings[46]
            , (android.widget.LinearLayout) bindings[35]
            , (android.widget.FrameLayout) bindings[44]
            , (com.yy.leopard.widget.SubLottieAnimationView) bindings[50]
            , (com.yy.leopard.widget.SubLottieAnimationView) bindings[25]
            , (android.widget.FrameLayout) bindings[54]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.HorizontalScrollView) bindings[43]
            , (com.opensource.svgaplayer.SVGAImageView) bindings[61]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[64]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[1]
            , (com.sunfusheng.marqueeview.MarqueeView) bindings[27]
            , (android.view.View) bindings[56]
            );
        // rootLayout was filled from slot 0, so this clears the plain tag of the root view itself
        // now that the views are mapped.
        this.rootLayout.setTag(null);
        // Stores this binding on the root so a later bind or DataBindingUtil.getBinding on the
        // same view returns this instance rather than building another.
        setRootTag(root);
        // Schedules the first pass, which executeBindings completes by clearing the dirty bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 alone stands for the whole layout, since no variable has a bit of its own.
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings for a later frame rather than running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flag starts with all bits set and invalidateAll sets bit 0, so this is true from
            // construction until the first executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so nothing is stored for any id.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, since the local field count passed up is 0, so
        // there is never a change to report.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There are no binding expressions, so executing only resets the dirty flag, which
            // makes hasPendingBindings false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
