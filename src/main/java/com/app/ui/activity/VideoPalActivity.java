/*
 * Hosts a screen whose layout contains a VideoPalFragment, found once right after the layout is
 * set. It can also open VideoGirlExtractActivity, passing the videopal_pay_layout resource id as
 * the int extra "layoutIds".
 */
package com.app.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import com.app.AppResources;
import com.app.ui.YYBaseActivity;
import com.app.ui.fragment.VideoPalFragment;

/**
 * 视频伴侣
 */
public class VideoPalActivity extends YYBaseActivity {

    private VideoPalFragment videoFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AppResources.layout.video_pal_layout);
        initView();
    }

    private void initView() {
        // findFragmentById only finds the fragment after setContentView has inflated the layout,
        // so initView must run after it.
        videoFragment = (VideoPalFragment) getSupportFragmentManager().findFragmentById(AppResources.id.id_video_pal_fragment);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    public void showVideoGirlExtractyActivity(){
        Intent intent = new Intent(mContext, VideoGirlExtractActivity.class);
        intent.putExtra("layoutIds",AppResources.layout.videopal_pay_layout);
        startActivity(intent);
    }
}
