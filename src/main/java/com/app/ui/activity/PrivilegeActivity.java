/*
 * Shows the privilege area: it requests the theme info on create and on each resume, and onSuccess
 * fills two text lists with rule lines and wires the pretend-lover and true-words tiles. A tile
 * opens its activity directly when planType is 0 or the user is a crown VIP; otherwise it shows
 * dialog type 7, and a payOk message from that dialog requests the info again. The loading dialog
 * opened in onResponeStart is closed by onSuccess and onFailure.
 */
package com.app.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.R;
import com.app.api.RequestApiData;
import com.app.model.response.GetPrivilegeThemeInfoResponse;
import com.app.ui.YYBaseActivity;
import com.app.util.Tools;
import com.app.widget.dialog.CustomDialog;
import com.wbtech.ums.UmsAgent;
import com.yy.ui.fragment.ActionBarFragment;
import com.yy.util.net.NewHttpResponeCallBack;

import java.util.List;

public class PrivilegeActivity extends YYBaseActivity implements NewHttpResponeCallBack {
	
	private RelativeLayout pretendLoverBg;
	private RelativeLayout trueWordBg;
	private LinearLayout textLayout1;
	private LinearLayout textLayout2;
	
	/**
	 * Latest theme info; the tile listeners read this field at click time, so a refetch after
	 * payment changes what the next click does.
	 */
	private GetPrivilegeThemeInfoResponse response;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_privilege);
		
		initData();
		initActionBar();
		
		initView();
	}
	
	private void initData(){
		RequestApiData.getInstance().getPrivilegeThemeInfo(GetPrivilegeThemeInfoResponse.class, this);
	}
	
	@Override
	public void onStart() {
		super.onStart();
	}
	
	@Override
	public void onResume() {
		super.onResume();
		initData();
	}
	
	@Override
	public void onPause() {
		super.onPause();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Removes the task registered for this activity under the same path that onSuccess
		// matches.
		RequestApiData.getInstance().removeAsyncTask(this,
                "/privilege/getPrivilegeThemeInfo");
	}
	
	private void initActionBar() {
		ActionBarFragment actionBarFragment= (ActionBarFragment) getSupportFragmentManager().findFragmentById(R.id.bar_fragment);   
		actionBarFragment.setLeftBtnImage(R.drawable.btn_back_selector, new ActionBarFragment.IActionBarLeftOnClickListener() {
					@Override
					public void onClick(View v) {
						PrivilegeActivity.this.finish();
					}
				});

        if(actionBarFragment != null) {
            actionBarFragment.setTitleName("特权专区");
        }
	}
	
	private void initView(){
		pretendLoverBg = (RelativeLayout)findViewById(R.id.pretendLoverBg);
		trueWordBg = (RelativeLayout)findViewById(R.id.trueWordBg);
		textLayout1 = (LinearLayout)findViewById(R.id.textLayout1);
		textLayout2 = (LinearLayout)findViewById(R.id.textLayout2);
	}

	@Override
	public void onResponeStart(String apiName) {
		// Runs for every request this activity starts, including refetches after payOk.
		showLoadingDialog("正在加载...");
	}

	@Override
	public void onLoading(String apiName, long count, long current) {
	}

	@Override
	public void onSuccess(String apiName, Object object) {
		if("/privilege/getPrivilegeThemeInfo".equals(apiName) && object instanceof GetPrivilegeThemeInfoResponse){
			response = (GetPrivilegeThemeInfoResponse) object;
			
			// At least two rule lists are required: index 0 fills textLayout1 and index 1 fills
			// textLayout2.
			List<List<String>> listRule = response.getListRule(); // 两个部分的说明文字
			List<String> list1 = listRule.get(0);
			List<String> list2 = listRule.get(1);
			
			// Clearing first keeps repeated responses, one per resume, from stacking duplicate
			// lines.
			textLayout1.removeAllViews();
			textLayout2.removeAllViews();
			for (int i = 0; i < list1.size(); i++) {
				TextView tv = new TextView(mContext);
				tv.setTextSize(10);
				tv.setTextColor(Color.parseColor("#666666"));
				// Each rule becomes one 10 sp grey line prefixed with a middle dot.
				tv.setText("·" + list1.get(i));
				textLayout1.addView(tv);
			}
			for (int i = 0; i < list2.size(); i++) {
				TextView tv = new TextView(mContext);
				tv.setTextSize(10);
				tv.setTextColor(Color.parseColor("#666666"));
				tv.setText("·" + list2.get(i));
				textLayout2.addView(tv);
			}
			
			pretendLoverBg.setOnClickListener(new View.OnClickListener(){

				@Override
				public void onClick(View v) {
					UmsAgent.onCBtn(mContext, "privilegeClickPretendLover");
					
					if(response!=null){
						// Worked cases: planType 0 opens the screen whatever the VIP flag;
						// planType 1 with isCrownVip 0 shows the dialog; planType 1 with
						// isCrownVip 1 opens the screen.
						if(response.getPlanType()==0){
							startActivity(new Intent(mContext, PretendLoverActivity.class));
						}else if(response.getIsCrownVip()==0){
							// 不是皇冠会员时弹出开通对话框
							CustomDialog dialog = CustomDialog.getInstance(7, response);
							dialog.show(getSupportFragmentManager());
							dialog.setMyDialogFragmentListener(new CustomDialog.MyDialogFragmentListener() {
								@Override
								public void sendDataToActivity(String message) {
									// Only the exact message payOk triggers a refetch; any other
									// message leaves response unchanged.
									if (message.equals("payOk")) {
										initData();
									}
								}
							});
						}else{
							startActivity(new Intent(mContext, PretendLoverActivity.class));
						}
						
					}
					
				}
				
			});
			
			trueWordBg.setOnClickListener(new View.OnClickListener(){

				@Override
				public void onClick(View v) {
					UmsAgent.onCBtn(mContext, "privilegeClickTrueWord");
					if(response!=null){
						// Same gating as the pretend-lover tile, but it leads to
						// TrueWordsActivity.
						if(response.getPlanType()==0){
							startActivity(new Intent(mContext, TrueWordsActivity.class));
						}else if(response.getIsCrownVip()==0){
							// 不是皇冠会员时弹出开通对话框
							CustomDialog dialog = CustomDialog.getInstance(7, response);
							dialog.show(getSupportFragmentManager());
							dialog.setMyDialogFragmentListener(new CustomDialog.MyDialogFragmentListener() {
								@Override
								public void sendDataToActivity(String message) {
									if (message.equals("payOk")) {
										initData();
									}
								}
							});
						}else{
							startActivity(new Intent(mContext, TrueWordsActivity.class));
						}
						
					}
					
					
				}
				
			});
			
		}
			
		// Runs for every apiName, so the loading dialog closes even for responses this method does
		// not handle.
		dismissLoadingDialog();
	}

	@Override
	public void onFailure(String apiName, Throwable t, int errorNo, String strMsg) {
		// The dialog is closed even when strMsg is empty and no toast appears.
		if (!TextUtils.isEmpty(strMsg))
			Tools.showToast(strMsg);
		dismissLoadingDialog();
	}

}
