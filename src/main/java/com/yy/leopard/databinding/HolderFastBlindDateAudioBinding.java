/*
 * Wraps a voice message row of a 1v1 date: the portrait image, the frame around the voice bubble
 * and the image used for its animation. The constructor maps four slots, removes the tag from the
 * LinearLayout root, and attaches the binding to the root before calling invalidateAll.
 */
package com.yy.leopard.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.yy.leopard.R;

/**
 * Binds holder_fast_blind_date_audio (a voice row of a 1v1 date); no variables or observed fields.
 */
public class HolderFastBlindDateAudioBinding extends PlainBinding {
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final ImageView ivFastqaPortrait;
    @NonNull
    public final FrameLayout flFastqaVoice;
    @NonNull
    public final ImageView ivFastqaVoiceAnim;

    static {
        sViewsWithIds.put(R.id.iv_fastqa_portrait, 1);
        sViewsWithIds.put(R.id.fl_fastqa_voice, 2);
        // Slot 3 is the last mapped view, which is why four slots are requested; a new view would
        // take slot 4 and need a count of 5.
        sViewsWithIds.put(R.id.iv_fastqa_voice_anim, 3);
    }

    public HolderFastBlindDateAudioBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 4, null, sViewsWithIds);
        this.ivFastqaPortrait = (ImageView) bindings[1];
        this.flFastqaVoice = (FrameLayout) bindings[2];
        this.ivFastqaVoiceAnim = (ImageView) bindings[3];
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
