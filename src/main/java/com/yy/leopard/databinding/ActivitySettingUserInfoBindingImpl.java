/*
 * Binds the user-info settings screen to typed view references without binding any data. A static
 * table maps 78 view ids to slots 1 through 78 of a 79-entry array, with slot 0 holding the root
 * LinearLayout. The public constructor has mapBindings fill that array from the inflated view
 * tree, and the private constructor casts each slot and passes it to the superclass in a fixed
 * order. Since no variables or observable fields exist, the dirty flag only records that a rebind
 * is pending, and executeBindings clears it without writing to any view.
 */
package com.yy.leopard.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yy.leopard.R;

public class ActivitySettingUserInfoBindingImpl extends ActivitySettingUserInfoBinding  {

    /**
     * Null tells mapBindings there are no included layouts whose views need their own binding
     * objects.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Keys are view resource ids and values are slot indices in the bindings array; each index
     * from 1 to 78 appears once, so one id yields exactly one slot, for example
     * R.id.navigation_bar gives slot 1.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Filled once when the class loads and shared by every instance; the order of the puts
        // only decides which index each view gets.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.navigation_bar, 1);
        sViewsWithIds.put(R.id.tv_progress_tips, 2);
        sViewsWithIds.put(R.id.tv_progress, 3);
        sViewsWithIds.put(R.id.iv_progress_state, 4);
        sViewsWithIds.put(R.id.setting_progress, 5);
        sViewsWithIds.put(R.id.tv_upload_portrait_task, 6);
        sViewsWithIds.put(R.id.rl_setting_portrait, 7);
        sViewsWithIds.put(R.id.iv_setting_portrait, 8);
        sViewsWithIds.put(R.id.iv_userinfo_portrait, 9);
        sViewsWithIds.put(R.id.tv_userinfo_portrait_status, 10);
        sViewsWithIds.put(R.id.title_cover_video, 11);
        sViewsWithIds.put(R.id.cl_cover_video, 12);
        sViewsWithIds.put(R.id.iv_cover_video, 13);
        sViewsWithIds.put(R.id.iv_cover_video_play, 14);
        sViewsWithIds.put(R.id.tv_voice_sign_task, 15);
        sViewsWithIds.put(R.id.rl_setting_auido_sign, 16);
        sViewsWithIds.put(R.id.tv_userinfo_audio_sign, 17);
        sViewsWithIds.put(R.id.iv_userinfo_audio_sign, 18);
        sViewsWithIds.put(R.id.tv_wonderful_task, 19);
        sViewsWithIds.put(R.id.rl_setting_wonderful_outer, 20);
        sViewsWithIds.put(R.id.rl_setting_wonderful, 21);
        sViewsWithIds.put(R.id.tv_setting_wonderful, 22);
        sViewsWithIds.put(R.id.tv_setting_wonderful_tip, 23);
        sViewsWithIds.put(R.id.iv_userinfo_wonderful_right, 24);
        sViewsWithIds.put(R.id.tv_userinfo_wonderful, 25);
        sViewsWithIds.put(R.id.rv_wonderful, 26);
        sViewsWithIds.put(R.id.tv_upload_baseinfo_task, 27);
        sViewsWithIds.put(R.id.rl_setting_nickname, 28);
        sViewsWithIds.put(R.id.iv_userinfo_nickname_right, 29);
        sViewsWithIds.put(R.id.tv_userinfo_nickname, 30);
        sViewsWithIds.put(R.id.rl_setting_area, 31);
        sViewsWithIds.put(R.id.iv_userinfo_area_right, 32);
        sViewsWithIds.put(R.id.tv_userinfo_area, 33);
        sViewsWithIds.put(R.id.rl_setting_birthday, 34);
        sViewsWithIds.put(R.id.tv_birthday_title, 35);
        sViewsWithIds.put(R.id.iv_userinfo_birthday_right, 36);
        sViewsWithIds.put(R.id.tv_userinfo_birthday, 37);
        sViewsWithIds.put(R.id.rl_setting_constellation, 38);
        sViewsWithIds.put(R.id.iv_userinfo_constellation_right, 39);
        sViewsWithIds.put(R.id.tv_userinfo_constellation, 40);
        sViewsWithIds.put(R.id.rl_setting_height, 41);
        sViewsWithIds.put(R.id.iv_userinfo_height_right, 42);
        sViewsWithIds.put(R.id.tv_userinfo_height, 43);
        sViewsWithIds.put(R.id.rl_setting_weight, 44);
        sViewsWithIds.put(R.id.iv_userinfo_weight_right, 45);
        sViewsWithIds.put(R.id.tv_userinfo_weight, 46);
        sViewsWithIds.put(R.id.rl_setting_city, 47);
        sViewsWithIds.put(R.id.tv_userinfo_city, 48);
        sViewsWithIds.put(R.id.rl_setting_sign, 49);
        sViewsWithIds.put(R.id.tv_setting_sign, 50);
        sViewsWithIds.put(R.id.iv_userinfo_sign_right, 51);
        sViewsWithIds.put(R.id.tv_userinfo_sign, 52);
        sViewsWithIds.put(R.id.rl_setting_tag, 53);
        sViewsWithIds.put(R.id.tv_userinfo_tag_left, 54);
        sViewsWithIds.put(R.id.iv_userinfo_tag_right, 55);
        sViewsWithIds.put(R.id.id_flowlayout, 56);
        sViewsWithIds.put(R.id.tv_userinfo_tag, 57);
        sViewsWithIds.put(R.id.rl_setting_career, 58);
        sViewsWithIds.put(R.id.iv_userinfo_career_right, 59);
        sViewsWithIds.put(R.id.tv_userinfo_career, 60);
        sViewsWithIds.put(R.id.rl_setting_earning, 61);
        sViewsWithIds.put(R.id.iv_userinfo_earning_right, 62);
        sViewsWithIds.put(R.id.tv_userinfo_earning, 63);
        sViewsWithIds.put(R.id.rl_setting_interest, 64);
        sViewsWithIds.put(R.id.tv_userinfo_interest_right, 65);
        sViewsWithIds.put(R.id.iv_userinfo_interest_right, 66);
        sViewsWithIds.put(R.id.id_flowlayout_interest, 67);
        sViewsWithIds.put(R.id.tv_userinfo_interest, 68);
        sViewsWithIds.put(R.id.rl_setting_aim, 69);
        sViewsWithIds.put(R.id.tv_userinfo_aim_left, 70);
        sViewsWithIds.put(R.id.iv_userinfo_aim_right, 71);
        sViewsWithIds.put(R.id.tv_userinfo_aim, 72);
        sViewsWithIds.put(R.id.rl_setting_emotional, 73);
        sViewsWithIds.put(R.id.tv_userinfo_emotional_left, 74);
        sViewsWithIds.put(R.id.iv_userinfo_emotional_right, 75);
        sViewsWithIds.put(R.id.tv_userinfo_emotional, 76);
        sViewsWithIds.put(R.id.layout_except, 77);
        // Index 78 is the highest in the table, which is why the constructor asks mapBindings for
        // an array of 79 entries.
        sViewsWithIds.put(R.id.rv_except, 78);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivitySettingUserInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 79 covers slot 0 plus the 78 indexed views; adding a put with index 79 without raising
        // this count would leave the array too short for it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 79, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast must match the widget type at that slot, or construction fails with
     * ClassCastException. The arguments are positional, so the superclass receives bindings[12] as
     * its first view and bindings[19] as its last, and swapping two lines would hand views to the
     * wrong fields.
     */
    private ActivitySettingUserInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable local fields, which matches the empty switch in
        // onFieldChange.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (com.yy.leopard.widget.flowlayout.TagFlowLayout) bindings[56]
            , (com.yy.leopard.widget.flowlayout.TagFlowLayout) bindings[67]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[71]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.ImageView) bindings[59]
            , (android.widget.ImageView) bindings[39]
            , (android.widget.ImageView) bindings[62]
            , (android.widget.ImageView) bindings[75]
            , (android.widget.ImageView) bindings[42]
            , (android.widget.ImageView) bindings[66]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[51]
            , (android.widget.ImageView) bindings[55]
            , (android.widget.ImageView) bindings[45]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.LinearLayout) bindings[77]
            , (com.yy.leopard.widget.NavigationBar) bindings[1]
            , (android.widget.RelativeLayout) bindings[69]
            , (android.widget.RelativeLayout) bindings[31]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[34]
            , (android.widget.RelativeLayout) bindings[58]
            , (android.widget.RelativeLayout) bindings[47]
            , (android.widget.RelativeLayout) bindings[38]
            , (android.widget.RelativeLayout) bindings[61]
            , (android.widget.RelativeLayout) bindings[73]
            , (android.widget.RelativeLayout) bindings[41]
            , (android.widget.RelativeLayout) bindings[64]
            , (android.widget.RelativeLayout) bindings[28]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[49]
            , (android.widget.RelativeLayout) bindings[53]
            , (android.widget.RelativeLayout) bindings[44]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.RelativeLayout) bindings[21]
            , (androidx.recyclerview.widget.RecyclerView) bindings[78]
            , (androidx.recyclerview.widget.RecyclerView) bindings[26]
            , (android.widget.ProgressBar) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[72]
            , (android.widget.TextView) bindings[70]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[60]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[63]
            , (android.widget.TextView) bindings[76]
            , (android.widget.TextView) bindings[74]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[68]
            , (android.widget.TextView) bindings[65]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[52]
            , (android.widget.TextView) bindings[57]
            , (android.widget.TextView) bindings[54]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[19]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag so it no longer carries the layout marker; setRootTag then records
        // this binding on the root so later lookups from that view find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the single dirty bit and schedules a pass, so executeBindings runs once after
        // creation.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Every read and write of mDirtyFlags locks on this, so a flag set here is never lost
        // against the clear in executeBindings.
        synchronized(this) {
                // Only bit 0x1 is ever used, since there are no variables that would need bits of
                // their own.
                mDirtyFlags = 0x1L;
        }
        // Called after leaving the lock; requestRebind schedules executeBindings rather than
        // running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the initial -1 before the constructor
            // runs invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts every variable id and discards the value; nothing is stored, so setting a
        // variable never changes the views.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local field ids are registered, so every change notification returns false and
        // triggers no rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the flag is the whole pass: no view is written, and hasPendingBindings returns
        // false afterward.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
}
