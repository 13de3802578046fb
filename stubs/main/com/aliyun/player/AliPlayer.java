/*
 * Stand-in for the Aliyun player SDK (not served by any registry): plays a URL with
 * android.media.MediaPlayer onto the Surface or SurfaceHolder it is given and reports the SDK's
 * callbacks (state, prepared, info, loading, rendering, completion, error) on the main thread.
 */
package com.aliyun.player;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.aliyun.player.bean.ErrorCode;
import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.bean.InfoCode;
import com.aliyun.player.nativeclass.CacheConfig;
import com.aliyun.player.nativeclass.PlayerConfig;
import com.aliyun.player.source.UrlSource;
import com.aliyun.utils.VcPlayerLog;

public class AliPlayer implements IPlayer {

    private static final String TAG = "AliPlayer";
    private static final long POSITION_INTERVAL = 500;

    private final Context mContext;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private MediaPlayer mPlayer;
    private UrlSource mSource;
    private Surface mSurface;
    private SurfaceHolder mHolder;
    private PlayerConfig mConfig = new PlayerConfig();
    private boolean mLoop;
    private boolean mAutoPlay;
    private boolean mMute;
    private float mVolume = 1f;
    private RotateMode mRotateMode = RotateMode.ROTATE_0;
    private ScaleMode mScaleMode = ScaleMode.SCALE_ASPECT_FIT;
    private int mState = idle;

    private OnPreparedListener mOnPreparedListener;
    private OnErrorListener mOnErrorListener;
    private OnLoadingStatusListener mOnLoadingStatusListener;
    private OnStateChangedListener mOnStateChangedListener;
    private OnCompletionListener mOnCompletionListener;
    private OnInfoListener mOnInfoListener;
    private OnRenderingStartListener mOnRenderingStartListener;

    private final Runnable mPositionTick = new Runnable() {
        @Override
        public void run() {
            if (mPlayer != null && mState == started) {
                // Only the current position is reported, every 500 ms while started; the SDK also
                // reports the buffered position, which this stub never sends.
                info(InfoCode.CurrentPosition, mPlayer.getCurrentPosition());
                mHandler.postDelayed(this, POSITION_INTERVAL);
            }
        }
    };

    private final Runnable mPrepareTimeout = new Runnable() {
        @Override
        public void run() {
            fail(ErrorCode.ERROR_LOADING_TIMEOUT, "prepare timed out", mSource.getUri());
        }
    };

    AliPlayer(Context context) {
        mContext = context;
    }

    public void enableLog(boolean enable) {
        VcPlayerLog.enable(enable);
    }

    public void setOnPreparedListener(OnPreparedListener listener) {
        mOnPreparedListener = listener;
    }

    public void setOnErrorListener(OnErrorListener listener) {
        mOnErrorListener = listener;
    }

    public void setOnLoadingStatusListener(OnLoadingStatusListener listener) {
        mOnLoadingStatusListener = listener;
    }

    public void setOnStateChangedListener(OnStateChangedListener listener) {
        mOnStateChangedListener = listener;
    }

    public void setOnCompletionListener(OnCompletionListener listener) {
        mOnCompletionListener = listener;
    }

    public void setOnInfoListener(OnInfoListener listener) {
        mOnInfoListener = listener;
    }

    public void setOnRenderingStartListener(OnRenderingStartListener listener) {
        mOnRenderingStartListener = listener;
    }

    public PlayerConfig getConfig() {
        return mConfig;
    }

    public void setConfig(PlayerConfig config) {
        mConfig = config;
    }

    /** Accepted for the SDK's sake; this stand-in streams without a disk cache. */
    public void setCacheConfig(CacheConfig config) {
    }

    public void setLoop(boolean loop) {
        mLoop = loop;
    }

    public boolean isLoop() {
        return mLoop;
    }

    /** With auto play on, playback starts as soon as preparing ends. */
    public void setAutoPlay(boolean autoPlay) {
        mAutoPlay = autoPlay;
    }

    public void setDataSource(UrlSource source) {
        mSource = source;
    }

    /** Kept for the caller; MediaPlayer already shows the stream upright. */
    public void setRotateMode(RotateMode mode) {
        mRotateMode = mode;
    }

    public RotateMode getRotateMode() {
        return mRotateMode;
    }

    /** Rotation the caller must still apply: none, as MediaPlayer applies the stream's own. */
    public int getVideoRotation() {
        return 0;
    }

    public void setScaleMode(ScaleMode mode) {
        mScaleMode = mode;
        applyScaleMode();
    }

    public void setMute(boolean mute) {
        mMute = mute;
        applyVolume();
    }

    public boolean isMute() {
        return mMute;
    }

    public void setVolume(float volume) {
        mVolume = volume;
        applyVolume();
    }

    public void setSurface(Surface surface) {
        mSurface = surface;
        mHolder = null;
        if (mPlayer != null) {
            mPlayer.setSurface(surface);
        }
    }

    public void setDisplay(SurfaceHolder holder) {
        mHolder = holder;
        mSurface = null;
        if (mPlayer != null) {
            mPlayer.setDisplay(holder);
        }
    }

    /** Opens the data source; the result comes through onPrepared or onError. */
    public void prepare() {
        releaseMediaPlayer();
        if (mSource == null || mSource.getUri() == null) {
            fail(ErrorCode.ERROR_UNKNOWN, "no data source", null);
            return;
        }
        MediaPlayer player = new MediaPlayer();
        mPlayer = player;
        player.setOnPreparedListener(mp -> {
            if (mp == mPlayer) {
                onMediaPrepared();
            }
        });
        player.setOnCompletionListener(mp -> {
            if (mp == mPlayer) {
                onMediaCompletion();
            }
        });
        player.setOnErrorListener((mp, what, extra) -> {
            if (mp == mPlayer) {
                fail(what == MediaPlayer.MEDIA_ERROR_SERVER_DIED ? ErrorCode.ERROR_SERVER_DIED : ErrorCode.ERROR_UNKNOWN,
                        "MediaPlayer error " + what, String.valueOf(extra));
            }
            return true;
        });
        player.setOnInfoListener((mp, what, extra) -> {
            if (mp == mPlayer) {
                onMediaInfo(what);
            }
            return false;
        });
        try {
            player.setDataSource(mContext, Uri.parse(mSource.getUri()));
            if (mHolder != null) {
                player.setDisplay(mHolder);
            } else if (mSurface != null) {
                player.setSurface(mSurface);
            }
            applyVolume();
            player.prepareAsync();
        } catch (Exception e) {
            fail(ErrorCode.ERROR_UNKNOWN, e.toString(), mSource.getUri());
            return;
        }
        VcPlayerLog.d(TAG, "prepare " + mSource.getUri());
        setState(initalized);
        // Of the config only mNetworkTimeout is read, as one deadline for the whole prepare; the
        // config's other settings are ignored here, unlike the SDK.
        if (mConfig != null && mConfig.mNetworkTimeout > 0) {
            mHandler.postDelayed(mPrepareTimeout, mConfig.mNetworkTimeout);
        }
    }

    public void start() {
        if (mPlayer != null && mState >= prepared) {
            mPlayer.start();
            setState(started);
            mHandler.removeCallbacks(mPositionTick);
            mHandler.post(mPositionTick);
        }
    }

    public void pause() {
        if (mPlayer != null && mState == started) {
            mPlayer.pause();
            setState(paused);
        }
    }

    /** Ends playback and frees the decoder; prepare() is needed to play again. */
    public void stop() {
        if (mPlayer != null) {
            releaseMediaPlayer();
            setState(stopped);
        }
    }

    public void release() {
        releaseMediaPlayer();
        mState = idle;
    }

    public void seekTo(long position, SeekMode mode) {
        if (mPlayer != null && mState >= prepared) {
            // The SeekMode is ignored and every seek goes to the closest frame, where the SDK's
            // Inaccurate mode seeks to a keyframe.
            mPlayer.seekTo(position, MediaPlayer.SEEK_CLOSEST);
        }
    }

    /** Duration in milliseconds, 0 until prepared. */
    public long getDuration() {
        return mPlayer != null && mState >= prepared ? mPlayer.getDuration() : 0;
    }

    /** Shows the current frame again, e.g. on a new surface while paused. */
    public void redraw() {
        if (mPlayer != null && mState >= prepared && mState != started) {
            mPlayer.seekTo(mPlayer.getCurrentPosition());
        }
    }

    private void onMediaPrepared() {
        mHandler.removeCallbacks(mPrepareTimeout);
        setState(prepared);
        applyScaleMode();
        if (mOnPreparedListener != null) {
            mOnPreparedListener.onPrepared();
        }
        if (mAutoPlay && mPlayer != null && mState == prepared) {
            start();
            info(InfoCode.AutoPlayStart, 0);
        }
    }

    private void onMediaCompletion() {
        if (mLoop) {
            mPlayer.seekTo(0);
            mPlayer.start();
            info(InfoCode.LoopingStart, 0);
            return;
        }
        mHandler.removeCallbacks(mPositionTick);
        setState(completion);
        if (mOnCompletionListener != null) {
            mOnCompletionListener.onCompletion();
        }
    }

    private void onMediaInfo(int what) {
        if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
            if (mOnRenderingStartListener != null) {
                mOnRenderingStartListener.onRenderingStart();
            }
        } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
            if (mOnLoadingStatusListener != null) {
                mOnLoadingStatusListener.onLoadingBegin();
            }
        } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
            if (mOnLoadingStatusListener != null) {
                mOnLoadingStatusListener.onLoadingEnd();
            }
        }
    }

    private void fail(ErrorCode code, String msg, String extra) {
        VcPlayerLog.d(TAG, "error " + code + " " + msg);
        releaseMediaPlayer();
        setState(error);
        if (mOnErrorListener != null) {
            mOnErrorListener.onError(new ErrorInfo(code, msg, extra));
        }
    }

    private void setState(int state) {
        mState = state;
        if (mOnStateChangedListener != null) {
            mOnStateChangedListener.onStateChanged(state);
        }
    }

    private void info(InfoCode code, long value) {
        if (mOnInfoListener != null) {
            mOnInfoListener.onInfo(new InfoBean(code, value, null));
        }
    }

    private void applyVolume() {
        if (mPlayer != null) {
            float volume = mMute ? 0f : mVolume;
            mPlayer.setVolume(volume, volume);
        }
    }

    private void applyScaleMode() {
        if (mPlayer != null && mState >= prepared) {
            mPlayer.setVideoScalingMode(mScaleMode == ScaleMode.SCALE_ASPECT_FILL
                    ? MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING
                    : MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT);
        }
    }

    private void releaseMediaPlayer() {
        mHandler.removeCallbacks(mPositionTick);
        mHandler.removeCallbacks(mPrepareTimeout);
        if (mPlayer != null) {
            MediaPlayer player = mPlayer;
            mPlayer = null;
            player.release();
        }
    }
}
