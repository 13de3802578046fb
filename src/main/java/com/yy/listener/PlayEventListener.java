package com.yy.listener;

import android.media.MediaPlayer;

/**
 * Events of a media player, plus a call to return the player's controls to the idle look.
 */
public interface PlayEventListener extends MediaPlayer.OnCompletionListener, MediaPlayer.OnInfoListener,
        MediaPlayer.OnBufferingUpdateListener, MediaPlayer.OnErrorListener {

    void rebackDefaultStatus();
}
