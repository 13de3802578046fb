/*
 * Shows Aliyun list-player video on a SurfaceView. The constructors register a surface callback
 * and then create the player, which reports every event back to this view. The view records the
 * latest playback state and forwards each event to an optional outside listener. Playlists are
 * built with addUrl and entered with moveToSource, while setSource plays a single URL. play, pause
 * and isPlaying decide what to do from the recorded state rather than by asking the player.
 * Surface callbacks re-bind or detach the player's display as the surface comes and goes.
 */
package com.quabevo.hymvideoview;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.aliyun.player.AliListPlayer;
import com.aliyun.player.AliPlayerFactory;
import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.nativeclass.CacheConfig;
import com.aliyun.player.source.UrlSource;
import com.aliyun.utils.VcPlayerLog;
import com.yy.util.util.YYKit;

public class AliListVideoPlayerView extends SurfaceView implements IPlayer.OnCompletionListener,
        IPlayer.OnErrorListener, IPlayer.OnInfoListener,
        IPlayer.OnLoadingStatusListener, IPlayer.OnPreparedListener,
        IPlayer.OnRenderingStartListener, IPlayer.OnStateChangedListener,
        IPlayer.OnVideoSizeChangedListener {

    private  static  final String logTag = "AliListVideoPlayerView";
    /**
     * Created in each constructor and set to null by release; most methods return early when it is
     * null.
     */
    private AliListPlayer player;
    /**
     * Last state from onStateChanged; play, pause and isPlaying compare it with IPlayer.prepared,
     * started and paused.
     */
    private int playerState = 0;
    /**
     * Becomes true when pause() actually pauses and false when play() actually starts; calls
     * skipped by the state check, and stop(), leave it unchanged.
     */
    boolean paused;
    /**
     * Optional outside callbacks; each IPlayer callback below forwards to its matching field only
     * when it is non-null, so an unset listener simply drops that event after local handling.
     */
    private IPlayer.OnCompletionListener completionListener;
    private IPlayer.OnErrorListener  errorListener;
    private IPlayer.OnInfoListener infoListener;
    private IPlayer.OnLoadingStatusListener loadingStatusListener;
    private IPlayer.OnPreparedListener preparedListener;
    private IPlayer.OnRenderingStartListener renderingStartListener;
    private IPlayer.OnStateChangedListener stateChangedListener;

    public AliListVideoPlayerView(Context context) {
      this(context, null);
    }

    public AliListVideoPlayerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AliListVideoPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initSurface();
        initPlayer();
    }

    @TargetApi(21)
    public AliListVideoPlayerView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initSurface();
        initPlayer();
    }

    private void  initSurface(){
        // The callback is registered before initPlayer runs, but each callback method checks
        // player for null anyway, because release can clear it later.
        getHolder().addCallback(surfaceCallback);
        getHolder().setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        setFocusable(true);
        setFocusableInTouchMode(true);
        requestFocus();
    }

    private void initPlayer() {
        player = AliPlayerFactory.createAliListPlayer(getContext().getApplicationContext());
        player.enableLog(true);
        player.setOnPreparedListener(this);
        player.setOnErrorListener(this);
        player.setOnLoadingStatusListener(this);
        player.setOnStateChangedListener(this);
        player.setOnCompletionListener(this);
        player.setOnInfoListener(this);
        player.setOnRenderingStartListener(this);
        // Binds the holder now; surfaceCreated binds it again once the surface actually exists.
        player.setDisplay(getHolder());
        //声明缓存策略
        player.setCacheConfig( YYKit.getPlayCacheConfig());
        //预播放
        player.setPreloadCount(2);
        player.setMaxPreloadMemorySizeMB(100);
    }
    //追加到循环列表里
    public void addUrl(String vid,String url) {
        // The cache config is reapplied on every add, so a config set earlier through
        // configureCache is overwritten here.
        player.setCacheConfig(YYKit.getPlayCacheConfig());
        player.addUrl(vid,url);
    }
    //进入响应的视频播放，循环播放的开启
    public void moveToSource(String vid) {
        player.setCacheConfig(YYKit.getPlayCacheConfig());
        // Looping is switched on each time a playlist item is entered.
        player.setLoop(true);
        player.moveTo(vid);
    }
    public void setSource(String url, boolean isHydLoop,boolean bAutoPlay, boolean cache) {
        UrlSource urlSource = new UrlSource();
        urlSource.setUri(url);
        // Stopping first ends any current playback before the new source is set and prepare is
        // called at the end.
        player.stop();
        player.setLoop(isHydLoop);
        player.setAutoPlay(bAutoPlay);
        player.setDataSource(urlSource);
        // When cache is false, whatever cache config the player already holds stays in place.
        if (cache){
            player.setCacheConfig(YYKit.getPlayCacheConfig());
        }
        player.prepare();
    }
    //缓存策略
    public void configureCache(boolean mEnable,String mDir,int mMaxDurationS,int mMaxSizeMB){
        if (player != null) {
            CacheConfig cacheConfig= new CacheConfig();
            cacheConfig.mDir= mDir;
            cacheConfig.mEnable = mEnable;
            cacheConfig.mMaxDurationS = mMaxDurationS;
            cacheConfig.mMaxSizeMB = mMaxSizeMB;
            player.setCacheConfig(cacheConfig);
        }
    }

    public void play() {
        if (player == null) {
            return;
        }
        // Starting is only allowed from paused or prepared. For example, before any state change
        // playerState is 0, so play() does nothing, and an already started player is not
        // restarted.
        if (playerState == IPlayer.paused || playerState == IPlayer.prepared) {
            player.start();
            paused = false;
        }
    }

    public void pause() {
        if (player == null) {
            return;
        }
        // Pausing is allowed from started or prepared, so a stopped or idle player is left
        // untouched.
        if (playerState == IPlayer.started || playerState == IPlayer.prepared) {
            player.pause();
            paused = true;
        }
    }

    public void stop() {
        if (player == null) {
            return;
        }
        // paused is not updated here, so it keeps the value from the last play or pause.
        player.stop();
    }

    public void release() {
        if (player == null) {
            return;
        }
        // The player is stopped before it is released, and the field is then set to null so later
        // play, pause, stop, release and configureCache calls return early.
        player.stop();
        player.release();
        player = null;
    }

    SurfaceHolder.Callback surfaceCallback = new SurfaceHolder.Callback() {
        @Override
        public void surfaceCreated(SurfaceHolder surfaceHolder) {
            VcPlayerLog.d(logTag, " surfaceCreated = surfaceHolder = " + surfaceHolder);
            if (player != null) {
                // The surface is recreated after being destroyed, for example when the view
                // returns to the screen, so it is bound again and redrawn to restore the last
                // frame.
                player.setDisplay(surfaceHolder);
                player.redraw();
            }
        }
        @Override
        public void surfaceChanged(SurfaceHolder surfaceHolder, int i, int width, int height) {
            VcPlayerLog.d(logTag, " surfaceChanged surfaceHolder = " + surfaceHolder + " ,  width = " + width + " , height = " + height);
            if (player != null) {
                player.redraw();
            }
        }
        @Override
        public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
            VcPlayerLog.d(logTag, " surfaceDestroyed = surfaceHolder = " + surfaceHolder);
            if (player != null) {
                // Detaching keeps the player from drawing into a surface that no longer exists;
                // surfaceCreated re-attaches it.
                player.setDisplay(null);
            }
        }
    };

    @Override
    public void onCompletion() {
       if (completionListener!=null) {
           completionListener.onCompletion();
       }
    }

    @Override
    public void onPrepared() {
        if (preparedListener != null) {
            preparedListener.onPrepared();
        }
        // Playback starts automatically after the outside listener runs, but only if the recorded
        // state is paused or prepared.
        play();
    }

    @Override
    public void onError(ErrorInfo errorInfo) {
        if (errorListener != null) {
            errorListener.onError(errorInfo);
        }
        // Errors are logged even when an outside listener handles them.
        Log.e(logTag,"ErrorCode: " + errorInfo.getCode() + "  errorMsg: " + errorInfo.getMsg() + "  errorExtra: " + errorInfo.getExtra());
    }

    @Override
    public void onInfo(InfoBean infoBean) {
        if (infoListener != null) {
            infoListener.onInfo(infoBean);
        }
        Log.e(logTag,"InfoCode: " + infoBean.getCode() + "  infoExtraMsg: " + infoBean.getExtraMsg() + "  infoExtraValue: " + infoBean.getExtraValue());
    }

    @Override
    public void onRenderingStart() {
        if (renderingStartListener != null) {
            renderingStartListener.onRenderingStart();
        }
    }

    @Override
    public void onLoadingBegin() {
        if (loadingStatusListener != null) {
            loadingStatusListener.onLoadingBegin();
        }

    }

    @Override
    public void onLoadingProgress(int percent, float netSpeed) {
        if (loadingStatusListener != null) {
            loadingStatusListener.onLoadingProgress(percent, netSpeed);
        }
    }

    @Override
    public void onLoadingEnd() {
        if (loadingStatusListener != null) {
            loadingStatusListener.onLoadingEnd();
        }
    }

    /**
     * Nothing happens here, and no outside listener field exists for size changes.
     */
    @Override
    public void onVideoSizeChanged(int width, int height) {
    }

    @Override
    public void onStateChanged(int newState) {
        // The state is stored before forwarding, so a listener that calls isPlaying or play sees
        // the new state.
        playerState = newState;
        if (stateChangedListener != null) {
            stateChangedListener.onStateChanged(newState);
        }
    }

    public void clearPlaylist() {
        player.clear();
    }
    //删除某个url的视频
    public void removeSource(String vid) {
        player.removeSource(vid);
    }


    public boolean isPlaying() {
        // Only started counts as playing; prepared and paused both return false.
        return playerState == IPlayer.started;
    }

    public int getPlayerState() {
        return playerState;
    }

    public void setOnCompletionListener(IPlayer.OnCompletionListener listener) {
        this.completionListener=listener;
    }

    public void setOnErrorListener(IPlayer.OnErrorListener listener) {
        this.errorListener = listener;
    }

    public void setOnInfoListener(IPlayer.OnInfoListener listener) {
        this. infoListener=listener;
    }

    public void setOnLoadingStatusListener(IPlayer.OnLoadingStatusListener listener) {
        this.loadingStatusListener = listener;
    }

    public void setOnPreparedListener(IPlayer.OnPreparedListener listener) {
        this.preparedListener=listener;
    }

    public void setOnRenderingStartListener(IPlayer.OnRenderingStartListener listener) {
        this.renderingStartListener= listener;
    }

    public void setOnStateChangedListener(IPlayer.OnStateChangedListener listener) {
        this.stateChangedListener = listener;
    }
}
