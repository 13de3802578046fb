/*
 * Shows a short-lived top banner for a user taken from a serialized "userBase" extra: nickname,
 * age, height and a thumbnail. onCreate runs in a set order: inflate the layout, decode the
 * fallback bitmap, read the user, bind views and data, register the "com.lbs.windowInfo" receiver,
 * then start an 8-second timer that finishes the activity. A broadcast replaces the shared
 * userBase field and redraws the views. A null user at any point closes the banner. onDestroy
 * unregisters the receiver and cancels the pending timer.
 */
package com.app.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.R;
import com.app.YYApplication;
import com.app.model.Image;
import com.app.model.UserBase;
import com.app.ui.YYBaseActivity;
import com.yy.util.image.VolleyUtil;
import com.yy.util.string.StringUtils;

public class WindowTopActivity extends YYBaseActivity implements
		View.OnClickListener {

	private LinearLayout ll_window_top_body;
	private RelativeLayout rv_window_top;
	private ImageView iv_window_top;
	private TextView tv_window_top_name;
	private TextView tv_window_top_age;
	private TextView tv_window_top_height;
	private TextView tv_window_top_look;
	private TextView tv_window_top_close;
	private UserBase userBase;
	/**
	 * Auto-close delay in milliseconds. startLocking runs only from onCreate, so a broadcast
	 * refresh does not restart the 8-second countdown.
	 */
	private final int TIME = 8000;
	private Handler startLockingHandler = null;
	private Runnable startLockingRunnable = new Runnable() {

		@Override
		public void run() {// 计时
			WindowTopActivity.this.finish();
		}
	};
	private Bitmap defaultImage;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.window_top_activity);
		// The default bitmap is decoded before initView because setData uses it for non-http
		// thumbnail URLs.
		defaultImage = BitmapFactory.decodeResource(getResources(), R.drawable.user_icon_default);
		// If the extra is missing this is null, and setData, called from initView, finishes the
		// activity at once.
		userBase = (UserBase) getIntent().getSerializableExtra("userBase");
		initView();
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("com.lbs.windowInfo");
		if (Build.VERSION.SDK_INT >= 33) {
			registerReceiver(mReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
		} else {
			registerReceiver(mReceiver, intentFilter);
		}
		startLocking();
	}

	private BroadcastReceiver mReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			if ("com.lbs.windowInfo".equals(action)) {
				// A broadcast without a "userBase" extra yields null here. setData then closes the
				// banner.
				userBase = (UserBase) intent.getSerializableExtra("userBase");
				setData(userBase);
			}
		}
	};

	/**
	 * The Handler is created lazily on the calling thread's looper. Since onCreate runs on the UI
	 * thread, the runnable's finish also runs there.
	 */
	private void startLocking() {
		if (startLockingHandler == null)
			startLockingHandler = new Handler();
		startLockingHandler.postDelayed(startLockingRunnable, TIME);
	}

	private void initView() {
		ll_window_top_body = (LinearLayout) findViewById(R.id.ll_window_top_body);
		rv_window_top = (RelativeLayout) findViewById(R.id.rv_window_top);
		iv_window_top = (ImageView) findViewById(R.id.iv_window_top);
		tv_window_top_name = (TextView) findViewById(R.id.tv_window_top_name);
		tv_window_top_age = (TextView) findViewById(R.id.tv_window_top_age);
		tv_window_top_height = (TextView) findViewById(R.id.tv_window_top_height);
		tv_window_top_look = (TextView) findViewById(R.id.tv_window_top_look);
		tv_window_top_close = (TextView) findViewById(R.id.tv_window_top_close);
		ll_window_top_body.setOnClickListener(this);
		rv_window_top.setOnClickListener(this);
		tv_window_top_look.setOnClickListener(this);
		tv_window_top_close.setOnClickListener(this);
		setData(userBase);
	}

	private void setData(UserBase userBase) {
		// Each call overwrites the text views. A user without an Image, or with an empty thumbnail
		// URL, keeps whatever picture the view already showed.
		if (userBase != null) {
			tv_window_top_name.setText(userBase.getNickName());
			// Age and height are concatenated with their units; for example, 25 and "170" become
			// "25岁" and "170cm".
			tv_window_top_age.setText(userBase.getAge() + "岁");
			tv_window_top_height.setText(userBase.getHeight() + "cm");
			Image image = userBase.getImage();
			if (image != null) {
				// Width and height both read header_height, so the loader is asked for a square
				// image.
				final int viewWidth = (int) getResources().getDimension(
						R.dimen.header_height);
				final int viewHeight = (int) getResources().getDimension(
						R.dimen.header_height);
				String urlThumb = image.getThumbnailUrl();
				if (!StringUtils.isEmpty(urlThumb)) {
					// startsWith("http") accepts both http and https URLs. The tag records which
					// URL the view is loading.
					if (urlThumb.startsWith("http")) {
						iv_window_top.setTag(urlThumb);
						YYApplication.getInstance().getImageLoader()
								.get(urlThumb,
										VolleyUtil.getImageListener(iv_window_top),
										viewWidth, viewHeight);
					} else {
						iv_window_top.setImageBitmap(defaultImage);
					}
				}
			}
		} else {
			finish();
		}
	}

	@Override
	public void onClick(View v) {
		// The background and close button only dismiss. The banner widget and the view-now button
		// open WelcomeActivity first and then dismiss.
		switch (v.getId()) {
		case R.id.ll_window_top_body:// 背景
		case R.id.tv_window_top_close:// 关闭按钮
			finish();
			break;
		case R.id.rv_window_top:// 整个状态栏widget
		case R.id.tv_window_top_look:// 立即查看
			Intent i = new Intent(WindowTopActivity.this, WelcomeActivity.class);
			i.putExtra("from", "pushNewMessage");
			startActivity(i);
			finish();
			break;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (mReceiver != null) {
			try {
				unregisterReceiver(mReceiver);
			} catch (Exception e) {
				// ignore
			}
			mReceiver = null;
		}
		// Removing the callback stops the delayed runnable from calling finish after the activity
		// is destroyed.
		if (startLockingHandler != null) {
			if (startLockingRunnable != null) {
				startLockingHandler.removeCallbacks(startLockingRunnable);
				startLockingRunnable = null;
			}
			startLockingHandler = null;
		}
	}
}
