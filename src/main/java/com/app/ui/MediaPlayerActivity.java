package com.app.ui;

import android.media.MediaPlayer;

import com.yy.listener.PlayEventListener;

import java.io.IOException;

/**
 * A screen that plays sound (voice messages, recordings) through one MediaPlayer and tells its
 * listener how the playing goes.
 */
public class MediaPlayerActivity extends YYBaseActivity {

    private MediaPlayer mPlayer;
    private PlayEventListener mListener;

    public void setPlaySoundListener(PlayEventListener listener) {
        mListener = listener;
    }

    /** Plays a file path or URL from the start, stopping what played before. */
    public void play(String path) {
        stop();
        if (mPlayer == null) {
            mPlayer = new MediaPlayer();
        }
        try {
            mPlayer.reset();
            mPlayer.setDataSource(path);
            if (mListener != null) {
                mPlayer.setOnCompletionListener(mListener);
                mPlayer.setOnInfoListener(mListener);
                mPlayer.setOnBufferingUpdateListener(mListener);
                mPlayer.setOnErrorListener(mListener);
            }
            mPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mp.start();
                }
            });
            mPlayer.prepareAsync();
        } catch (IOException | RuntimeException e) {
            if (mListener != null) {
                mListener.onError(mPlayer, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
            }
        }
    }

    public boolean isPlaying() {
        return mPlayer != null && mPlayer.isPlaying();
    }

    /**
     * Stops the playing sound; the listener then returns its controls to the idle look (it may call
     * stop again, which finds nothing playing).
     */
    public void stop() {
        if (mPlayer != null && mPlayer.isPlaying()) {
            mPlayer.stop();
            if (mListener != null) {
                mListener.rebackDefaultStatus();
            }
        }
    }

    public void release() {
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
    }
}
