/*
 * Holds the emoji panel of a 1v1 date: a frame and a Lottie view for each side, a button image, a
 * RecyclerView of emoji, a bar frame and two tip texts. The constructor maps ten slots and assigns
 * slots 1 to 9 in id-table order. It then clears the tag on the FrameLayout root, stores itself on
 * the root and calls invalidateAll.
 */
package com.yy.leopard.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.support.v7.widget.RecyclerView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.yy.leopard.R;

/**
 * Binds holder_fast_qa_express (the emoji panel of a 1v1 date); no variables or observed fields.
 */
public class HolderFastQaExpressBinding extends PlainBinding {
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final FrameLayout flExpressGirl;
    @NonNull
    public final LottieAnimationView lottieExpressGirl;
    @NonNull
    public final ImageView ivExpressBtn;
    @NonNull
    public final FrameLayout flExpressBoy;
    @NonNull
    public final LottieAnimationView lottieExpressBoy;
    @NonNull
    public final RecyclerView rvExpress;
    @NonNull
    public final FrameLayout flExpressBar;
    @NonNull
    public final TextView tvExpressGirlTips;
    @NonNull
    public final TextView tvExpressTips;

    static {
        // The girl and boy sides each get a frame plus a Lottie view, at slots 1 and 2 and at
        // slots 4 and 5, with the button image between them at slot 3.
        sViewsWithIds.put(R.id.fl_express_girl, 1);
        sViewsWithIds.put(R.id.lottie_express_girl, 2);
        sViewsWithIds.put(R.id.iv_express_btn, 3);
        sViewsWithIds.put(R.id.fl_express_boy, 4);
        sViewsWithIds.put(R.id.lottie_express_boy, 5);
        sViewsWithIds.put(R.id.rv_express, 6);
        sViewsWithIds.put(R.id.fl_express_bar, 7);
        sViewsWithIds.put(R.id.tv_express_girl_tips, 8);
        sViewsWithIds.put(R.id.tv_express_tips, 9);
    }

    public HolderFastQaExpressBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Slot 0 is cast to FrameLayout further down, so the panel's root element in the layout
        // has to stay a FrameLayout.
        Object[] bindings = mapBindings(bindingComponent, root, 10, null, sViewsWithIds);
        this.flExpressGirl = (FrameLayout) bindings[1];
        this.lottieExpressGirl = (LottieAnimationView) bindings[2];
        this.ivExpressBtn = (ImageView) bindings[3];
        this.flExpressBoy = (FrameLayout) bindings[4];
        this.lottieExpressBoy = (LottieAnimationView) bindings[5];
        // The emoji list is a RecyclerView at slot 6; no adapter is set here, so it shows nothing
        // until one is supplied elsewhere.
        this.rvExpress = (RecyclerView) bindings[6];
        this.flExpressBar = (FrameLayout) bindings[7];
        this.tvExpressGirlTips = (TextView) bindings[8];
        this.tvExpressTips = (TextView) bindings[9];
        ((FrameLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
