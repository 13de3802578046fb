package com.yy.leopard.widget.videoplayermanager.manager;

import com.yy.leopard.widget.videoplayermanager.ui.VideoPlayerView;

/**
 * Plays one video at a time: {@link #stopAnyPlayback()} stops whatever plays,
 * {@link #playNewVideo(VideoPlayerView, String)} plays a URL in a view, stopping the one before.
 */
public interface VideoPlayerManager {

    void stopAnyPlayback();

    void playNewVideo(VideoPlayerView view, String url);
}
