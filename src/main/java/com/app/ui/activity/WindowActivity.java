/*
 * Shows a push-message popup that can appear over the lock screen and wake the display. onCreate
 * sets the window flags, fills the app-name and title views from the launch intent, then registers
 * a receiver for "com.lbs.windowInfo" broadcasts. While the popup is open, those broadcasts
 * overwrite the title and content text. Tapping the body opens WelcomeActivity with
 * from=pushNewMessage and closes the popup; the close button only finishes it. onDestroy
 * unregisters the receiver.
 */
package com.app.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.R;
import com.app.YYApplication;
import com.app.ui.YYBaseActivity;
import com.yy.util.string.StringUtils;

/**
 * 消息推送弹出对话框
 */
public class WindowActivity extends YYBaseActivity{
	
	private LinearLayout ll_window_body;
	private TextView tv_window_app_name;
	private TextView tv_window_name;
	private TextView tv_window_content;
	private TextView tv_window_close;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// These flags let the window show above the keyguard and dismiss a non-secure one. They
		// also turn the screen on and keep it on while this activity is visible.
		getWindow().addFlags(
				WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
						| WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
						| WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
						| WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		setContentView(R.layout.window_activity);
		initView();
		
		IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.lbs.windowInfo");
        // The export flag argument exists from API 33. RECEIVER_NOT_EXPORTED stops broadcasts sent
        // from other apps from reaching this receiver.
        if (Build.VERSION.SDK_INT >= 33) {
        	registerReceiver(mReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
        	registerReceiver(mReceiver, intentFilter);
        }
	}

	private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
        	String action = intent.getAction();
    		// Only non-empty extras overwrite a view. A broadcast that carries only "content"
    		// keeps the current title.
    		if ("com.lbs.windowInfo".equals(action)){
    			String text = intent.getStringExtra("text");
    			String content = intent.getStringExtra("content");
    			if(!StringUtils.isEmpty(text)) {
    				tv_window_name.setText(text);
    			}
    			if(!StringUtils.isEmpty(content)){
    				tv_window_content.setText(content);
    			}
            }
        }
    };

	private void initView() {
		String text =  getIntent().getStringExtra("text");
		getIntent().getStringExtra("content");
		String appName = YYApplication.getInstance().getAppName();
		ll_window_body = (LinearLayout)findViewById(R.id.ll_window_body);
		tv_window_app_name = (TextView)findViewById(R.id.tv_window_app_name);
		tv_window_name = (TextView)findViewById(R.id.tv_window_name);
		tv_window_content = (TextView)findViewById(R.id.tv_window_content);
		tv_window_close = (TextView)findViewById(R.id.tv_window_close);
		
		if(!StringUtils.isEmpty(appName)) {
			// The suffix is appended to the app name, so "Foo" is shown as "Foo消息". An empty name
			// leaves the layout's text in place.
			tv_window_app_name.setText(appName+"消息");
		}
		
		if(!StringUtils.isEmpty(text)) {
			tv_window_name.setText(text);
		}
		ll_window_body.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The flag "from" tells WelcomeActivity that it was opened from a push message.
				Intent i = new Intent(WindowActivity.this,WelcomeActivity.class);
				i.putExtra("from","pushNewMessage");
				startActivity(i);
				finish();
			}
		});
		
		tv_window_close.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if(mReceiver != null){
			// unregisterReceiver throws if the receiver is not registered, so the error is
			// swallowed. Nulling the field prevents a second attempt.
			try{
				unregisterReceiver(mReceiver);
			}catch(Exception e){
				//ignore
			}
			mReceiver = null;
		}
	}
}
