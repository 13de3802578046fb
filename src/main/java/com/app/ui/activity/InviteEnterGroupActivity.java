/*
 * Shows a list of chat themes from the server and lets the user ask to join the group of one
 * theme. onCreate shows a loading dialog, requests the theme list and builds the list view. A row
 * tap calls createGroup, which stores the theme id in mThemeId and sends the join request. The
 * shared httpRespone callback handles the theme response and the join response. A successful join
 * writes the current time under mThemeId into the cached apply-time map, starts the alarm and
 * closes the page. The back key and the "skip" button both send a skip request before leaving.
 */
package com.app.ui.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.app.AppResources;
import com.app.YYApplication;
import com.app.api.RequestManager;
import com.app.db.AppCacheManager;
import com.app.model.Theme;
import com.app.model.request.CreateGroupV2Request;
import com.app.model.response.CreateGroupV2Response;
import com.app.model.response.GetChatThemeResponse;
import com.app.model.response.SkipGroupInviteResponse;
import com.app.receiver.AlarmReceiver;
import com.app.ui.YYBaseActivity;
import com.app.ui.fragment.GroupNoticeHeadHorizontal;
import com.app.util.PowerRecommendHelper;
import com.app.util.UiUtils;
import com.yy.CommonResources;
import com.yy.ui.fragment.ActionBarFragment;
import com.yy.util.DisplayUtil;
import com.yy.util.date.DateUtils;
import com.yy.util.net.NewHttpResponeCallBack;
import com.yy.util.string.StringUtils;
import com.yy.util.image.ImageViewHelper;

import java.util.ArrayList;

public class InviteEnterGroupActivity extends YYBaseActivity {

	/**
	 * Replaced as a whole by each theme response; the adapter is handed the same list.
	 */
	private ArrayList<Theme> adapterList;
	private GroupAdapter adapter;
	private ListView listView;
	/**
	 * One callback serves both requests sent from this page, so onSuccess tells them apart by the
	 * type of the response object.
	 */
	private NewHttpResponeCallBack httpRespone = new NewHttpResponeCallBack() {
		@Override
		public void onResponeStart(String url) {

		}

		@Override
		public void onLoading(String url, long count, long current) {

		}

		@Override
		public void onSuccess(String url, Object obj) {
			// A null or empty theme list leaves the adapter untouched, so the list stays as it
			// was, empty on first load.
			if (obj instanceof GetChatThemeResponse) {
				GetChatThemeResponse response = (GetChatThemeResponse) obj;
				adapterList = response.getThemes();
				if (adapterList != null && adapterList.size() > 0) {
					adapter.setData(adapterList);
					adapter.notifyDataSetChanged();
				}
			} else if (obj instanceof CreateGroupV2Response) {
				CreateGroupV2Response response = (CreateGroupV2Response) obj;
				if (response != null) {
					// Only a value of 1 counts as success; any other value shows the server
					// message, and the page closes either way.
					if (response.getIsSuccessed() == 1) {
						// remember when the user applied to join this theme's group
						android.support.v4.util.ArrayMap<String, String> cache = AppCacheManager
								.getInstance().getGroupApplyTimes();
						// The map can be absent before the first application, so a new one is made
						// and then written back through setGroupApplyTimes. Applying again to the
						// same theme overwrites the earlier time, because the key is the theme id.
						if(cache == null){
							cache = new android.support.v4.util.ArrayMap<String, String>();
						}
						// mThemeId was set by createGroup just before the request went out, so it
						// names the theme this response belongs to.
						cache.put(mThemeId, DateUtils.getCurrentTime("yyyy-MM-dd HH:mm:ss"));
						AppCacheManager.getInstance()
								.setGroupApplyTimes(cache);
						AlarmReceiver.startNotificationAlarm(0);
						UiUtils.showToast("正在等待群主同意", 2000);
						InviteEnterGroupActivity.this.finish();
					} else {
						UiUtils.showMessage(response.getMsg());
						InviteEnterGroupActivity.this.finish();
					}
				}
			}
			// Reached for every successful response type, so the loading dialog closes even when
			// the theme list came back empty.
			dismissLoadingDialog();
		}

		@Override
		public void onFailure(String url, Throwable error, int statusCode,
				String content) {

			// The server's content text is preferred; the fixed load-failure message is used only
			// when that text is empty.
			if (!StringUtils.isEmpty(content)) {
				UiUtils.showMessage(content);
			} else {
				UiUtils.showMessage("加载失败");
			}
			dismissLoadingDialog();

		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(AppResources.layout.invite_enter_group_layout);
		initActionBarView();
		// Shown before the request and closed again in onSuccess or onFailure.
		showLoadingDialog("正在加载...");
		RequestManager.getInstance().request("/groupChat/getChatTheme",
				GetChatThemeResponse.class, httpRespone);
		initView();
	}

	private void initView() {
		((TextView) findViewById(AppResources.id.title_desc))
				.setText(Html.fromHtml(getResources().getString(AppResources.string.group_invite_title_desc)));
		listView = (ListView) findViewById(AppResources.id.list_view);
		adapter = new GroupAdapter();
		listView.setAdapter(adapter);
	}

	/**
	 * Sets the title and turns the right button into a "skip" button that sizes its text from
	 * 13dp.
	 */
	private void initActionBarView() {
		ActionBarFragment actionBarFragment = (ActionBarFragment) getSupportFragmentManager()
				.findFragmentById(AppResources.id.action_bar_fragment);
		actionBarFragment.setTitle("每日福利");
		actionBarFragment
				.setRightButton("跳过",
						new ActionBarFragment.OnActionClickListener() {
							@Override
							public void onClick(View v) {
								// Goes through onBackPressed so the skip request is sent here too.
								onBackPressed();
							}
						});
		actionBarFragment.setRightButtonTextSize(DisplayUtil.dpToPx(13f));
		actionBarFragment
				.setRightButtonStyle(CommonResources.style.image_selector_right_btn_enable_style);
	}

	@Override
	public void onBackPressed() {
		// Sent with a null callback, so its result is not handled on this page; it is issued
		// before super so it goes out before the activity finishes.
		RequestManager.getInstance().skipGroupInvite(SkipGroupInviteResponse.class, null);
		super.onBackPressed();
	}

	/**
	 * ListView adapter over the theme list; with no data set yet it reports zero rows and getItem
	 * returns null.
	 */
	private class GroupAdapter extends BaseAdapter {

		private ArrayList<Theme> list;
		final Bitmap defaultBitmap = BitmapFactory.decodeResource(
				getResources(), AppResources.drawable.group_chat_head_default);

		public GroupAdapter() {

		}

		public void setData(ArrayList<Theme> list) {
			this.list = list;
		}

		@Override
		public int getCount() {
			return list != null ? list.size() : 0;
		}

		@Override
		public Theme getItem(int position) {
			return list != null ? list.get(position) : null;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		/**
		 * Caches the row's views so a recycled row skips the findViewById lookups.
		 */
		class ViewHolder {
			private ImageView headOne;
			private ImageView headTwo;
			private ImageView headThree;
			private ImageView headFour;
			private TextView title;
			private TextView text;
			private GroupNoticeHeadHorizontal listGroup;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup s) {
			ViewHolder holder;
			// A new row is inflated only when none is recycled; the holder rides on the row's
			// plain tag.
			if (null == convertView) {
				holder = new ViewHolder();
				convertView = View.inflate(mContext,
						AppResources.layout.invite_enter_group_item_layout, null);
				holder.headOne = (ImageView) convertView
						.findViewById(AppResources.id.id_head_one);
				holder.headTwo = (ImageView) convertView
						.findViewById(AppResources.id.id_head_two);
				holder.headThree = (ImageView) convertView
						.findViewById(AppResources.id.id_head_three);
				holder.headFour = (ImageView) convertView
						.findViewById(AppResources.id.id_head_four);
				holder.title = (TextView) convertView
						.findViewById(AppResources.id.id_title);
				holder.text = (TextView) convertView
						.findViewById(AppResources.id.id_text);
				holder.listGroup = (GroupNoticeHeadHorizontal) convertView
						.findViewById(AppResources.id.list_group_head);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			Theme data = getItem(position);
			if (data != null) {
				ArrayList<String> imgs = data.getListImg();
				if (imgs != null) {
					int size = imgs.size();
					// Only the first four URLs reach the four head views, but the whole list is
					// passed on to listGroup. For example, six URLs fill heads one to four with
					// URLs 0 to 3, and listGroup gets all six.
					for (int i = 0; i < size; i++) {
						String img = imgs.get(i);
						if (i == 0) {
							bindGroupChatImg(img, holder.headOne);
						} else if (i == 1) {
							bindGroupChatImg(img, holder.headTwo);
						} else if (i == 2) {
							bindGroupChatImg(img, holder.headThree);
						} else if (i == 3) {
							bindGroupChatImg(img, holder.headFour);
						}
					}
					// The group head view is cleared, then given this theme's image list and bound
					// with sizes of 18dp, 18dp and 8dp.
					holder.listGroup.clearListUser();
					holder.listGroup.setListImg(imgs);
					holder.listGroup.bindData(UiUtils.dpToPx(18), UiUtils
							.dpToPx(18), UiUtils.dpToPx(8));
				}
				holder.title.setText(data.getText());
				holder.text
						.setText(new StringBuilder().append("群组人数：")
								.append(data.getUserCount()).append("人"));
				// The theme id is stored under the keyed tag tag_id, so it does not replace the
				// holder stored in the plain tag. The click handler reads the id back from the
				// clicked view.
				convertView.setTag(AppResources.id.tag_id,
						data.getId());
				convertView.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						String themeId = (String) v
								.getTag(AppResources.id.tag_id);
						createGroup(themeId);
					}
				});
			}
			return convertView;
		}

		/**
		 * An empty URL shows the default head drawable; otherwise the image loader fills the view
		 * at its measured size with a 10dp argument.
		 */
		private void bindGroupChatImg(String imgUrl, ImageView head) {
			if (!StringUtils.isEmpty(imgUrl)) {
				YYApplication.getInstance().getImageLoader().get(
								imgUrl,
								ImageViewHelper.getImageListener(head),
								head.getMeasuredWidth(),
								head.getMeasuredHeight(), true, UiUtils.dpToPx(10f));
			} else {
				head.setImageResource(AppResources.drawable.group_chat_head_default);
			}
		}
	}

	/**
	 * Written by createGroup and read in the join-success branch as the cache key.
	 */
	private String mThemeId;

	private void createGroup(String ids) {
		mThemeId = ids;
		// The "src" intent extra is passed through, with 0 when it is absent.
		CreateGroupV2Request request = new CreateGroupV2Request(
				ids, getIntent().getIntExtra("src", 0));
		RequestManager.getInstance().createGroupV2(request, CreateGroupV2Response.class, httpRespone);
	}

	@Override
	protected boolean canShowHeadMenu() {
		return false;
	}

	@Override
	protected void onDestroy() {
		// The recommendation is shown only when the page was opened with the registration source
		// constant.
		if (getIntent().getIntExtra("src", 0) == CreateGroupV2Request.CREATE_SRC_REGISTER) {
			PowerRecommendHelper.showRecommend(this, 1);
		}
		super.onDestroy();
	}
}
