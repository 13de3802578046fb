/*
 * openActivity packs the partner's data into intent extras, and onCreate reads them back. For a
 * positive delay it shows an intro panel and posts startDate after that delay; otherwise it starts
 * at once. startDate swaps the intro for a FastBlindDateFragment built from the same extras, but
 * it defers itself through mStartPending when the activity is finishing or its state is saved, and
 * onResume retries it. onResume and onPause open and close the fragment's voice, and once the
 * fragment exists back presses go to its exitDate.
 */
package com.yy.leopard.business.fastqa.boy.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.youyuan.engine.core.imageloader.ImageLoadManager;
import com.yy.leopard.R;
import com.yy.leopard.business.fastqa.boy.fragment.FastBlindDateFragment;

/**
 * The 1v1 date screen: shows the partner (her picture, portrait, name and age) for "delay" ms,
 * then the date itself ({@link FastBlindDateFragment}) with her id, portrait, name and the source
 * the date was opened from.
 */
public class FastQaActivity extends AppCompatActivity {

    private FastBlindDateFragment mFragment;
    /**
     * Set when startDate could not commit; onResume calls startDate again and clears it on
     * success.
     */
    private boolean mStartPending;

    public static void openActivity(Activity activity, String uid, String nickname, String icon, int delay, int source,
                                    String image, int age) {
        Intent intent = new Intent(activity, FastQaActivity.class);
        intent.putExtra("uid", uid);
        intent.putExtra("nickname", nickname);
        intent.putExtra("icon", icon);
        intent.putExtra("delay", delay);
        intent.putExtra("source", source);
        intent.putExtra("image", image);
        intent.putExtra("age", age);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fast_qa);
        Intent intent = getIntent();
        int delay = intent.getIntExtra("delay", 0);
        // A delay of 0 or less skips the intro; for example, a delay of 1500 keeps the panel up
        // for 1.5 s.
        if (delay > 0) {
            findViewById(R.id.ll_fastqa_intro).setVisibility(View.VISIBLE);
            ImageLoadManager.getInstance().displayImage(this, intent.getStringExtra("image"), (ImageView) findViewById(R.id.iv_fastqa_intro_img));
            ImageLoadManager.getInstance().displayImage(this, intent.getStringExtra("icon"), (ImageView) findViewById(R.id.iv_fastqa_intro_icon));
            ((TextView) findViewById(R.id.tv_fastqa_intro_name)).setText(getString(R.string.fastqa_intro,
                    intent.getStringExtra("nickname"), intent.getIntExtra("age", 0)));
            // Posted on the intro view, so startDate runs on the main thread after delay ms.
            findViewById(R.id.ll_fastqa_intro).postDelayed(this::startDate, delay);
        } else {
            startDate();
        }
    }

    private void startDate() {
        // Committing a transaction after the state is saved throws IllegalStateException, so the
        // start waits for the next onResume instead.
        if (isFinishing() || getSupportFragmentManager().isStateSaved()) {
            mStartPending = true;
            return;
        }
        mStartPending = false;
        findViewById(R.id.ll_fastqa_intro).setVisibility(View.GONE);
        Intent intent = getIntent();
        Bundle args = new Bundle();
        args.putString("USER_ID", intent.getStringExtra("uid"));
        args.putString("USER_ICON", intent.getStringExtra("icon"));
        args.putString("USER_NAME", intent.getStringExtra("nickname"));
        args.putInt("SOURCE", intent.getIntExtra("source", 0));
        mFragment = new FastBlindDateFragment();
        mFragment.setArguments(args);
        // replace keeps only one date fragment in the container.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_fastqa_content, mFragment).commit();
    }

    @Override
    public void onBackPressed() {
        if (mFragment != null) {
            // Back does not close the screen directly once the date exists; the fragment handles
            // it with code 4.
            mFragment.exitDate(4);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Picks up a start that was deferred while the state was saved.
        if (mStartPending) {
            startDate();
        }
        // mFragment is assigned before its commit runs, so the isAdded check keeps the voice calls
        // off a fragment not yet attached.
        if (mFragment != null && mFragment.isAdded()) {
            mFragment.openVoice();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mFragment != null && mFragment.isAdded()) {
            mFragment.closeVoice();
        }
    }
}
