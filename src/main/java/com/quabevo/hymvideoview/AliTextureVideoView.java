/*
 * Shows video from an AliPlayer inside a TextureView: the view wraps its SurfaceTexture in a
 * Surface for the player and acts as the player's listener for preparation, error, info, loading,
 * state and rendering events. Each event updates fields such as state, position, stall counts and
 * timestamps. It is then reported through PlayReporter with the report id and tag, passed to at
 * most one outside listener of that kind, and shown on an optional AliMediaController, which
 * drives the view back through the PlayerControl methods. start only resumes an active player or
 * reloads a URL stored by an earlier setVideoPath. When caching is on, each URL's video rotation
 * is kept in a small file in the cache directory and reapplied on later plays that report no
 * rotation.
 */
package com.quabevo.hymvideoview;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.SurfaceTexture;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.TextureView;

import com.aliyun.player.AliPlayer;
import com.aliyun.player.AliPlayerFactory;
import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.bean.InfoCode;
import com.aliyun.player.nativeclass.CacheConfig;
import com.aliyun.player.source.UrlSource;
import com.yy.util.util.Base64Utils;
import com.yy.util.util.YYKit;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

public class AliTextureVideoView extends TextureView implements TextureView.SurfaceTextureListener,
        IPlayer.OnCompletionListener, IPlayer.OnErrorListener, IPlayer.OnInfoListener,
        IPlayer.OnLoadingStatusListener, IPlayer.OnPreparedListener, IPlayer.OnRenderingStartListener,
        IPlayer.OnStateChangedListener, IPlayer.OnVideoSizeChangedListener, AliMediaController.PlayerControl {
    private static final String TAG = "AliTextureVideoView";
    /**
     * Last position in milliseconds taken from the player's CurrentPosition info events;
     * getCurrentPosition returns it without asking the player, and stopPlayback resets it to 0.
     */
    private long mCurrentPosition;

    /**
     * Codes compared with the ints onStateChanged receives and sent to PlayReporter;
     * STATE_INITIALIZED and STATE_PREPARING share the value 1, so a test for one also matches the
     * other.
     */
    public final static int STATE_ERROR = 7;// 播放发生错误状态
    public final static int STATE_INITIALIZED = 1;// 已设置数据源，尚未准备完成
    public final static int STATE_PREPARING = 1;// 已设置数据源，尚未准备完成
    public final static int STATE_PREPARED = 2;// 准备完成，处于就绪状态
    public final static int STATE_STARTED = 3;// 开始播放状态；
    public final static int STATE_PAUSED = 4;// 暂停；
    public final static int STATE_STOPPED = 5;// 停止；
    public final static int STATE_COMPLETED = 6;// 播放完成；
    /**
     * isPlaybackActive treats 8, 9 and 10, like any value it does not list, as active.
     */
    public final static int STATE_LOOPING_START = 8;// 循环播放开始
    public final static int STATE_LOADING = 9;// 正在加载
    public final static int STATE_SEEKING = 10;// 正在拖动

    /**
     * Null after releasePlayer; most wrappers return early in that case, and setVideoPath and
     * onSurfaceTextureAvailable call initPlayer to make a new one.
     */
    protected AliPlayer mPlayer;
    /**
     * Both are held so releasePlayer can release them; mSurface wraps mSurfaceTexture and is what
     * the player draws into.
     */
    private SurfaceTexture mSurfaceTexture;
    private Surface mSurface;

    /**
     * Last state passed to onStateChanged; 0 until the first callback arrives.
     */
    private int mPlayerState;

    /**
     * Each holds at most one outside listener, set by its matching setter and called from the
     * matching callback of this view.
     */
    private IPlayer.OnCompletionListener mOnCompletionListener;
    private IPlayer.OnErrorListener mOnErrorListener;
    private IPlayer.OnInfoListener mOnInfoListener;
    private IPlayer.OnLoadingStatusListener mOnLoadingStatusListener;
    private IPlayer.OnPreparedListener mOnPreparedListener;
    private IPlayer.OnRenderingStartListener mOnRenderingStartListener;
    private IPlayer.OnStateChangedListener mOnStateChangedListener;

    private AliMediaController mMediaController;

    /**
     * URL of the current source; it keys the rotation file and is sent with every report.
     */
    private String mUrl;
    /**
     * Stall count and summed stall time in milliseconds since the last setVideoPath or loop
     * restart; sent with the stop, completion and loop reports.
     */
    private int mLoadingCount;
    private long mLoadingStartTime;
    private long mTotalLoadingTime;
    /**
     * Start times for the prepare and first-render durations that onPrepared and onRenderingStart
     * report.
     */
    private long mPrepareStartTime;
    private long mRenderStartTime;
    /**
     * Passed unchanged to every PlayReporter call; -1 and an empty tag until setReportInfo is
     * called.
     */
    private int mReportId;
    private String mReportTag;

    /**
     * Set to true once a source is prepared; nothing in this class sets them back to false.
     */
    private boolean mCanPause;
    private boolean mCanSeekBackward;
    private boolean mCanSeekForward;

    /**
     * Fetched on the first setVideoPath with caching on, then reused; the rotation file helpers
     * also need it enabled with a non-empty directory.
     */
    private CacheConfig mCacheConfig;

    public AliTextureVideoView(Context context) {
        this(context, null);
    }

    public AliTextureVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Resets counters and report info, registers for surface events, takes focus and creates the
     * player at once, so a player exists before any surface is ready.
     */
    public AliTextureVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPlayerState = 0;
        mLoadingCount = 0;
        mLoadingStartTime = 0;
        mTotalLoadingTime = 0;
        mPrepareStartTime = 0;
        mRenderStartTime = 0;
        mReportId = -1;
        mReportTag = "";
        initListeners();
        initPlayer();
    }

    /**
     * Same setup as the three-argument constructor, for the four-argument View constructor that
     * exists from API 21.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public AliTextureVideoView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        mPlayerState = 0;
        mLoadingCount = 0;
        mLoadingStartTime = 0;
        mTotalLoadingTime = 0;
        mPrepareStartTime = 0;
        mRenderStartTime = 0;
        mReportId = -1;
        mReportTag = "";
        initListeners();
        initPlayer();
    }

    /**
     * Builds a per-URL file name from an encoding of the URL's bytes plus ".rotation"; mUrl must
     * already be set, since its bytes are read here.
     */
    private String getRotationInfoName() {
        return Base64Utils.encode(mUrl.getBytes()) + ".rotation";
    }

    /**
     * Registering this view as its own SurfaceTextureListener is what lets
     * onSurfaceTextureAvailable hand the surface to the player.
     */
    private void initListeners() {
        this.setSurfaceTextureListener(this);
        this.setFocusable(true);
        this.setFocusableInTouchMode(true);
        this.requestFocus();
    }

    public void setReportInfo(int type, String tag) {
        mReportId = type;
        mReportTag = tag;
    }

    /**
     * Creates the player on the application context, makes this view the listener for seven player
     * callbacks, then applies the shared play config. In this class it runs from the constructors
     * and, when mPlayer is null, from setVideoPath and onSurfaceTextureAvailable.
     */
    public void initPlayer() {
        mPlayer = AliPlayerFactory.createAliPlayer(this.getContext().getApplicationContext());
        mPlayer.enableLog(true);// 开启本地log日志输出
        mPlayer.setOnPreparedListener(this);
        mPlayer.setOnErrorListener(this);
        mPlayer.setOnLoadingStatusListener(this);
        mPlayer.setOnStateChangedListener(this);
        mPlayer.setOnCompletionListener(this);
        mPlayer.setOnInfoListener(this);
        mPlayer.setOnRenderingStartListener(this);
        mPlayer.setConfig(YYKit.getPlayConfig(mPlayer));
    }

    /**
     * Hides the controller and gives it this view as its PlayerControl; passing null detaches
     * without touching the old controller.
     */
    public void setAliMediaController(AliMediaController controller) {
        mMediaController = controller;
        if (mMediaController != null) {
            mMediaController.hide();
            mMediaController.setMediaPlayer(this);
        }
    }

    /**
     * These setters do nothing while no player exists, and initPlayer does not reapply them later;
     * only the loop flag is set again, by setVideoPath.
     */
    public void setLooping(boolean looping) {
        if (mPlayer != null)
            mPlayer.setLoop(looping);
    }

    public void setRenderRotate(IPlayer.RotateMode mode) {
        if (mPlayer != null)
            mPlayer.setRotateMode(mode);
    }

    public void setVideoScalingMode(IPlayer.ScaleMode mode) {
        if (mPlayer != null)
            mPlayer.setScaleMode(mode);
    }

    @Override
    public void start() {
        if (mPlayer == null)
            return;
        Log.e(TAG, "start ");
        // Active states resume the existing player. Idle, initialized, stopped, completed and
        // error states reload the stored URL with the current loop flag and caching on, and
        // auto-play then starts it. With no URL and no active player, nothing happens.
        if (isPlaybackActive()) {
            PlayReporter.reportState(mReportId, mReportTag, mUrl, STATE_STARTED);
            mPlayer.start();
        } else if (mUrl != null) {
            setVideoPath(mUrl, mPlayer.isLoop(), true);
        }
    }

    @Override
    public void pause() {
        if (mPlayer == null)
            return;
        Log.e(TAG, "pause ");
        // A pause is reported only from the started state, but the player is asked to pause in any
        // state.
        if (mPlayerState == STATE_STARTED) {
            PlayReporter.reportState(mReportId, mReportTag, mUrl, STATE_PAUSED);
        }
        mPlayer.pause();
    }

    @Override
    public long getDuration() {
        if (mPlayer != null) {
            return this.mPlayer.getDuration();
        }
        return 0;
    }

    @Override
    public void seekTo(long msec) {
        if (mPlayer != null) {
            // Accurate mode targets the exact millisecond instead of the nearest key frame.
            mPlayer.seekTo(msec, IPlayer.SeekMode.Accurate);
        }
    }

    public void releasePlayer() {
        if (mPlayer != null) {
            // The player is detached from the surface before the Surface and SurfaceTexture are
            // released, and the stop is reported before the player itself is released.
            mPlayer.setSurface(null);
            if (mSurface != null) {
                mSurface.release();
                mSurface = null;
            }
            if (mSurfaceTexture != null) {
                mSurfaceTexture.release();
                mSurfaceTexture = null;
            }
            stopPlayback();
            mPlayer.release();
            // Later calls find a null player and do nothing. setVideoPath and
            // onSurfaceTextureAvailable create a new one.
            mPlayer = null;
        }
    }

    /**
     * Makes a player when the view has none (after releasePlayer). Auto-play starts playback as soon
     * as preparation finishes, without a call to start(). The cache config is fetched once and
     * reused for later paths.
     */
    public void setVideoPath(String path, boolean loop, boolean enableCache) {
        // Stall stats restart for each new source, so reports cover only this URL.
        mTotalLoadingTime = 0;
        mLoadingCount = 0;

        mUrl = path;
        UrlSource source = new UrlSource();
        source.setUri(mUrl);
        if (mPlayer == null)
            initPlayer();
        mPlayer.setLoop(loop);
        mPlayer.setAutoPlay(true);
        mPlayer.setDataSource(source);
        if (enableCache) {
            // mCacheConfig stays null until caching is first requested, and while it is null the
            // rotation file helpers do nothing.
            if (mCacheConfig == null) {
                mCacheConfig = YYKit.getPlayCacheConfig();
            }
            mPlayer.setCacheConfig(mCacheConfig);
        }

        // Taken just before prepare so onPrepared can report how long preparation took.
        mPrepareStartTime = System.currentTimeMillis();
        mPlayer.prepare();

        PlayReporter.reportState(mReportId, mReportTag, mUrl, STATE_INITIALIZED);

        if (mMediaController != null)
            mMediaController.showLoading();
    }

    /**
     * Reports the stop with this play's stall count and total even when no player exists, and
     * clears the cached position.
     */
    public void stopPlayback() {
        PlayReporter.reportStateWithLoading(mReportId, mReportTag, mUrl, STATE_STOPPED, mLoadingCount, mTotalLoadingTime);
        this.mCurrentPosition = 0;
        if (mPlayer != null) {
            mPlayer.stop();
        }
    }

    @Override
    public void onCompletion() {
        // Reports completion with the stall totals, switches the controller to its replay view,
        // then notifies the outside listener.
        PlayReporter.reportStateWithLoading(mReportId, mReportTag, mUrl, STATE_COMPLETED, mLoadingCount, mTotalLoadingTime);
        if (mMediaController != null)
            mMediaController.showReplay();
        if (mOnCompletionListener != null) {
            mOnCompletionListener.onCompletion();
        }
    }

    @Override
    public void onPrepared() {
        // For example, prepare called at 10000 ms and this callback at 10350 ms reports 350 ms.
        long time = System.currentTimeMillis() - mPrepareStartTime;
        PlayReporter.reportStateDuration(mReportId, mReportTag, mUrl, STATE_PREPARED, time);

        mCanPause = mCanSeekBackward = mCanSeekForward = true;
        if (mMediaController != null) {
            mMediaController.showStart();
            mMediaController.setEnabled(true);
        }
        if (mOnPreparedListener != null) {
            mOnPreparedListener.onPrepared();
        }
        Log.e(TAG, "onPrepared ");
    }

    @Override
    public void onError(ErrorInfo errorInfo) {
        // Reports the error code's enum name with its message and extra, notifies the outside
        // listener, then shows the controller's error view.
        PlayReporter.reportError(mReportId, mReportTag, mUrl, errorInfo.getCode().name(), "Msg:" + errorInfo.getMsg() + "  Extra:" + errorInfo.getExtra());
        if (mOnErrorListener != null) {
            mOnErrorListener.onError(errorInfo);
        }
        if (mMediaController != null)
            mMediaController.showError();
    }

    @Override
    public void onInfo(InfoBean infoBean) {
        // Every info event goes to the outside listener before the three codes below are handled.
        if (mOnInfoListener != null) {
            mOnInfoListener.onInfo(infoBean);
        }
        if (infoBean.getCode() == InfoCode.AutoPlayStart) {//自动播放开始
            // onRenderingStart measures the time to first frame from this moment.
            mRenderStartTime = System.currentTimeMillis();
            PlayReporter.reportState(mReportId, mReportTag, mUrl, STATE_STARTED);
        } else if (infoBean.getCode() == InfoCode.CurrentPosition) {//当前播放位置
            mCurrentPosition = infoBean.getExtraValue();
        } else if (infoBean.getCode() == InfoCode.LoopingStart) {//循环播放开始
            // Each loop pass reports its own stall stats and then clears them; the saved rotation
            // is reapplied only when no rotate mode is set yet.
            PlayReporter.reportStateWithLoading(mReportId, mReportTag, mUrl, STATE_LOOPING_START, mLoadingCount, mTotalLoadingTime);
            mLoadingCount = 0;
            mTotalLoadingTime = 0;
            if (mPlayer.getRotateMode() == IPlayer.RotateMode.ROTATE_0) {
                applyCachedRotation();
            }
        }
    }

    /**
     * Acts only when caching is on with a directory, the player reports a video rotation of 0, and
     * a file for this URL exists. The file holds a decimal angle read as text, up to 32 bytes:
     * "90" sets ROTATE_90, "180" and "270" likewise, and any other number leaves the mode
     * unchanged. Non-numeric or unreadable content throws, and the exception is caught and
     * printed.
     */
    private void applyCachedRotation() {
        if (mCacheConfig == null || !mCacheConfig.mEnable || TextUtils.isEmpty(mCacheConfig.mDir))
            return;

        int rotation = mPlayer.getVideoRotation();
        if (rotation != 0)
            return;

        String path = mCacheConfig.mDir;
        String name = getRotationInfoName();
        File f = new File(path, name);
        if (!f.exists())
            return;

        try {
            FileInputStream fis = new FileInputStream(f);
            byte[] array = new byte[32];
            int n = fis.read(array);
            if (n != -1) {
                int rot = Integer.valueOf(new String(array, 0, n));
                switch (rot) {
                    case 90:
                        mPlayer.setRotateMode(IPlayer.RotateMode.ROTATE_90);
                        break;
                    case 180:
                        mPlayer.setRotateMode(IPlayer.RotateMode.ROTATE_180);
                        break;
                    case 270:
                        mPlayer.setRotateMode(IPlayer.RotateMode.ROTATE_270);
                        break;
                    default:
                        break;
                }
            }
            fis.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRenderingStart() {
        // Time from the AutoPlayStart info event to the first rendered frame.
        long time = System.currentTimeMillis() - mRenderStartTime;
        PlayReporter.reportStateDuration(mReportId, mReportTag, mUrl, STATE_STARTED, time);
        if (mOnRenderingStartListener != null) {
            mOnRenderingStartListener.onRenderingStart();
        }
        if (mMediaController != null)
            mMediaController.showPlaying();

        if (mPlayer != null) {
            // 先复位旋转，再保存并应用缓存中记录的视频旋转角度
            mPlayer.setRotateMode(IPlayer.RotateMode.ROTATE_0);
            // With a nonzero video rotation, the save step writes it and the apply step returns
            // early; with 0, the save step skips and the apply step uses any angle an earlier play
            // of the same URL saved.
            saveRotationToCache();
            applyCachedRotation();

            if (mPlayer.isMute()) {
                setMute(true);
            }
        }
    }

    /**
     * Writes the reported rotation as decimal text, so 270 becomes the bytes of "270", to this
     * URL's file in the cache directory, replacing any older file. A rotation of 0 is never
     * written, so a file only ever holds a nonzero angle; IO failures are caught and printed.
     */
    private void saveRotationToCache() {
        if (mCacheConfig == null || !mCacheConfig.mEnable || TextUtils.isEmpty(mCacheConfig.mDir))
            return;

        int rotation = mPlayer.getVideoRotation();
        if (rotation == 0)
            return;

        String path = mCacheConfig.mDir;
        String name = getRotationInfoName();
        File f = new File(path, name);
        try {
            if (f.exists())
                f.delete();
            f.createNewFile();

            FileOutputStream fos = new FileOutputStream(f);
            try {
                fos.write(String.valueOf(rotation).getBytes());
                fos.flush();
            } finally {
                fos.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setMute(boolean mute) {
        if (mPlayer != null)
            mPlayer.setMute(mute);
    }

    @Override
    public void onLoadingBegin() {
        // Each stall raises the count and restarts the stall timer; only the first stall of a
        // source or loop pass is reported as a loading state.
        mLoadingCount++;
        mLoadingStartTime = System.currentTimeMillis();
        if (mLoadingCount == 1) {
            PlayReporter.reportState(mReportId, mReportTag, mUrl, STATE_LOADING);
        }
        if (mOnLoadingStatusListener != null) {
            mOnLoadingStatusListener.onLoadingBegin();
        }
        if (mMediaController != null)
            mMediaController.showLoading();
    }

    /**
     * Progress goes only to the outside listener; nothing is recorded or reported.
     */
    @Override
    public void onLoadingProgress(int i, float v) {
        if (mOnLoadingStatusListener != null) {
            mOnLoadingStatusListener.onLoadingProgress(i, v);
        }
    }

    @Override
    public void onLoadingEnd() {
        // Adds this stall to the total, and the first stall's length is also reported alone. For
        // example, stalls of 300 ms and 500 ms leave a count of 2 and a total of 800, which the
        // next stop, completion or loop report carries.
        long time = System.currentTimeMillis() - mLoadingStartTime;
        mTotalLoadingTime += time;
        if (mLoadingCount == 1) {
            PlayReporter.reportFirstLoading(mReportId, mReportTag, mUrl, time);
        }
        if (mOnLoadingStatusListener != null) {
            mOnLoadingStatusListener.onLoadingEnd();
        }
        if (mMediaController != null)
            mMediaController.showPlaying();
    }

    @Override
    public boolean isPlaying() {
        // Only the started state counts, so paused, loading or seeking return false.
        return mPlayerState == STATE_STARTED;
    }

    @Override
    public boolean canPause() {
        return mCanSeekBackward;
    }

    @Override
    public boolean canSeekForward() {
        return mCanSeekForward;
    }

    @Override
    public void release() {
        releasePlayer();
    }

    @Override
    public long getCurrentPosition() {
        // Returns the last position from info events; it is 0 after a stop.
        return mCurrentPosition;
    }

    public int getPlayerState() {
        return mPlayerState;
    }

    public boolean isCanStart() {
        // True only when prepared or paused, the states in which start resumes playback at once.
        return mPlayerState == STATE_PREPARED || mPlayerState == STATE_PAUSED;
    }

    /**
     * Lists the states with no loaded, playable source: 0 and -1, 1 (initialized or preparing),
     * stopped, completed and error. Every other value, including prepared, started, paused and 8
     * to 10, counts as active, so start resumes instead of reloading.
     */
    private boolean isPlaybackActive() {
        switch (mPlayerState) {
            case 0:
            case -1:
            case STATE_INITIALIZED:
            case STATE_STOPPED:
            case STATE_COMPLETED:
            case STATE_ERROR:
                return false;
            default:
                return true;
        }
    }

    @Override
    public void onStateChanged(int newState) {
        // Stored first so isPlaying and isPlaybackActive see the new state before listeners or the
        // controller react.
        this.mPlayerState = newState;
        if (mOnStateChangedListener != null) {
            mOnStateChangedListener.onStateChanged(newState);
        }
        if (mMediaController != null)
            mMediaController.setPlayState(mPlayerState);
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        // Creates the player if releasePlayer dropped it, and redraws so the current frame appears
        // on the new surface.
        mSurfaceTexture = surface;
        mSurface = new Surface(surface);// 根据SurfaceTexture生成的surface传递给播放器
        if (mPlayer == null)
            initPlayer();
        mPlayer.setSurface(mSurface);
        mPlayer.redraw();
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
        // Redraws so the frame fits the new texture size.
        if (mPlayer != null)
            mPlayer.redraw();
    }

    @Override
    public void onVideoSizeChanged(int i, int i1) {

    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        // Returning false tells TextureView not to release the texture itself; releasePlayer
        // releases mSurfaceTexture.
        return false;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The controller toggles only during active playback. Returning false leaves the event
        // unconsumed, so Android stops sending the rest of the gesture and the toggle runs once
        // per touch.
        if (isPlaybackActive() && mMediaController != null) {
            toggleMediaController();
        }
        return false;
    }

    private void toggleMediaController() {
        if (mMediaController.isShowing()) {
            mMediaController.hide();
        } else {
            mMediaController.showDefault();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Exceptions from the superclass detach are caught and their message logged instead of
        // propagating.
        try {
            super.onDetachedFromWindow();
        } catch (Exception e) {
            if (e != null)
                Log.e(TAG, e.getMessage());
        }
    }

    /**
     * ****************
     * setListeners
     * ****************
     **/
    public void setOnCompletionListener(IPlayer.OnCompletionListener completionListener) {
        // Each setter replaces the single stored listener, and null stops forwarding that kind of
        // event.
        this.mOnCompletionListener = completionListener;
    }

    public void setOnErrorListener(IPlayer.OnErrorListener errorListener) {
        this.mOnErrorListener = errorListener;
    }

    public void setOnInfoListener(IPlayer.OnInfoListener infoListener) {
        this.mOnInfoListener = infoListener;
    }

    public void setOnLoadingStatusListener(IPlayer.OnLoadingStatusListener loadingStatusListener) {
        this.mOnLoadingStatusListener = loadingStatusListener;
    }

    public void setOnPreparedListener(IPlayer.OnPreparedListener preparedListener) {
        this.mOnPreparedListener = preparedListener;
    }

    public void setOnRenderingStartListener(IPlayer.OnRenderingStartListener renderingStartListener) {
        this.mOnRenderingStartListener = renderingStartListener;
    }

    public void setOnStateChangedListener(IPlayer.OnStateChangedListener stateChangedListener) {
        this.mOnStateChangedListener = stateChangedListener;
    }

    /**
     * The volume is applied only to the current player and is not kept for one created later.
     */
    public void setVolume(float v) {
        if (mPlayer != null) {
            mPlayer.setVolume(v);
        }
    }
}
