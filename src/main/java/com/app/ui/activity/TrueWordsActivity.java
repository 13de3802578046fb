/*
 * Shows one question from a list the server returns, lets the user pick another in a picker
 * dialog, and sends the question on screen. onCreate requests the list, and onSuccess fills in the
 * first question and grays out sending if one was already sent. index holds the picked position,
 * shared by the picker and the re-show on each tap. In onSuccess, a sendTrueWord response opens a
 * result dialog whose "sendOk" reply disables sending.
 */
package com.app.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.R;
import com.app.api.RequestApiData;
import com.app.model.request.SendTrueWordRequest;
import com.app.model.response.GetTrueWordInfoResponse;
import com.app.model.response.SendIsSucceedResponse;
import com.app.ui.YYBaseActivity;
import com.app.util.Tools;
import com.app.widget.dialog.ChangeTrueWordDialog;
import com.app.widget.dialog.CustomDialog;
import com.yy.ui.fragment.ActionBarFragment;
import com.yy.util.net.NewHttpResponeCallBack;

import java.util.List;

public class TrueWordsActivity extends YYBaseActivity implements NewHttpResponeCallBack{
	private Button sendBtn;
	private TextView text;
	private RelativeLayout rlMore;
	private List<String> listTrueWords;
	/**
	 * Position of the shown question; it starts at 0, matching the first question shown once the
	 * list arrives.
	 */
	private int index;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_true_words);
		initActionBar();
		initData();
		initView();
	}

	private void initData() {
		RequestApiData.getInstance().getTrueWordInfo(GetTrueWordInfoResponse.class,TrueWordsActivity.this);
	}

	private void initView(){
		rlMore = (RelativeLayout) findViewById(R.id.rl_more);
		text = (TextView) findViewById(R.id.text);
		sendBtn = (Button) findViewById(R.id.btn_send);
		rlMore.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View view) {
				if(listTrueWords!=null && !listTrueWords.isEmpty()){
					// The chosen question is shown again before the picker opens. The picker's
					// listener then replaces it with the new choice.
					text.setText(listTrueWords.get(index));
					// The picker opens at index, and its listener stores the new position so the
					// next tap opens there.
					String[] list = getStringArrData(listTrueWords);
					final ChangeTrueWordDialog changeTrueWordDialog = ChangeTrueWordDialog.newInstance(list, "真心话问题", index);
					changeTrueWordDialog.show(getSupportFragmentManager(), "dialog");
					changeTrueWordDialog.setOnCompleteListener(new ChangeTrueWordDialog.OnCompleteListener() {
						
						@Override
						public void onComplete(String trueWord, int inHeightIndex) {
							text.setText(trueWord);
							index = inHeightIndex;
							
						}
					});
				}
				
			}
		});
		sendBtn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View view) {
				// Sends whatever text is on screen; before the list arrives, that is the layout's
				// own text.
				RequestApiData.getInstance().sendTrueWord(new SendTrueWordRequest(text.getText().toString()), SendIsSucceedResponse.class, TrueWordsActivity.this);
			}
		});
	}
	
	private void initActionBar() {
		ActionBarFragment actionBarFragment = (ActionBarFragment) getSupportFragmentManager().findFragmentById(R.id.bar_fragment);
		actionBarFragment.setLeftBtnImage(R.drawable.btn_back_selector, new ActionBarFragment.IActionBarLeftOnClickListener() {
			@Override
			public void onClick(View view) {
				finish();
			}
		});
		if (actionBarFragment != null) {
			actionBarFragment.setTitleName("无节操真心话");
		}
	}


	@Override
	public void onResponeStart(String apiName) {
		showLoadingDialog("正在加载...");
	}

	@Override
	public void onLoading(String apiName, long count, long current) {
		
	}

	@Override
	public void onSuccess(String apiName, Object object) {
		if("/privilege/getTrueWordInfo".equals(apiName)){
			if(object instanceof GetTrueWordInfoResponse){
				GetTrueWordInfoResponse response = (GetTrueWordInfoResponse) object;
				if(response!=null){
					if(response.getHasSend()==1){//已经发送真心话
						// The list is still loaded, so the picker keeps working while sending
						// stays disabled.
						sendBtn.setClickable(false);
						sendBtn.setBackgroundResource(R.drawable.bg_round_gray);
					}
					listTrueWords = response.getListTrueWords();
					// The first question is shown only when the returned list holds at least one.
					if(listTrueWords!=null && !listTrueWords.isEmpty()){
						text.setText(listTrueWords.get(0));
					}
				}
			}
		}
		else if("/privilege/sendTrueWord".equals(apiName)){
			// For this response, a result dialog opens; if it reports "sendOk", sending is
			// disabled the same way as when a question was already sent.
			SendIsSucceedResponse response = (SendIsSucceedResponse) object;
			if(response!=null){
				CustomDialog.getInstance(CustomDialog.DialogType.SENDTRUEWORD_DIALOG, response).show(getSupportFragmentManager()); 
				CustomDialog.getInstance(CustomDialog.DialogType.SENDTRUEWORD_DIALOG, response).setMyDialogFragmentListener(new CustomDialog.MyDialogFragmentListener() {
					
					@Override
					public void sendDataToActivity(String data) {
						if(data.equals("sendOk")){
							sendBtn.setClickable(false);
							sendBtn.setBackgroundResource(R.drawable.bg_round_gray);
						}
					}
				});
			}
		}
		// Runs after both branches and for any other api name, closing the loading dialog from
		// onResponeStart.
		dismissLoadingDialog();
	}

	@Override
	public void onFailure(String apiName, Throwable t, int errorNo, String strMsg) {
		if(!TextUtils.isEmpty(strMsg)){
			Tools.showToast(strMsg);
		}
		dismissLoadingDialog();
	}


	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Both the getTrueWordInfo and the sendTrueWord tasks are removed.
		RequestApiData.getInstance().removeAsyncTask(this, "/privilege/getTrueWordInfo");
		RequestApiData.getInstance().removeAsyncTask(this, "/privilege/sendTrueWord");
	}
	
	/**
	 * Copies the list into an array in the same order for the picker dialog; an empty list gives
	 * an empty array.
	 */
	public  String[] getStringArrData(List<String> list){
		String[] strArr = new String[list.size()];
		for(int i = 0;i< list.size();i++){
			strArr[i] = list.get(i);
		}
		return strArr;
	}
}
