/*
 * Settings screen with a single switch for message reminders, kept in step with the server and
 * with local preferences. The switch starts from the stored warn type (1 means on), and each
 * change sends setMsgWarnType with 1 or 0. The activity receives the answer itself: only isSucceed
 * 1 stores the new value, while a null object, any other isSucceed value or a failure flips the
 * switch back.
 */
package com.app.ui.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import com.app.R;
import com.app.api.RequestApiData;
import com.app.model.request.SetMsgWarnTypeRequest;
import com.app.model.response.SetMsgWarnTypeResponse;
import com.app.ui.YYBaseActivity;
import com.app.util.Tools;
import com.app.util.cache.YYPreferences;
import com.app.widget.SwitchView;
import com.wbtech.ums.UmsAgent;
import com.yy.ui.fragment.ActionBarFragment;
import com.yy.util.net.NewHttpResponeCallBack;
import com.yy.widget.LoadingDialog;

/**
 * 提醒设置
 */
public class ExitMsgWarnActivity extends YYBaseActivity implements NewHttpResponeCallBack{
	
	/**
	 * After a change, this switch holds the requested state; onSuccess stores that state and
	 * resetSwitch flips it back.
	 */
	private SwitchView pushSwitchView ;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.exit_msg_warn_layout);
		final ActionBarFragment actionBarFragment = (ActionBarFragment) getSupportFragmentManager().findFragmentById(R.id.action_bar_fragment);
		actionBarFragment.setLeftBtnImage(R.drawable.btn_back_selector, new ActionBarFragment.IActionBarLeftOnClickListener() {
			@Override
			public void onClick(View v) {
				UmsAgent.onCBtn(mContext, "btnBack");
				ExitMsgWarnActivity.this.finish();
			}
		});
		actionBarFragment.setTitleName("消息提醒");
		pushSwitchView = (SwitchView) findViewById(R.id.exit_msg_sv);
		int currentType = YYPreferences.getInstance().getMsgWarnType();
		pushSwitchView.setSwitchStatus(currentType == 1 ? true : false );
		pushSwitchView.setOnSwitchChangeListener(new SwitchView.OnSwitchChangeListener() {
			@Override
			public void onSwitchChanged(boolean isOpen) {
				RequestApiData.getInstance().setMsgWarnType(new SetMsgWarnTypeRequest(isOpen ? 1 : 0),SetMsgWarnTypeResponse.class,ExitMsgWarnActivity.this);
		 }});
	}
	
	@Override
	public void onResponeStart(final String apiName) {
		// The loading dialog is shown only for the warn-type request. A back-cancel then removes
		// that request's pending task, so no answer is handled for it.
		if("/setting/setMsgWarnType".equals(apiName)){
			showLoadingDialog("请稍后");
		}
		LoadingDialog loadingDialog = getLoadingDialog();
		if (loadingDialog != null){
			loadingDialog.setOnBackCancelListener(new LoadingDialog.IOnBackCancelListener() {
				@Override
				public void onBackCancel(DialogInterface dialog) {
					if("/setting/setMsgWarnType".equals(apiName)){
						RequestApiData.getInstance().removeAsyncTask(ExitMsgWarnActivity.this,apiName);
					}
				}
			});
		}
	}
	@Override
	public void onLoading(String strUrl, long count, long current) {
		
	}

	@Override
	public void onSuccess(final String apiName, Object object) {
		// The dialog is dismissed before the result is checked, so it closes on every outcome.
		dismissLoadingDialog();
		if("/setting/setMsgWarnType".equals(apiName)){
			if(object==null){
				resetSwitch();
			}else if(object instanceof SetMsgWarnTypeResponse){
				SetMsgWarnTypeResponse msgWarnTypeResponse = (SetMsgWarnTypeResponse) object;
				if(msgWarnTypeResponse.getIsSucceed()==1){
					// The stored type is taken from the switch, which already shows the state that
					// was requested.
					YYPreferences.getInstance().setMsgWarnType(pushSwitchView.getSwitchStatus() ? 1: 0);
				}else{
					resetSwitch();
				}
			}
		}
		// The finished task is removed on every success, whatever the response held.
		RequestApiData.getInstance().removeAsyncTask(this,apiName);
	}
	
	@Override
	public void onFailure(String apiName, Throwable error, int errorNo, String strMsg) {
		dismissLoadingDialog();
		resetSwitch();
	}

	/**
	 * Shows a retry toast and inverts the switch: on becomes off and off becomes on, which
	 * restores the state from before the failed request.
	 */
	private void resetSwitch() {
		Tools.showToast("请检查网络，稍后重试");
		int currentType = pushSwitchView.getSwitchStatus() ? 1 : 0 ;
		pushSwitchView.setSwitchStatus(currentType != 0 ?false  : true);
	}
	

}
