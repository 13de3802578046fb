/*
 * Wraps a video row of a 1v1 date: the portrait, video cover, play icon, the frame around the
 * video and a VideoPlayerView. The constructor maps six slots with a LinearLayout root at 0 and
 * assigns slots 1 to 5 in id order. It then clears the root tag, attaches itself to the root and
 * calls invalidateAll.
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

import com.yy.leopard.widget.videoplayermanager.ui.VideoPlayerView;
import com.yy.leopard.R;

/**
 * Binds holder_fast_blind_date_video (a video row of a 1v1 date); no variables or observed fields.
 */
public class HolderFastBlindDateVideoBinding extends PlainBinding {
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final ImageView ivFastqaPortrait;
    @NonNull
    public final ImageView ivFastqaVideoCover;
    @NonNull
    public final ImageView ivFastqaVideoPlay;
    @NonNull
    public final FrameLayout flFastqaVideo;
    @NonNull
    public final VideoPlayerView vvFastqaVideo;

    static {
        sViewsWithIds.put(R.id.iv_fastqa_portrait, 1);
        sViewsWithIds.put(R.id.iv_fastqa_video_cover, 2);
        sViewsWithIds.put(R.id.iv_fastqa_video_play, 3);
        // The frame and the player have separate slots, 4 and 5, so callers get the
        // VideoPlayerView directly without searching inside the frame.
        sViewsWithIds.put(R.id.fl_fastqa_video, 4);
        sViewsWithIds.put(R.id.vv_fastqa_video, 5);
    }

    public HolderFastBlindDateVideoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 6, null, sViewsWithIds);
        this.ivFastqaPortrait = (ImageView) bindings[1];
        this.ivFastqaVideoCover = (ImageView) bindings[2];
        this.ivFastqaVideoPlay = (ImageView) bindings[3];
        this.flFastqaVideo = (FrameLayout) bindings[4];
        // Cast to VideoPlayerView, so the layout must place that widget, or a subclass of it, at
        // vv_fastqa_video.
        this.vvFastqaVideo = (VideoPlayerView) bindings[5];
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
