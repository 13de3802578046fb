package com.yy.leopard.widget.videoplayermanager;

/**
 * What a video view reports about its playback, always on the main thread.
 */
public interface MainThreadMediaPlayerListener {

    void onVideoPreparedMainThread();

    void onVideoCompletionMainThread();

    void onVideoStoppedMainThread();

    void onVideoSizeChangedMainThread(int width, int height);

    void onVideoRenderingStart();

    void onErrorMainThread(int what, String extra);
}
