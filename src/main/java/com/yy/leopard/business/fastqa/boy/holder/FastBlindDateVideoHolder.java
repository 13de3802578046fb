/*
 * Shows a video answer whose playback runs through a shared VideoPlayerManager and whose start,
 * pause and stop are reported by adapter position to a FastBlindDateAdapter.VideoListener. The
 * constructor wires up two handlers: a tap handler that stops a started player or else plays this
 * item's URL, and a player listener that toggles the play icon and cover frame. refreshView sets
 * the avatar, matches the cover to the player state and auto-plays once when the bean is flagged
 * isPlay. stop lets the owner halt this item from outside.
 */
package com.yy.leopard.business.fastqa.boy.holder;

import android.view.View;

import com.aliyun.player.IPlayer;
import com.youyuan.engine.core.imageloader.ImageLoadManager;
import com.yy.leopard.R;
import com.yy.leopard.bizutils.ThreadRequest;
import com.yy.leopard.bizutils.ThreadsUtil;
import com.yy.leopard.bizutils.singleclick.XClickUtil;
import com.yy.leopard.business.fastqa.boy.adapter.FastBlindDateAdapter;
import com.yy.leopard.business.fastqa.boy.bean.BlindDateBean;
import com.yy.leopard.databinding.HolderFastBlindDateVideoBinding;
import com.yy.leopard.widget.videoplayermanager.MainThreadMediaPlayerListener;
import com.yy.leopard.widget.videoplayermanager.manager.VideoPlayerManager;

/**
 * 视频
 */
public class FastBlindDateVideoHolder extends AnswerBaseHolder<HolderFastBlindDateVideoBinding, BlindDateBean> {

    /**
     * May be null, and each call on it is guarded; it receives the adapter position so the owner
     * can tell which row changed state.
     */
    private FastBlindDateAdapter.VideoListener mVideoListener;

    /**
     * stopAnyPlayback is called before each playNewVideo, so any earlier playback is stopped
     * before this item's URL starts.
     */
    private VideoPlayerManager mVideoPlayerManager;

    public FastBlindDateVideoHolder(FastBlindDateAdapter.VideoListener videoListener, VideoPlayerManager manager) {
        super(R.layout.holder_fast_blind_date_video);
        mVideoListener = videoListener;
        mVideoPlayerManager = manager;
        // Registered once in the constructor, the handler reads getData() at tap time and so
        // always uses the bean bound at that moment.
        mBinding.flFastqaVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps that XClickUtil.isFastDoubleClick flags within 500 ms on this view are
                // ignored.
                if (XClickUtil.isFastDoubleClick(mBinding.flFastqaVideo, 500)) {
                    return;
                }
                try {
                    // 正在播放时停止，否则重新开始播放
                    if (mBinding.vvFastqaVideo.getPlayerState() == IPlayer.started) {
                        // A playing video is stopped through the manager, the cover and play icon
                        // return, and the listener is told it paused.
                        if (mVideoPlayerManager != null) {
                            mVideoPlayerManager.stopAnyPlayback();
                        }
                        setIconFrame(true);
                        if (mVideoListener != null) {
                            mVideoListener.onPause(getAdapterPosition());
                        }
                    } else {
                        if (mVideoPlayerManager != null) {
                            mVideoPlayerManager.stopAnyPlayback();
                            mVideoPlayerManager.playNewVideo(mBinding.vvFastqaVideo, getData()
                                    .getAnsFile().getFileUrl());
                        }
                    }
                } catch (NullPointerException e) {
                    // A null pointer while reading the player state is treated as not playing, so
                    // playback starts just as in the else branch.
                    e.printStackTrace();
                    if (mVideoPlayerManager != null) {
                        mVideoPlayerManager.stopAnyPlayback();
                        mVideoPlayerManager.playNewVideo(mBinding.vvFastqaVideo, getData()
                                .getAnsFile().getFileUrl());
                    }
                } catch (Exception e) {
                    // Any other exception is only logged, and the tap has no effect.
                    e.printStackTrace();
                }
            }
        });

        // Aspect-fill scaling fills the whole view and crops whatever part of the video does not
        // fit.
        mBinding.vvFastqaVideo.setVideoScalingMode(IPlayer.ScaleMode.SCALE_ASPECT_FILL);
        mBinding.vvFastqaVideo.addMediaPlayerListener(new MainThreadMediaPlayerListener() {

            @Override
            public void onVideoPreparedMainThread() {

            }

            @Override
            public void onVideoCompletionMainThread() {
                // Completion and stop both report onStop and bring back the cover and play icon.
                if (mVideoListener != null) {
                    mVideoListener.onStop(getAdapterPosition());
                }
                setIconFrame(true);
            }

            @Override
            public void onVideoStoppedMainThread() {
                if (mVideoListener != null) {
                    mVideoListener.onStop(getAdapterPosition());
                }
                setIconFrame(true);
            }

            @Override
            public void onVideoSizeChangedMainThread(int width, int height) {

            }

            @Override
            public void onVideoRenderingStart() {
                // The cover is hidden only once frames render, not on prepare, so the first video
                // frame replaces it without a blank gap.
                if (mVideoListener != null) {
                    mVideoListener.onStart(getAdapterPosition());
                }
                setIconFrame(false);
            }

            @Override
            public void onErrorMainThread(int what, String extra) {
                // mBinding.vvFastqaVideo.stopPlayback() runs inside a ThreadRequest handed to ThreadsUtil and not inline.
                // Unlike completion and stop, this path leaves the cover frame as it is.
                ThreadsUtil.execute(new ThreadRequest<Object>() {
                    @Override
                    public Object run() {
                        mBinding.vvFastqaVideo.stopPlayback();
                        return null;
                    }
                });
                if (mVideoListener != null) {
                    mVideoListener.onStop(getAdapterPosition());
                }
            }
        });
    }

    /**
     * 设置图片
     *
     * @param show
     */
    private void setIconFrame(boolean show) {
        // Play icon and cover always share one visibility, and the cover image is reloaded on each
        // call whether it is shown or hidden.
        mBinding.ivFastqaVideoPlay.setVisibility(show ? View.VISIBLE : View.GONE);
        mBinding.ivFastqaVideoCover.setVisibility(show ? View.VISIBLE : View.GONE);
        ImageLoadManager.getInstance().displayImageDontAnimate(getActivity(),
                getData().getAnsFile().getFirstImagePath(), mBinding.ivFastqaVideoCover);
    }

    @Override
    public void refreshView() {
        ImageLoadManager.getInstance().displayImageWithDefault(getActivity(), getData().getAvatar(), mBinding.ivFastqaPortrait, R.mipmap.icon_woman_default, R
                .mipmap
                .icon_woman_default);
        try {
            // A rebound row whose player is still started keeps the cover hidden; a null pointer
            // here counts as not playing and shows the cover.
            if (mBinding.vvFastqaVideo.getPlayerState() == IPlayer.started) {
                setIconFrame(false);
            } else {
                setIconFrame(true);
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
            setIconFrame(true);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The flag is cleared before starting so a later rebind does not restart the video.
        if (getData().isPlay()) {
            getData().setPlay(false);
            if (mVideoPlayerManager != null) {
                mVideoPlayerManager.stopAnyPlayback();
                mVideoPlayerManager.playNewVideo(mBinding.vvFastqaVideo, getData().getAnsFile().getFileUrl());
            }
        }
    }

    @Override
    public View getPortraitView() {
        return mBinding.ivFastqaPortrait;
    }

    public void stop() {
        try {
            // Only a started player is stopped, but onStop is reported either way; any exception
            // is logged and swallowed.
            if (mBinding.vvFastqaVideo.getPlayerState() == IPlayer.started) {
                mBinding.vvFastqaVideo.stopPlayback();
            }
            if (mVideoListener != null) {
                mVideoListener.onStop(getAdapterPosition());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
