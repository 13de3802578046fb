/*
 * Plays one clip at a time with MediaPlayer and reports status changes and errors to a listener,
 * tagged with the clip's id. start stops the current clip, creates a new player and prepares it
 * asynchronously; playback begins in the prepared callback. mPlayer marks the current player, so
 * callbacks from a replaced player are ignored. Completion, stop and errors each release the
 * player and clear mPlayer.
 */
package com.example.audiorecorder.play;

import android.media.MediaPlayer;

import com.example.audiorecorder.model.AudioBean;

/**
 * Plays one clip at a time through MediaPlayer; starting a clip stops the one before it.
 */
public class AudioPlayer {

    private MediaPlayer mPlayer;
    private AudioBean mBean;
    private AudioPlayStatus mStatus = AudioPlayStatus.STOPED;
    private AudioPlayStatusListener mListener;

    public void setAudioPlayStatusListener(AudioPlayStatusListener listener) {
        mListener = listener;
    }

    public void start(AudioBean bean) {
        stop();
        mBean = bean;
        final MediaPlayer player = new MediaPlayer();
        mPlayer = player;
        player.setOnPreparedListener(mp -> {
            // This ignores callbacks from a player that a later start or stop has already
            // released.
            if (mp == mPlayer) {
                mp.start();
                setStatus(AudioPlayStatus.PLAYING);
            }
        });
        player.setOnCompletionListener(mp -> {
            if (mp == mPlayer) {
                stop();
            }
        });
        player.setOnErrorListener((mp, what, extra) -> {
            if (mp == mPlayer) {
                fail();
            }
            // Returning true marks the error as handled, so MediaPlayer does not also call the
            // completion listener.
            return true;
        });
        try {
            player.setDataSource(bean.getPath());
            player.prepareAsync();
        } catch (Exception e) {
            fail();
        }
    }

    public void pause() {
        if (mPlayer != null && mStatus == AudioPlayStatus.PLAYING) {
            mPlayer.pause();
            setStatus(AudioPlayStatus.PAUSE);
        }
    }

    /** Stops and releases the current clip; reports STOPED if there was one. */
    public void stop() {
        if (mPlayer != null) {
            release();
            setStatus(AudioPlayStatus.STOPED);
        }
    }

    public boolean isPlaying() {
        return mStatus == AudioPlayStatus.PLAYING;
    }

    private void fail() {
        release();
        // The status is set directly, without a STOPED callback, because the listener gets onError
        // instead.
        mStatus = AudioPlayStatus.STOPED;
        if (mListener != null) {
            mListener.onError(AudioPlayError.PLAY_ERROR, mBean.getId());
        }
    }

    private void release() {
        // mPlayer is cleared before stopping, so callbacks the old player fires afterwards fail
        // the mp == mPlayer check.
        MediaPlayer player = mPlayer;
        mPlayer = null;
        try {
            player.stop();
        } catch (IllegalStateException ignored) {
            // not started yet
        }
        player.release();
    }

    private void setStatus(AudioPlayStatus status) {
        mStatus = status;
        if (mListener != null) {
            mListener.audioPlayStatus(status, mBean.getId());
        }
    }
}
