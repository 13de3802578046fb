/*
 * Records a voice clip while the record button is held, uploads it, and plays back either the
 * local recording or the voice URL from the shared reply configuration. The "from" extra picks one
 * of four layouts. It also decides which analytics event fires after a successful upload and
 * whether the screen then closes. One field, tag, drives the touch handler: RECORD opens the
 * record dialog, PLAY starts playback and switches to STOP, and STOP halts playback and switches
 * back to PLAY. A finished recording arrives as an event-bus message and starts the upload, and
 * the HTTP callbacks then write the reply configuration's voice URL, which initViewData reads to
 * choose the starting state.
 */
package com.app.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.app.R;
import com.app.YYApplication;
import com.app.api.RequestApiData;
import com.app.event.EventPlayStatus;
import com.app.event.EventRecordComplete;
import com.app.event.EventRecordStatus;
import com.app.event.EventVoiceRecording;
import com.app.event.WomanVoiceUploadDialogEvent;
import com.app.model.Image;
import com.app.model.ReplyCfg;
import com.app.model.User;
import com.app.model.request.SetReplyRequest;
import com.app.model.request.UploadVoiceRequest;
import com.app.model.response.GetConfigInfoResponse;
import com.app.model.response.SetReplyResponse;
import com.app.model.response.UploadVoiceResponse;
import com.app.ui.MediaPlayerActivity;
import com.app.util.EventBusHelper;
import com.app.util.Tools;
import com.app.util.cache.YYPreferences;
import com.app.util.voice.RecordFileOperator;
import com.app.util.voice.RecordOperator;
import com.app.widget.RecordVoiceDialog;
import com.wbtech.ums.UmsAgent;
import com.yy.listener.PlayEventListener;
import com.yy.ui.fragment.ActionBarFragment;
import com.yy.util.LogUtils;
import com.yy.util.image.VolleyUtil;
import com.yy.util.net.NewHttpResponeCallBack;
import com.yy.util.string.StringUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Random;

public class TranscribeVoiceActivity extends MediaPlayerActivity implements View.OnClickListener, PlayEventListener, NewHttpResponeCallBack {
	
	private ImageButton recordVoiceBtn;
	private Button recordAgainBtn;
	/**
	 * The three button states; setRecordVoiceBtn stores one of them in tag and shows the matching
	 * drawable.
	 */
	private final static  int RECORD = 1;
	private final static int PLAY = 2;
	private final static int STOP = 3;
	private int tag = RECORD;
	private Toast toastRemaining;
	/**
	 * Created lazily by record() and dismissed on ACTION_UP, so lifting the finger closes the
	 * dialog opened by the press.
	 */
	private RecordVoiceDialog dialog;
	/**
	 * Kept from the completion event so that the upload and the later success handler use the same
	 * file path and duration.
	 */
	private EventRecordComplete recordEvent;
	/**
	 * Compared with EventPlayStatus.fileId to tell a preview playback from ordinary playback.
	 */
	private String localFileId = "testVoiceId";	
	private String mViewFrom;
	/**
	 * When false, onCompletion, onError and rebackDefaultStatus reset the button state; the touch
	 * handler sets it to false before each play().
	 */
	private boolean playLocal = false;
private String[]	messageList;
	private ImageView mUserIcon;
	private User mUser;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent i = getIntent();
		mViewFrom = i.getStringExtra("from");
		// These five sources share the avatar layout; the rest of the branch only loads the
		// current user's thumbnail.
		if("avoidAskForPhotos".equals(mViewFrom)||"avoidSayHello".equals(mViewFrom)
				||"avoidNoHead".equals(mViewFrom)||"avoidHongNiang".equals(mViewFrom)||
				"avoidSayHelloThree".equals(mViewFrom)) {
			setContentView(R.layout.head_user);
			mUser = YYApplication.getInstance().getCurrentUser();
			if(mUser!=null){
				mUserIcon = (ImageView) findViewById(R.id.head_img);
				Image image = mUser.getImage();
				if (image != null) {
					String url = image.getThumbnailUrl();
					// && binds tighter than ||, so the avatar loads when getIsMain() is 10, or
					// when the URL is non-empty and contains headcheck.jpg.
					if (image.getIsMain() == 10 ||  !StringUtils.isEmpty(url) && url.contains("headcheck.jpg")) {
						setHeadImage(url);
					}
				}
			}
		}
		else if("otherSpaceImage".equals(mViewFrom)||"yuanfenvoice".equals(mViewFrom)||"registFirst".equals(mViewFrom)){
			setContentView(R.layout.activity_voice_view);
			messageList=getResources().getStringArray(R.array.transtion_voice_me);
			Random r = new Random();
			// nextInt(n) returns 0 to n-1, so with five messages the index is 0 to 4; an empty
			// array makes nextInt throw.
			int index=r.nextInt(messageList.length);
			if(index>=messageList.length){
				index=0;
			}
			String ranString=messageList[index];
			TextView message = (TextView) findViewById(R.id.message);
			message.setText(ranString);
		}
		else if ("mySpaceVoice".equals(mViewFrom)) {
			setContentView(R.layout.activity_transcribevoice_my_space);
			TextView hinitView = (TextView) findViewById(R.id.hinit_view);
			User user=YYApplication.getInstance().getCurrentUser();
			// Gender 0 picks the first hint text; any other gender, or no current user, picks the
			// second.
			if(user!=null&&user.getGender()==0){
				hinitView.setText("说几句介绍自己的话，用声音打动她的心！");
				
			}
			else{
				hinitView.setText("说几句介绍自己的话，用声音打动他的心！");
			}
			
			messageList=getResources().getStringArray(R.array.transtion_voice_me);
			Random r = new Random();
			int index=r.nextInt(messageList.length);
			if(index>=messageList.length){
				index=0;
			}
			String ranString=messageList[index];
			TextView message = (TextView) findViewById(R.id.message);
			message.setText(ranString);
		} else {
			setContentView(R.layout.activity_transcribevoice);
		}
		// initView must run before initViewData, which uses recordAgainBtn.
		initView();
		intiActonBar();
		initViewData();
		setPlaySoundListener(this);
	}

	/**
	 * No voice URL gives RECORD with re-record hidden, and a URL gives PLAY with it shown. If the
	 * application, config or reply config is null, the button keeps the default RECORD tag and its
	 * drawable is not set.
	 */
	private void initViewData() {
		YYApplication application = YYApplication.getInstance();
		if (application != null) {
			GetConfigInfoResponse configInfo = application.getConfigInfo();
			if (configInfo != null) {
				ReplyCfg replyCfg = configInfo.getReplyCfg();
				if (replyCfg != null) {
					String voiceUrl = replyCfg.getVoiceUrl();
					if (StringUtils.isEmpty(voiceUrl)) {
						setRecordVoiceBtn(RECORD);
						recordAgainBtn.setVisibility(View.INVISIBLE);
					} else {
						setRecordVoiceBtn(PLAY);
						recordAgainBtn.setVisibility(View.VISIBLE);
						
					}
				}
			}
		}
	}

	@Override
    public void onResume() {
        super.onResume();
        try {
        	// Paired with the unregister in onStop, so record and play events reach this activity
        	// only between onResume and onStop; any exception here is ignored.
        	EventBusHelper.getDefault().register(this);
		} catch (Exception e) {
		}
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        try {
        	EventBusHelper.getDefault().unregister(this);
		} catch (Exception e) {
		}
    }
    private void intiActonBar() {
        ActionBarFragment actionBarFragment = (ActionBarFragment) getSupportFragmentManager().findFragmentById(R.id.transcribevoice_action_bar_fragment);
        // Every source except mySpaceVoice takes the title from resources.
        if(!"mySpaceVoice".equals(mViewFrom)){
        	 String actionBarName = getResources().getString(R.string.transcribevoice_actionbar_title);
             actionBarFragment.setTitleName(actionBarName);
        }
        else{
        	 actionBarFragment.setTitleName("录制语音介绍");
        }
        actionBarFragment.setLeftBtnImage(R.drawable.btn_back_selector,new ActionBarFragment.IActionBarLeftOnClickListener(){
			@Override
			public void onClick(View view) {
				UmsAgent.onCBtn(TranscribeVoiceActivity.this.mContext, "btnBack");
				finish();
			}
        });
    }
    private void initView(){
    	recordVoiceBtn = (ImageButton) findViewById(R.id.transcribe_record_button);
		recordAgainBtn = (Button) findViewById(R.id.record_again_button);
		// A touch listener rather than a click listener: pressing starts an action and releasing
		// closes the dialog.
		recordVoiceBtn.setOnTouchListener(new MyOnTouchListener());
		recordAgainBtn.setOnClickListener(this);
    }
	
	@Override
	public void onClick(View v) {
		if (R.id.transcribe_record_button == v.getId()) {
			UmsAgent.onCBtn(mContext, "recordBtnClick");
			RecordVoiceDialog dialog=new RecordVoiceDialog(this);
			dialog.show();
		} else if (R.id.record_again_button == v.getId()) {
			// mYStop sets PLAY, and the next line overrides it to RECORD, so the next press
			// records anew.
			UmsAgent.onCBtn(mContext, "recordAgainBtnClick");
			mYStop();
			setRecordVoiceBtn(RECORD);
			recordAgainBtn.setVisibility(View.GONE);
		}

	}
	/**
	 * One toast is reused, so each new status message replaces the text instead of queuing another
	 * toast.
	 */
	private void noticeAudioMsg(String msg) {
		if (toastRemaining == null) {
			toastRemaining = Toast.makeText(mContext, msg, Toast.LENGTH_SHORT);
			toastRemaining.setGravity(Gravity.CENTER, 0, 0);
		} else {
			toastRemaining.setText(msg);
		}
		toastRemaining.show();
	}
	private class MyOnTouchListener implements View.OnTouchListener{

		@SuppressLint("ClickableViewAccessibility")
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			// ACTION_DOWN dispatches on tag; ACTION_UP only closes the recording dialog; returning
			// false leaves the event unconsumed.
			switch(event.getAction()){
			case MotionEvent.ACTION_DOWN:
				switch(tag){
				case RECORD:
					// Playback is stopped first so that the player and the recorder do not run
					// together.
					if (isPlaying()) {
						stop();
					}
					record();
					break;
				case PLAY:
					playLocal=false;
					play();
					break;
				case STOP:
					mYStop();
					break;
				}
				break;
			case MotionEvent.ACTION_UP:
				if(dialog!=null&&dialog.isShowing()){
					dialog.dismiss();
				}
				
				break;
			}
			return false;
		}
		
	}
	/**
	 * The dialog gets the user id plus "temp" as the recording name; with no current user, nothing
	 * is shown.
	 */
	public void record() {
		if(dialog==null){
			dialog = new RecordVoiceDialog(this);
		}
		User user=YYApplication.getInstance().getCurrentUser();
		if(user!=null){
			dialog.show(user.getId()+"temp");
		}
	}
	/**
	 * Stops playback and sets the state to PLAY; it is used by re-record, the STOP press, play(),
	 * completion and onDestroy.
	 */
	public void mYStop() {
		stop();
		setRecordVoiceBtn(PLAY);
	}

	/**
	 * Prefers the local file built from the user id. If that path is non-empty but the file is
	 * missing, it falls back to the reply config's voice URL; for example, with no local file and
	 * a voice URL set, the remote URL plays. An empty path is passed on unchanged, and with no
	 * user nothing plays.
	 */
	public void play() {
		YYApplication application = YYApplication.getInstance();
		User user = application.getCurrentUser();
		
		if (user != null) {
			String path =  RecordFileOperator.getInstance().createFilePath(user.getId());
			if(!StringUtils.isEmpty(path)){
				File file = new File(path);
				if(!file.exists()){
					if(application!=null){
						GetConfigInfoResponse configInfo = application.getConfigInfo();
						if(configInfo!=null){
							ReplyCfg replyCfg = configInfo.getReplyCfg();
							if(replyCfg!=null){
								path = replyCfg.getVoiceUrl();
								
							}
						}
					}
				}
			}
			
			if(LogUtils.DEBUG){
				LogUtils.e("play path = "+path);
			}
			// mYStop sets PLAY, and the lines below switch the state to STOP once the new playback
			// starts.
			if (isPlaying()) {
			mYStop();
			}
			play(path);
			setRecordVoiceBtn(STOP);
		}

	}
	public void onEventMainThread(EventRecordStatus event) {
		noticeAudioMsg(event.msg);
	}
	/**
	 * auto marks a recording that ended by itself, so the dialog is closed here rather than on
	 * finger lift; every completion starts an upload.
	 */
	public void onEventMainThread(EventRecordComplete event) {
		recordEvent = event;
			if(event.auto){
				dialog.dismiss();
			}
		upLoadVoiceFile();
	}
	private void upLoadVoiceFile(){
		// Type defaults to 1 and also becomes 1 when the reply config's type is 0; any other type
		// is used as it is.
		int type = 1;
		GetConfigInfoResponse configInfo = YYApplication.getInstance().getConfigInfo();
		ReplyCfg replyCfg = configInfo != null ? configInfo.getReplyCfg() : null;
		if(replyCfg != null){
			if(replyCfg.getType() == 0){
				type = 1;
			}else{
				type = replyCfg.getType();
			}
		}
		File file = null;
		InputStream is = null;
		long size = 0;
		try {
			file = new File(recordEvent.filePath);
			is = new FileInputStream(file);
			// available() gives the size; if it throws, file.length() is used instead. A missing
			// file leaves the stream null and the size 0, and that is still sent.
			size = is.available();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
			size = file.length();
		}
		if (LogUtils.DEBUG) {
			LogUtils.d(size + "==========================================================");
			}
		// mySpaceVoice uploads to the voice endpoint; every other source sets the reply, which
		// also carries the type.
		if("mySpaceVoice".equals(mViewFrom)){
			RequestApiData.getInstance().uploadVoice(new UploadVoiceRequest(recordEvent.timeLength,is,"amr", size), UploadVoiceResponse.class, this);
		}
		else{
			RequestApiData.getInstance().setReply(new SetReplyRequest(type,recordEvent.timeLength,is,"amr", size), SetReplyResponse.class, this);
		}
	}
	public void onEventMainThread(EventPlayStatus event) {
		// A preview only shows a toast; any other finished playback also resets the state to PLAY.
		if(localFileId.equals(event.fileId)){
			Tools.showToast("试听完毕");
		}else{
			Tools.showToast("播放完成！！");
			setRecordVoiceBtn(PLAY);
		}
	}
	/**
	 * tag is stored before the drawable changes; a value outside the three states changes only
	 * tag.
	 */
	private void setRecordVoiceBtn(int tag){
			this.tag = tag;
		switch(tag){
		case RECORD:
			recordVoiceBtn.setBackgroundResource(R.drawable.setting_reply_audio_icon_selector);
			break;
		case PLAY:
			recordVoiceBtn.setBackgroundResource(R.drawable.play_audio_icon_selector);
			break;
		case STOP:
			recordVoiceBtn.setBackgroundResource(R.drawable.stop_audio_icon_selector);
			break;
		}
		
	}
	@Override
	protected void onDestroy() {
		// Playback is stopped and the player released before the superclass tears the activity
		// down.
		mYStop();
		release();
		super.onDestroy();
	}
	@Override
	public void onResponeStart(String apiName) {
		showLoadingDialog("正在上传...");		
	}
	@Override
	public void onLoading(String apiName, long count, long current) {
	}
	@Override
	public void onSuccess(String apiName, Object object) {
		// On success the recording is renamed with the user id, and that id becomes the reply
		// config's voice URL, so initViewData later sees a recording.
		if ("/setting/setReply".equals(apiName)) {
			if (object instanceof SetReplyResponse) {
				dismissLoadingDialog();
				
				SetReplyResponse response = (SetReplyResponse) object;
				if (response.getIsSucceed() == 1) {
					User user = YYApplication.getInstance().getCurrentUser();
					if (user != null) {
						String userId = user.getId();
						RecordOperator.updateFileName(recordEvent.filePath, userId);
						setReplyConfig(userId);
					}
					Tools.showToast("上传成功");
					// At most one of these events fires. registFirst also posts the recording
					// event and finishes, and because it is not avoidHongNiang it still runs the
					// else branch below.
					if("yuanFenActivityAD".equals(mViewFrom)){
						UmsAgent.onCBtn(this, "adVoiceSuccess");
					}
					else if("avoidNoHead".equals(mViewFrom)){
						UmsAgent.onCBtn(mContext, "noHeadSuccess");
					}
					else if("avoidAskForPhotos".equals(mViewFrom)){
						UmsAgent.onCBtn(mContext, "askPhotoSuccess");
					}
					else if("avoidSayHelloThree".equals(mViewFrom)){
						UmsAgent.onCBtn(mContext, "sayHelloThreeSuccess");
					}
					else if("otherSpaceImage".equals(mViewFrom)){
						UmsAgent.onCBtn(mContext, "previewPictureSuccess");
					}
					else if("yuanfenvoice".equals(mViewFrom)){
						UmsAgent.onCBtn(mContext, "yuanfenVoiceSuccess");
					}
					else if("registFirst".equals(mViewFrom)){
						UmsAgent.onCBtn(mContext, "registFirstSuccess");
						EventBusHelper.getDefault().post(new EventVoiceRecording(true));
						finish();
					}
					// avoidHongNiang posts and closes the screen; every other source shows
					// re-record, sets PLAY and posts the upload-dialog event.
					if("avoidHongNiang".equals(mViewFrom)){
						UmsAgent.onCBtn(this, "hnSuccess");
						EventBusHelper.getDefault().post(new EventVoiceRecording(true));
						finish();
						
					}else{
						recordAgainBtn.setVisibility(View.VISIBLE);
						setRecordVoiceBtn(PLAY);
						EventBusHelper.getDefault().post(new WomanVoiceUploadDialogEvent(true));
					}
					
				} else {
					// A failed response clears the voice URL, so initViewData would show RECORD.
					Tools.showToast("上传失败");
					setReplyConfig(null);
				}
			}
		}
		else if ("/setting/uploadVoice".equals(apiName)) {

			if(object instanceof UploadVoiceResponse){
				UploadVoiceResponse response = (UploadVoiceResponse) object;
				if (response.getIsSucceed() == 1) {
					User user = YYApplication.getInstance().getCurrentUser();
					if (user != null) {
						String userId = user.getId();
						RecordOperator.updateFileName(recordEvent.filePath, userId);
						setReplyConfig(userId);
					}
					Tools.showToast("上传成功");
					dismissLoadingDialog();
					// The config now holds the user id, so re-reading it switches to PLAY and
					// shows re-record.
					initViewData();
					
				} else {
					Tools.showToast("上传失败");
					setReplyConfig(null);
					dismissLoadingDialog();
				}
				
			}
		}
	}
	@Override
	public void onFailure(String apiName, Throwable t, int errorNo, String strMsg) {
		// Any request failure clears the voice URL and closes the loading dialog.
		Tools.showToast("上传失败");
		setReplyConfig(null);
		dismissLoadingDialog();
	}
	/**
	 * Despite the parameter name, callers pass the user id or null, which is stored as the reply
	 * config's voice URL.
	 */
	private void setReplyConfig(String filePath) {
		YYApplication application = YYApplication.getInstance();
		if (application != null) {
			GetConfigInfoResponse configInfo = application.getConfigInfo();
			if (configInfo != null) {
				ReplyCfg replyCfg = configInfo.getReplyCfg();
				if (replyCfg != null) {
					replyCfg.setVoiceUrl(filePath);
				}
			}
		}
	}
	@Override
	public void onCompletion(MediaPlayer player) {
		// mYStop also sets PLAY, so the button ends in PLAY; a local preview only shows a toast.
		if(!playLocal){
			setRecordVoiceBtn(PLAY);
			mYStop();
		}
		else{
			Tools.showToast("试听完成");
		}
		
	}
	@Override
	public boolean onInfo(MediaPlayer mp, int what, int extra) {
		
		return false;
	}
	@Override
	public void onBufferingUpdate(MediaPlayer mp, int percent) {
		
		
	}
	@Override
	public boolean onError(MediaPlayer mp, int what, int extra) {
		// The state becomes STOP for non-local playback, the player is stopped and released, and
		// false is returned.
		boolean isError = false;
		if(!playLocal){
			setRecordVoiceBtn(STOP);
		}
		stop();
		release();
		return isError;
	}
	@Override
	public void rebackDefaultStatus() {
		// Non-local playback is reset to STOP and stopped; a local preview is left alone.
		if(!playLocal){
			setRecordVoiceBtn(STOP);
			stop();
		}
		
	}
	private void setHeadImage(String url) {
		if (!StringUtils.isEmpty(url)) {
			if (LogUtils.DEBUG) {
				LogUtils.e("init =====url===" + url);
			}
			// A URL still under review is replaced by the head URL saved in preferences.
			if (!StringUtils.isEmpty(url) && url.contains("headcheck.jpg")) {
				url = YYPreferences.getInstance().getHeadUrl();
			}
			int width = mUserIcon.getLayoutParams().width;
			int height = mUserIcon.getLayoutParams().height;
			LogUtils.e("width ======"+width+" ,,, height === "+height);
			// The URL is stored as the view's tag. The image is requested at the view's layout
			// size, with the default bitmap for both the loading and error images.
			mUserIcon.setTag(url);
			Bitmap defaultBitmap = null;
			defaultBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.user_icon_default);
			YYApplication.getInstance().getImageLoader().get(url, VolleyUtil.getImageListener(mUserIcon, defaultBitmap, defaultBitmap),
					width, height,true);
			
		}
	}
}
