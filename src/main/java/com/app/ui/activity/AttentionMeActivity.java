/*
 * Shows the paged list of users who follow the current user, lets the viewer open a member's space
 * or say hello, and may show a one-time payment web dialog. Follow-list pages arrive through the
 * httpRespone field and are appended to adapterList, which MyListAdapter reads directly.
 * SayHelloEvent, the member-space result and SayHelloView all change that same list and then
 * refresh the adapter. The activity itself is the callback for a second chain of requests: a
 * follow-list success for a gender-0 user requests the service type, a 0/0 service type requests
 * isNoPassword, and that answer picks the signing branch of showPayDialog1.
 */
package com.app.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.R;
import com.app.YYApplication;
import com.app.api.RequestApiData;
import com.app.business.YYDataPool;
import com.app.event.SayHelloEvent;
import com.app.model.GeneralInfo;
import com.app.model.Image;
import com.app.model.PayDialogCfg;
import com.app.model.Search;
import com.app.model.User;
import com.app.model.UserBase;
import com.app.model.request.GetFollowListRequest;
import com.app.model.response.GetFollowListResponse;
import com.app.model.response.GetServiceTypeResponse;
import com.app.model.response.IsNoPasswordResponse;
import com.app.ui.YYBaseActivity;
import com.app.util.EventBusHelper;
import com.app.util.Tools;
import com.app.util.cache.YYPreferences;
import com.app.widget.viewflow.SayHelloView;
import com.wbtech.ums.UmsAgent;
import com.yy.ui.fragment.ActionBarFragment;
import com.yy.util.image.VolleyUtil;
import com.yy.util.net.NewHttpResponeCallBack;
import com.yy.util.string.StringUtils;
import com.yy.widget.pullrefresh.PullRefreshListView;

import java.util.ArrayList;

public class AttentionMeActivity extends YYBaseActivity implements NewHttpResponeCallBack,PullRefreshListView.IXListViewListener{
	
    /**
     * Request code that onActivityResult matches to recognise a return from MemberSpaceActivity.
     */
    private final int REQUEST_ATTENTION_ME_CODE = 0X137;
    /**
     * Backing list shared by the adapter and every handler below; it is created in initData, so
     * handlers check it for null.
     */
    private ArrayList<Search> adapterList;
	private PullRefreshListView listView;
	private MyListAdapter adapter;
	/**
	 * Page number last reported by the server; loadMoreData asks for pageNum + 1, and each success
	 * overwrites pageNum and pageSize with the response values.
	 */
	private int pageNum = 1 ;
	private int pageSize = 20 ;
	/**
	 * Total follower count from the latest follow-list response, compared with the signing
	 * thresholds in showPayDialog1.
	 */
	private int limitCount;
	private TextView emptyView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.visitor_me);
		// Registration is paired with the unregister in onDestroy so a destroyed activity receives
		// no more SayHelloEvent.
		EventBusHelper.getDefault().register(this);
		initActionBarView();
		showLoadingDialog("正在加载中...");
		// The callback for this request uses adapter, listView and emptyView, which initView and
		// initData create just below within this same onCreate.
		RequestApiData.getInstance().getFollowList(new GetFollowListRequest(pageNum, pageSize), GetFollowListResponse.class, httpRespone);	
		initView();
		initData();
	}
	
	@Override
	public void onDestroy(){
		super.onDestroy();
	    EventBusHelper.getDefault().unregister(this);
    }
    
    /**
     * Marks the row whose user id matches the event. The row's flag is set to 1 even when the
     * event reports false, and bindData rebuilds sayHello from that flag, so the row shows as
     * greeted after the refresh.
     */
    public void onEventMainThread(SayHelloEvent item) {
    	if(adapter==null||adapterList==null){
    		return;
    	}
  	    String userId =item.getUserId();
  	    // The loop stops at the first matching id; later duplicates of the same user stay
  	    // unchanged.
  	    for (int i =0,  lenthg = adapterList.size();i <lenthg; i++) {
  			String id = adapterList.get(i).getUserBase().getId();
  			if(id.equals(userId)){
  		     	 adapterList.get(i).getUserBase().setSayHello(item.isSayHello());
  		     	 adapterList.get(i).setIsSayHello(1);
				 break;
  			}
		 }
  	    
  	    adapter.notifyDataSetChanged();
    }

	/**
	 * 初始化列表视图
	 */
	private void initView(){
      listView = (PullRefreshListView) findViewById(R.id.list_view);
      // Pull-load starts off; the follow-list callback turns it on only while the server total
      // exceeds the rows held.
      listView.setPullRefreshEnable(false);
      listView.setPullLoadEnable(false);
      listView.setXListViewListener(this);
      listView.setDivider(null);
      listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(final AdapterView<?> parent, final View view, int position, long id) {
			 UmsAgent.onCBtn(mContext, "listItemClick");
			if(parent.getAdapter()!=null){
				Search seeMe = (Search)parent.getAdapter().getItem(position);
				if(seeMe!=null){
					 Intent intent = new Intent(AttentionMeActivity.this, MemberSpaceActivity.class);
					 intent.putExtra("userBase", seeMe.getUserBase());
					 intent.putExtra("position", position);
					 // The chosen user goes out under the "userBase" extra, and onActivityResult
					 // reads a User back under the same key.
					 startActivityForResult(intent,REQUEST_ATTENTION_ME_CODE);
				}
			}
		}
      });	
      emptyView = (TextView) findViewById(R.id.empty);
	}
	
	/**
	 * 数据初始化
	 */
	private void initData(){
		adapterList = new ArrayList<Search>();
		adapter = new MyListAdapter();
		listView.setAdapter(adapter);
	}

	
	private void initActionBarView() {
		ActionBarFragment actionBarFragment = (ActionBarFragment) getSupportFragmentManager().findFragmentById(R.id.action_bar_fragment);
		actionBarFragment.setRightBtnVisible(View.GONE);
	    actionBarFragment.setTitleName(getText(R.string.str_attent_me_title).toString());
		actionBarFragment.setLeftBtnImage(R.drawable.btn_back_selector, new ActionBarFragment.IActionBarLeftOnClickListener() {
						@Override
						public void onClick(View v) {
							UmsAgent.onCBtn(mContext, "btnBack");
							finish();
						}
					});
	}

	/**
	 * A no-op, which matches pull-refresh being disabled in initView.
	 */
	@Override
	public void onRefresh() {
	}
	

	@Override
	public void onLoadMore() {
		// Load-more is skipped when Tools.isFastDoubleClick(500) reports true, so a quick repeat
		// does not send the same page request twice.
		if(!Tools.isFastDoubleClick(500)){
			loadMoreData();
		}
	}

	private void loadMoreData() {
		// pageNum is not incremented here; the success callback stores the page number that the
		// response reports.
		RequestApiData.getInstance().getFollowList(new GetFollowListRequest(pageNum+1, pageSize), GetFollowListResponse.class, httpRespone);	
	}
	
	@Override
	protected boolean canShowHeadMenu(){
		final User user = YYApplication.getInstance().getCurrentUser();
		if(user != null && user.getGender() == 1){
			return false;
		}
		return true;
	}
	
	/**
	 * Handles follow-list responses only; it is a field initialised at construction, so it already
	 * exists when onCreate sends the first request.
	 */
	NewHttpResponeCallBack httpRespone = new NewHttpResponeCallBack() {
		public void onSuccess(String strUrl, Object object) {
			if(object!=null && object instanceof GetFollowListResponse){
				GetFollowListResponse respone = (GetFollowListResponse) object;
				if(respone!=null){
					pageNum = respone.getPageNum();
					pageSize = respone.getPageSize();
					int count = respone.getTotalCount();
					if(respone!=null&&respone.getListFollow()!=null) {
						// setData appends, so pages accumulate: after pages 1 and 2 of size 20 the
						// adapter holds 40 rows.
						adapter.setData(respone.getListFollow());
						adapter.notifyDataSetChanged();
					}
					
					// Example: total 45 with page size 20. After page 1, 20 < 45 turns pull-load
					// on; after page 3, 45 == 45 turns it off. If the total is below the row
					// count, neither branch changes the setting.
					if(count > adapter.getCount()){
						listView.setPullLoadEnable(true);
					}
					if(count == adapter.getCount()){
						listView.setPullLoadEnable(false);
					}
					// With no rows at all, the list is hidden and the empty text is shown in its
					// place.
					if(adapter.getCount()<=0){
						listView.setVisibility(View.GONE);
						emptyView.setText("遇到喜欢的，记得及时加关注哦！");
						emptyView.setVisibility(View.VISIBLE);
					}

					limitCount = count;
					//处理请求到达上限，弹出弹框
					final User user = YYApplication.getInstance().getCurrentUser();
					if(user != null && user.getGender() == 0){
						// The activity is passed as the callback, so the answer reaches onSuccess
						// below and not httpRespone.
						RequestApiData.getInstance().getServiceType(GetServiceTypeResponse.class, AttentionMeActivity.this);
					}
				}
			}
			// The loading dialog is dismissed even when the object is not a follow-list response.
			dismissLoadingDialog();	
		}

		public void onResponeStart(String strUrl) {
		}

		public void onLoading(String strUrl, long count, long current) {

		}

		// Shows the server message when one is present, otherwise a generic failure toast.
		public void onFailure(String strUrl, Throwable error, int errorNo,String strMsg) {
			if(!StringUtils.isEmpty(strMsg)){
				Tools.showToast(strMsg);
			}else{
				Tools.showToast("加载失败");
			}
			dismissLoadingDialog();	
		}
	};
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only a successful return from the member space is handled, and only after initData has
		// built the list and adapter.
		if(resultCode ==Activity.RESULT_OK && requestCode ==REQUEST_ATTENTION_ME_CODE && adapter != null && adapterList != null){
			User member = (User) data.getSerializableExtra("userBase");
			//处理取消关注的逻辑
			if(member != null){
				// isFollow 0 means the viewer is no longer followed, so the row is removed. The
				// break right after remove is required, because going on with the for-each would
				// throw ConcurrentModificationException.
				if(member.getIsFollow() == 0){
					String id = member.getId();
					for (Search search : adapterList) {
						String adapterId = search.getUserBase().getId();
						if(id.equals(adapterId)){
							adapterList.remove(search);
							break;
						}
					}
				}
			}
			//处理打招呼
			if(member != null){
				String id = member.getId(); 
				for (Search search : adapterList) {
					String adapterId = search.getUserBase().getId();
					if(id.equals(adapterId)){
						if(member.isSayHello()){
							search.setIsSayHello(1);
						}
						break;
					}
				}
			}
			adapter.notifyDataSetChanged();
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
	
    /**
     * Adapter over the outer adapterList field; it holds no copy, so outside changes show after
     * notifyDataSetChanged.
     */
    private class MyListAdapter  extends BaseAdapter {
		private YYDataPool yyDataPool;
		/**
		 * Decoded once per adapter and used both as the placeholder and as the error image for
		 * avatars.
		 */
		final Bitmap defaultBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.vist_my_space_bg);
	
		public MyListAdapter() {
			 this.yyDataPool = YYDataPool.getInstance(mContext);
		}

		@Override
		public int getCount() {
			return (adapterList != null) ? adapterList.size() : 0;
		}

		/**
		 * Appends to the end of adapterList and does nothing while the list is null; callers must
		 * call notifyDataSetChanged themselves.
		 */
		public void setData(ArrayList<Search> adapterListS) {
			if(adapterList!=null){
			adapterList.addAll(adapterList.size(), adapterListS);
			}
		}

		public Object getItem(int position) {
			return adapterList.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		/**
		 * A holder is created only for a new row view, but initViewHolder repeats the view lookups
		 * on every bind, for new and reused rows alike.
		 */
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder = null;
			if (convertView == null) {
				convertView = View.inflate(AttentionMeActivity.this, R.layout.attention_me_item, null);
				holder = new ViewHolder();
                convertView.setTag(holder);
			}
			else
			{
				holder = (ViewHolder) convertView.getTag();
			}
			initViewHolder(holder, convertView,position);
			return convertView;
		}
		
		private void initViewHolder(ViewHolder holder, View view,int position) {
			holder.userHeadPhoto = (ImageView) view.findViewById(R.id.search_list_item_user_headphoto);
			holder.userNickName = (TextView) view.findViewById(R.id.search_list_item_user_nickname);
			holder.userAge = (TextView) view.findViewById(R.id.search_list_item_user_age);
			holder.userArea = (TextView) view.findViewById(R.id.search_list_item_user_area);
			holder.userPhotos = (TextView) view.findViewById(R.id.search_list_item_user_photos);
			
			holder.userHeight = (TextView) view.findViewById(R.id.search_list_item_user_height);
			holder.userIncome = (TextView) view.findViewById(R.id.search_list_item_user_income);
			holder.userHobby = (TextView) view.findViewById(R.id.search_list_item_user_hobby);
			holder.userCharacter = (TextView) view.findViewById(R.id.search_list_item_user_chracter);
			holder.mSayHelloView = (SayHelloView) view.findViewById(R.id.search_list_item_user_hello);
			
			bindData(holder,position);
		}
		
		private void bindData(ViewHolder holder, int position){
	        setUserHeadPhoto(holder.userHeadPhoto,position); 
			if(adapterList.get(position) != null && adapterList.get(position).getUserBase() != null){
				UserBase userBase = adapterList.get(position).getUserBase();
				// The Search flag decides the greeting state: 1 gives sayHello true and any other
				// value gives false, which replaces whatever UserBase held before.
				int isSayHello = adapterList.get(position).getIsSayHello();
				if(isSayHello==1){
					userBase.setSayHello(true);
				}else{
					userBase.setSayHello(false);
				}
				String name = userBase.getNickName();
				holder.userNickName.setText( StringUtils.isEmpty(name)?"":name );
				// The age is shown as the number followed by a fixed suffix, for example 25
				// becomes "25" plus that suffix.
				String age = userBase.getAge() + "岁";
				holder.userAge.setText( age );
				String area = userBase.getArea().getProvinceName();
				holder.userArea.setText( StringUtils.isEmpty(area)?"":area );
				
				// The photo count is shown only when it is positive; 0 or less hides the view and
				// clears its text.
				int photos = adapterList.get(position).getImgCount();
				if(photos>0){
					holder.userPhotos.setText(photos+"");
					holder.userPhotos.setVisibility(View.VISIBLE);
				}else{
					holder.userPhotos.setText("");
					holder.userPhotos.setVisibility(View.GONE);
				}
				String height = userBase.getHeight();
				// Example: "170" shows as "170cm", while an empty value or "0" leaves the field
				// blank.
				holder.userHeight.setText( StringUtils.isEmpty(height)||"0".equals(height) ? "" : height+"cm");
				String income = userBase.getIncome();
				// The raw income value is replaced by the name that yyDataPool.getKvsName finds
				// for it in the getShouru() list.
				income = yyDataPool.getKvsName(yyDataPool.getShouru(), income);
				holder.userIncome.setText( StringUtils.isEmpty(income)?"":income );
				bindLable(holder,position);
				// The callback writes the new UserBase and a 1/0 flag into the Search at the
				// position it receives, so the next bind shows the updated state.
				holder.mSayHelloView.setOnCompleteListener(new SayHelloView.OnCompleteSayHelloListener() {
					@Override
					public void onSuccess(int position, UserBase info) {
						Search curData = adapterList.get(position);
						curData.setUserBase(info);
						if(info.isSayHello()){
							curData.setIsSayHello(1);
						}else{
							curData.setIsSayHello(0);
						}
					}
				});
				holder.mSayHelloView.setUserBase(position,userBase,AttentionMeActivity.this,11);
			}
		}

		
		/**
		 * Label 0 fills the hobby view and label 1 fills the character view. A missing or empty
		 * label makes its view INVISIBLE, which keeps its space in the row; for example, ["a"]
		 * shows the hobby and hides the character.
		 */
		private void bindLable(ViewHolder holder, int position) {
			ArrayList<String> label = adapterList.get(position).getListLabel();
			if(label!=null&&label.size()>0){
				String hobby = label.get(0);
				if (StringUtils.isEmpty(hobby)) {
					holder.userHobby.setVisibility(View.INVISIBLE);
				} else {
					holder.userHobby.setText(hobby);
					holder.userHobby.setVisibility(View.VISIBLE);
				}
				if (label.size() > 1) {
					String character = label.get(1);
					if (StringUtils.isEmpty(character)) {
						holder.userCharacter.setVisibility(View.INVISIBLE);
					} else {
						holder.userCharacter.setText(character);
						holder.userCharacter.setVisibility(View.VISIBLE);
					}
				} else {
					holder.userCharacter.setVisibility(View.INVISIBLE);
				}
			}else{
				holder.userHobby.setVisibility(View.INVISIBLE);
				holder.userCharacter.setVisibility(View.INVISIBLE);
			}
		}
		

		private void setUserHeadPhoto(ImageView userHeadPhoto, int position) {

			// The tag and bitmap are reset first so a reused row never keeps the previous user's
			// avatar while the new one loads or when there is no image.
			Image image = adapterList.get(position).getUserBase().getImage();
			userHeadPhoto.setTag("");
			userHeadPhoto.setImageBitmap(defaultBitmap);

			if (image != null) {
				final int width = userHeadPhoto.getLayoutParams().width;
				final int height = userHeadPhoto.getLayoutParams().height;
				final String url = image.getThumbnailUrl();
				if (!StringUtils.isEmpty(url)) {
					// The tag holds the URL being loaded into this view; it stays empty when there
					// is no image or URL.
					userHeadPhoto.setTag(url);
					YYApplication.getInstance().getImageLoader()
					.get(url,VolleyUtil.getImageListener(userHeadPhoto, defaultBitmap, defaultBitmap),
					width,height,true,12f);
				}
			}
		}

	    /**
	     * Caches the row's child views; it is stored as the row view's tag in getView.
	     */
	    class ViewHolder {
			 ImageView userHeadPhoto;
			 TextView userNickName;
			 TextView userAge;
			 TextView userArea;
			 TextView userPhotos;
			 TextView userHeight;
			 TextView userIncome;
			 TextView userHobby;
			 TextView userCharacter;
			 SayHelloView mSayHelloView;
		}
	}

	/**
	 * The activity's own callback methods serve only the getServiceType and isNoPassword requests
	 * sent from this class.
	 */
	@Override
	public void onResponeStart(String strUrl) {
		
	}

	@Override
	public void onLoading(String strUrl, long count, long current) {
		
	}

	@Override
	public void onSuccess(String strUrl, Object object) {
		if("/pay/isNoPassword".equals(strUrl)){
			if(object instanceof IsNoPasswordResponse){
				IsNoPasswordResponse response = (IsNoPasswordResponse) object;
				if(response != null){
					boolean isStatus = response.isStatus();
					showPayDialog1(isStatus);
				}
			}
		}else if("/setting/getServiceType".equals(strUrl)){
			if (object instanceof GetServiceTypeResponse) {
				GetServiceTypeResponse response = (GetServiceTypeResponse)object;
				if (response != null) {
					String isUserReadmsg = response.getIsUserReadmsg();
					String isUserBeans = response.getIsUserBeans();
					// A missing value in either field ends the chain here.
					if(StringUtils.isEmpty(isUserReadmsg) || StringUtils.isEmpty(isUserBeans)){
						return;
					}
					// A value that is not numeric makes Integer.valueOf throw
					// NumberFormatException, which is not caught here.
					int read = Integer.valueOf(isUserReadmsg).intValue();
					int beans = Integer.valueOf(isUserBeans).intValue();
					
					// isNoPassword is requested only when both service-type values are 0.
					if(read == 0 && beans == 0){
						RequestApiData.getInstance().isNoPassword(IsNoPasswordResponse.class, this);
					}
				}
			}
		}
	}

	/**
	 * Failures of the service-type and isNoPassword requests are ignored, so no dialog appears.
	 */
	@Override
	public void onFailure(String strUrl, Throwable error, int errorNo, String strMsg) {
		
	}
	
  /**
   * Reads the first general dialog config and may show the web dialog once. The isNoPassword
   * status chooses between the signing and non-signing flag/threshold pairs.
   */
  private void showPayDialog1(boolean isStatus) {
	    GeneralInfo generalInfo = PayDialogCfg.getInstance().getGeneralInfo1();
	    if(generalInfo!=null){
	    	 String secondFlag = generalInfo.getSecondFlag();
	    	 String txt1 = generalInfo.getTxt1();
	    	 String txt2 = generalInfo.getTxt2();
	    	 String url = generalInfo.getUrl();
	    	 String signingFlagString = generalInfo.getSigningFlag(); //签约flag
	    	 String signingNumString = generalInfo.getSigningNum(); //签约达到次数
	    	 String noSigningFlagString = generalInfo.getNoSigningFlag(); //非签约flag
	    	 String noSigningNumString = generalInfo.getNoSigningNum(); //非签约次数
	    	 
	    	 // All seven config values are required; if any of them is empty, nothing is shown.
	    	 if((TextUtils.isEmpty(secondFlag) || TextUtils.isEmpty(txt1) || TextUtils.isEmpty(txt2)
	    			 || TextUtils.isEmpty(signingFlagString) 
	    			 || TextUtils.isEmpty(signingNumString)
	    			 || TextUtils.isEmpty(noSigningFlagString)
	    			 || TextUtils.isEmpty(noSigningNumString))){
	    		 return;
	    	 }
	    	 // These values are expected to be numeric; parseInt throws NumberFormatException
	    	 // otherwise.
	    	 int FlagNum = Integer.parseInt(secondFlag);
	    	 int signingFlag = Integer.parseInt(signingFlagString);
	    	 int signingNum = Integer.parseInt(signingNumString);
	    	 int noSigningFlag = Integer.parseInt(noSigningFlagString);
	    	 int noSigningNum = Integer.parseInt(noSigningNumString);
	    	 
			if (FlagNum == 1) {
				boolean isShow;
				if (isStatus) {
					// Example: signingFlag 1, signingNum 10 and limitCount 12 pass this check;
					// limitCount 10 does not, because the test is strictly greater.
					if (signingFlag == 1 && limitCount > signingNum) {
						isShow = YYPreferences.getInstance().getBoolean("generalInfo1_Signing", true);
						if (isShow) {
							UmsAgent.onCBtn(mContext, "signing_1");
							// The preference is set to false before the dialog is shown, so each
							// branch shows its dialog at most once while that key stays false.
							YYPreferences.getInstance().putBoolean("generalInfo1_Signing", false);
							showWebViewDialogActivity(url, "支付弹层", txt1, txt2);
						}
					}
				} else {
					// Same rule as the signing branch, with its own flag, threshold and preference
					// key.
					if (noSigningFlag == 1 && limitCount > noSigningNum) {
						isShow = YYPreferences.getInstance().getBoolean("generalInfo1_noSigning", true);
						if (isShow) {
							UmsAgent.onCBtn(mContext, "no_signing_1");
							YYPreferences.getInstance().putBoolean("generalInfo1_noSigning", false);
							showWebViewDialogActivity(url, "支付弹层", txt1, txt2);
						}
					}
				}
			}
	    }
	   

	}

	
}
