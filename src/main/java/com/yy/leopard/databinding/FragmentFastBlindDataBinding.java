/*
 * Gathers the eleven views of the 1v1 date screen into typed fields: the round header, emoji area,
 * gift packet, three Lottie animations, a progress bar, the message list and three texts. The
 * constructor maps twelve slots and fills slots 1 to 11 in id-table order. It then clears the tag
 * of the ConstraintLayout root at slot 0, stores the binding on the root and calls invalidateAll.
 */
package com.yy.leopard.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.yy.leopard.R;

/**
 * Binds fragment_fast_blind_data (the 1v1 date screen); no variables or observed fields.
 */
public class FragmentFastBlindDataBinding extends PlainBinding {
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final LinearLayout llFastqaRound;
    @NonNull
    public final FrameLayout flFastqaExpress;
    @NonNull
    public final ImageView ivFastqaGiftPacket;
    @NonNull
    public final LottieAnimationView lottieFastqaAppend;
    @NonNull
    public final LottieAnimationView lottieFastqaRound;
    @NonNull
    public final LottieAnimationView lottieFastqaHeart;
    @NonNull
    public final ProgressBar pbFastqa;
    @NonNull
    public final RecyclerView rvFastqa;
    @NonNull
    public final TextView tvFastqaRound;
    @NonNull
    public final TextView tvFastqaName;
    @NonNull
    public final TextView tvFastqaWait;

    static {
        // Each id's slot equals its field's position in the constructor, 1 through 11, and the
        // highest slot plus one gives the count of 12 passed to mapBindings.
        sViewsWithIds.put(R.id.ll_fastqa_round, 1);
        sViewsWithIds.put(R.id.fl_fastqa_express, 2);
        sViewsWithIds.put(R.id.iv_fastqa_gift_packet, 3);
        // The append, round and heart animations sit in three distinct views, slots 4 to 6, so
        // each keeps its own playback state.
        sViewsWithIds.put(R.id.lottie_fastqa_append, 4);
        sViewsWithIds.put(R.id.lottie_fastqa_round, 5);
        sViewsWithIds.put(R.id.lottie_fastqa_heart, 6);
        sViewsWithIds.put(R.id.pb_fastqa, 7);
        sViewsWithIds.put(R.id.rv_fastqa, 8);
        sViewsWithIds.put(R.id.tv_fastqa_round, 9);
        sViewsWithIds.put(R.id.tv_fastqa_name, 10);
        sViewsWithIds.put(R.id.tv_fastqa_wait, 11);
    }

    public FragmentFastBlindDataBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Slot 0 is later cast to ConstraintLayout, which ties this binding to a ConstraintLayout
        // root in the layout file.
        Object[] bindings = mapBindings(bindingComponent, root, 12, null, sViewsWithIds);
        this.llFastqaRound = (LinearLayout) bindings[1];
        this.flFastqaExpress = (FrameLayout) bindings[2];
        this.ivFastqaGiftPacket = (ImageView) bindings[3];
        this.lottieFastqaAppend = (LottieAnimationView) bindings[4];
        this.lottieFastqaRound = (LottieAnimationView) bindings[5];
        this.lottieFastqaHeart = (LottieAnimationView) bindings[6];
        this.pbFastqa = (ProgressBar) bindings[7];
        this.rvFastqa = (RecyclerView) bindings[8];
        this.tvFastqaRound = (TextView) bindings[9];
        this.tvFastqaName = (TextView) bindings[10];
        this.tvFastqaWait = (TextView) bindings[11];
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
