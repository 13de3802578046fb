package com.yy.leopard.business.space;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.FrameLayout;

import com.quabevo.hymvideoview.AliMediaController;
import com.quabevo.hymvideoview.AliTextureVideoView;

/**
 * A video of the profile gallery full screen, with the player controller (play, pause, seek,
 * replay, the loading and error overlays). Leaving the screen pauses it; coming back resumes it if
 * it was playing.
 */
public class SpaceVideoActivity extends AppCompatActivity {

    private AliTextureVideoView mVideo;
    private boolean mResume;

    public static void openActivity(Activity activity, String url) {
        activity.startActivity(new Intent(activity, SpaceVideoActivity.class).putExtra("url", url));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        mVideo = new AliTextureVideoView(this);
        AliMediaController controller = new AliMediaController(this);
        root.addView(mVideo);
        root.addView(controller);
        setContentView(root);
        mVideo.setAliMediaController(controller);
        mVideo.setVideoPath(getIntent().getStringExtra("url"), false, true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mResume) {
            mVideo.start();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        mResume = mVideo.isPlaying();
        mVideo.pause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mVideo.releasePlayer();
    }
}
