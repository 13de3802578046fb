/*
 * Makes a VideoView the whole content, gives it a MediaController for the player's controls, then
 * sets the URI from the extra and asks it to start at once.
 */
package com.app.ui.activity;

import android.net.Uri;
import android.os.Bundle;
import android.widget.MediaController;
import android.widget.VideoView;

import com.app.ui.YYBaseActivity;

/**
 * Plays the video of "videoUrl" full screen with the player's controls.
 */
public class VideoActivity extends YYBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        VideoView video = new VideoView(this);
        setContentView(video);
        video.setMediaController(new MediaController(this));
        video.setVideoURI(Uri.parse(getIntent().getStringExtra("videoUrl")));
        video.start();
    }
}
