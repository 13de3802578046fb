package com.yy.leopard.widget.videoplayermanager.manager;

import com.yy.leopard.widget.videoplayermanager.ui.VideoPlayerView;

/**
 * Plays one video at a time: {@link #a()} stops whatever plays, {@link #a(VideoPlayerView, String)}
 * plays a URL in a view, stopping the one before.
 */
public interface VideoPlayerManager {

    void a();

    void a(VideoPlayerView view, String url);
}
