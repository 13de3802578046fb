/*
 * Holds one process-wide instance that remembers the view now playing, so starting a video in any
 * view first stops the one that played before.
 */
package com.yy.leopard.widget.videoplayermanager.manager;

import com.yy.leopard.widget.videoplayermanager.ui.VideoPlayerView;

/**
 * The app's one video player manager: it remembers the view that plays.
 */
public class SingleVideoPlayerManager implements VideoPlayerManager {

    private static final SingleVideoPlayerManager INSTANCE = new SingleVideoPlayerManager();

    private VideoPlayerView mCurrent;

    public static VideoPlayerManager getInstance() {
        return INSTANCE;
    }

    @Override
    public void stopAnyPlayback() {
        if (mCurrent != null) {
            VideoPlayerView view = mCurrent;
            // mCurrent is cleared before stopPlayback runs, so code called from that stop sees no
            // current view.
            mCurrent = null;
            view.stopPlayback();
        }
    }

    @Override
    public void playNewVideo(VideoPlayerView view, String url) {
        stopAnyPlayback();
        mCurrent = view;
        view.play(url);
    }
}
