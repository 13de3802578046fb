/*
 * Owns one AliPlayer at a time. play releases any old player, builds a new one with the stored
 * scale mode and auto-play, connects its callbacks to the listener list, and prepares the URL. The
 * player and the texture's Surface can arrive in either order, so whichever comes second attaches
 * the surface. When the texture is destroyed, playback stops and the surface is released. mState
 * mirrors the current player's state and falls back to idle on release.
 */
package com.yy.leopard.widget.videoplayermanager.ui;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;

import com.aliyun.player.AliPlayer;
import com.aliyun.player.AliPlayerFactory;
import com.aliyun.player.IPlayer;
import com.aliyun.player.source.UrlSource;
import com.yy.leopard.widget.videoplayermanager.MainThreadMediaPlayerListener;

import java.util.ArrayList;
import java.util.List;

/**
 * A video view of a list row: plays a URL on its texture with the Aliyun player and tells its
 * listeners what happens.
 */
public class VideoPlayerView extends TextureView implements TextureView.SurfaceTextureListener {

    /**
     * Each callback loops over a copy of this list, so a listener that adds another listener
     * during its call does not disturb the loop.
     */
    private final List<MainThreadMediaPlayerListener> mListeners = new ArrayList<>();
    private AliPlayer mPlayer;
    private Surface mSurface;
    /**
     * Kept in a field so that a player created later by play gets the mode that was set before it
     * existed.
     */
    private IPlayer.ScaleMode mScaleMode = IPlayer.ScaleMode.SCALE_ASPECT_FIT;
    private int mState = IPlayer.idle;

    public VideoPlayerView(Context context) {
        this(context, null);
    }

    public VideoPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSurfaceTextureListener(this);
    }

    public void setVideoScalingMode(IPlayer.ScaleMode mode) {
        mScaleMode = mode;
        if (mPlayer != null) {
            mPlayer.setScaleMode(mode);
        }
    }

    /** Adds a listener of this view's playback. */
    public void addMediaPlayerListener(MainThreadMediaPlayerListener listener) {
        mListeners.add(listener);
    }

    /** One of the IPlayer states; 3 (started) while it plays. */
    public int getPlayerState() {
        return mState;
    }

    public void play(String url) {
        release();
        final AliPlayer player = AliPlayerFactory.createAliPlayer(getContext());
        mPlayer = player;
        player.setScaleMode(mScaleMode);
        player.setAutoPlay(true);
        player.setOnStateChangedListener(state -> {
            // A late state change from an old player is ignored, so mState follows only the player
            // held in mPlayer.
            if (player == mPlayer) {
                mState = state;
            }
        });
        player.setOnPreparedListener(() -> {
            for (MainThreadMediaPlayerListener l : new ArrayList<>(mListeners)) {
                l.onVideoPreparedMainThread();
            }
        });
        player.setOnRenderingStartListener(() -> {
            for (MainThreadMediaPlayerListener l : new ArrayList<>(mListeners)) {
                l.onVideoRenderingStart();
            }
        });
        player.setOnCompletionListener(() -> {
            for (MainThreadMediaPlayerListener l : new ArrayList<>(mListeners)) {
                l.onVideoCompletionMainThread();
            }
        });
        player.setOnErrorListener(error -> {
            for (MainThreadMediaPlayerListener l : new ArrayList<>(mListeners)) {
                // The error code is passed on as its enum ordinal, together with the player's
                // message.
                l.onErrorMainThread(error.getCode().ordinal(), error.getMsg());
            }
        });
        UrlSource source = new UrlSource();
        source.setUri(url);
        player.setDataSource(source);
        // If there is no surface yet, onSurfaceTextureAvailable attaches one once the texture is
        // ready.
        if (mSurface != null) {
            player.setSurface(mSurface);
        }
        player.prepare();
    }

    /** Stops playback and lets the player go. */
    public void stopPlayback() {
        if (mPlayer != null) {
            // Listeners hear onVideoStoppedMainThread only when a player existed.
            release();
            for (MainThreadMediaPlayerListener l : new ArrayList<>(mListeners)) {
                l.onVideoStoppedMainThread();
            }
        }
    }

    private void release() {
        if (mPlayer != null) {
            mPlayer.stop();
            mPlayer.release();
            mPlayer = null;
        }
        // The state is reset even when there is no player, so getPlayerState reads idle after any
        // release.
        mState = IPlayer.idle;
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
        mSurface = new Surface(texture);
        if (mPlayer != null) {
            mPlayer.setSurface(mSurface);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
        stopPlayback();
        if (mSurface != null) {
            mSurface.release();
        }
        mSurface = null;
        // Returning true lets the TextureView release the SurfaceTexture itself.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture texture) {
    }
}
