package com.yy.audio;

import android.media.MediaPlayer;

/**
 * Told when a voice message stops playing, so that its row can return to the idle look.
 */
public interface AudioPlayCallback extends MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener {

    void rebackDefaultStatus();
}
