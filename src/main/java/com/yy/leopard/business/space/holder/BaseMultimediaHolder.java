/*
 * Adds single-video playback to a list view holder. convertVideo records the URL on every bind,
 * but it attaches the player, cover and play icon only while no player is held, registering this
 * holder as the player's listener. Start, pause, mute and recycle act on that player and do
 * nothing before it is attached or after recycle clears it. When rendering begins, the cover and
 * play icon are hidden.
 */
package com.yy.leopard.business.space.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.ErrorInfo;
import com.quabevo.hymvideoview.AliTextureVideoView;
import com.youyuan.engine.core.adapter.QuickViewHolder;
import com.yy.leopard.business.space.bean.MultiMediaBean;

public class BaseMultimediaHolder extends QuickViewHolder implements IPlayer.OnCompletionListener, IPlayer.OnErrorListener, IPlayer.OnRenderingStartListener {
    private AliTextureVideoView mCommonVideoView;
    private ImageView mVideoCoverView;
    private ImageView mIvPlay;
    private String videoUrl;
    private int type;

    public BaseMultimediaHolder(View itemView) {
        super(itemView);
    }

    public void pauseVideoPlay() {
        if (mCommonVideoView != null && !TextUtils.isEmpty(videoUrl)) mCommonVideoView.pause();
    }

    /**
     * @param bean            视频信息
     */
    public void convertVideo(AliTextureVideoView commonVideoView, ImageView videoCoverView, ImageView playView, MultiMediaBean bean) {
        // Updated on every bind, so a reused holder plays the latest item's URL while keeping the
        // player view attached earlier.
        videoUrl = bean.getFileUrl();
        if (mCommonVideoView == null) {
            mVideoCoverView = videoCoverView;
            mCommonVideoView = commonVideoView;
            mIvPlay = playView;
            mCommonVideoView.setOnCompletionListener(this);
            mCommonVideoView.setOnErrorListener(this);
            mCommonVideoView.setOnRenderingStartListener(this);
            mCommonVideoView.setMute(false);
            mCommonVideoView.setVideoScalingMode(IPlayer.ScaleMode.SCALE_ASPECT_FILL);
        }
    }

    public void startVideoPlay() {
        if (mCommonVideoView == null) return;
        if (TextUtils.isEmpty(videoUrl)) return;
        // Resumes if the player can already start; otherwise it loads videoUrl into the view
        // first.
        if (mCommonVideoView.isCanStart()) {
            mCommonVideoView.start();
        } else {
            mCommonVideoView.setVideoPath(videoUrl, true, true);
        }
    }

    @Override
    public void onCompletion() {

    }

    @Override
    public void onRenderingStart() {
        if (mVideoCoverView != null) mVideoCoverView.setVisibility(View.GONE);
        if (mIvPlay != null) mIvPlay.setVisibility(View.GONE);
    }

    @Override
    public void onError(ErrorInfo errorInfo) {

    }

    public void setMute(boolean isMute) {
        if (mCommonVideoView != null) {
            mCommonVideoView.setMute(isMute);
        }
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * 资源回收
     */
    public void recycle() {
        if (mCommonVideoView != null) {
            mCommonVideoView.releasePlayer();
            mCommonVideoView = null;
        }
    }
}
