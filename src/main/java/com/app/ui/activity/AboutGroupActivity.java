/*
 * Shows a group-chat info screen built from the member entries that the application object holds.
 * onCreate runs initData before initView, because initView reads the fields that initData fills.
 * initData walks the entries once and sorts each non-null member into the all, active and gender-0
 * lists. It also keeps the latest non-empty notice and picks the member count by user type.
 * initView then fills the title, count, name and notice, and binds a five-column grid capped at 20
 * cells. The arrow view opens GroupMemberActivity with either the full list or the gender-0 list,
 * again chosen by user type.
 */
package com.app.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.AppResources;
import com.app.YYApplication;
import com.app.model.GroupMessage;
import com.app.model.Image;
import com.app.model.UserBase;
import com.app.ui.YYBaseActivity;
import com.app.ui.adapter.BaseRecyclerAdapter;
import com.app.ui.adapter.viewholder.BaseViewHolder;
import com.app.util.config.AppSettings;
import com.app.util.UiUtils;
import com.yy.util.string.StringUtils;
import com.yy.util.image.ImageViewHelper;

import java.util.ArrayList;

public class AboutGroupActivity extends YYBaseActivity {
	private TextView nikeName;
	private LinearLayout groupPerson;
	private TextView groupCount;
	private LinearLayout groupActive;
	private TextView tv_group_chat_title;
	/**
	 * Entries come from the application's group-enter list; null entries are skipped everywhere
	 * they are read.
	 */
	private ArrayList<GroupMessage> mGroupMessage;
	/**
	 * Count shown in the title and the count text. It is the gender-0 list size when the user type
	 * is 1, otherwise every member with a non-null UserBase. It stays 0 when there are no entries.
	 */
	private int mUserCount;
	private String groupName;
	private String groupNotice;
	/**
	 * The three lists are created eagerly, so the adapter and the size checks never see null even
	 * when there are no entries. One member can be in both the active list and the gender-0 list.
	 */
	private ArrayList<UserBase> activeUserBases = new ArrayList<UserBase>();
	private ArrayList<UserBase> boyUserBases = new ArrayList<UserBase>();
	private ArrayList<UserBase> allUserBases = new ArrayList<UserBase>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(AppResources.layout.about_group_layout);
		initData();
		initView();
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	private void initData() {
		Intent intent = getIntent();
		// Read once for the count here; initView and the arrow click read AppSettings again.
		int userType = AppSettings.getInstance().getUserType();
		if (intent != null) {
			// Precondition: the application must return an ArrayList or null, or this cast throws.
			mGroupMessage = (ArrayList<GroupMessage>) YYApplication.getInstance().getGroupEnters();
			if (mGroupMessage != null && mGroupMessage.size() > 0) {
				for (int i = 0; i < mGroupMessage.size(); i++) {
					GroupMessage groupMessage = mGroupMessage.get(i);
					if (groupMessage != null) {
						UserBase userBase = groupMessage.getUserBase();
						if (userBase != null) {
							Log.e("TAG", " name " + userBase.getNickName() + " Gender" + userBase.getGender() + " Active " + groupMessage.getIsActive());
							allUserBases.add(userBase);
							// Only an isActive value of exactly 1 counts as active.
							if (groupMessage.getIsActive() == 1) {
								activeUserBases.add(userBase);
							}
							// Gender 0 is what fills boyUserBases.
							if (userBase.getGender() == 0) {
								boyUserBases.add(userBase);
							}
						}
						//get the notice of the group
						if (!StringUtils.isEmpty(groupMessage.getGroupNotice())) {
							groupNotice = groupMessage.getGroupNotice();
						}
					}
				}
				// Example: 10 members with 4 of gender 0 give 4 when the user type is 1, and 10
				// for any other type.
				if (userType == 1) {
					mUserCount = boyUserBases.size();
				} else {
					mUserCount = allUserBases.size();
				}
			}
			// The name comes from the "theme" extra and is read even when there are no entries.
			groupName = intent.getStringExtra("theme");
		}
	}

	private void initView() {
		findViewById(AppResources.id.tv_group_chat_back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		tv_group_chat_title = (TextView) findViewById(AppResources.id.tv_group_chat_title);
		// The title resource is a format string and must take one integer argument for mUserCount.
		tv_group_chat_title.setText(String.format(getResources().getString(AppResources.string.tv_group_chat_title_text), mUserCount));

		//群组人数
		groupCount = (TextView) findViewById(AppResources.id.id_about_group_count);
		groupCount.setText(mUserCount + "人");

		//群组昵称
		nikeName = (TextView) findViewById(AppResources.id.id_about_group_nike_name);
		// Empty name or notice leaves whatever text the layout already has.
		if (!StringUtils.isEmpty(groupName)) {
			nikeName.setText(groupName);
		}

		//群组公告
		TextView groupNoticeText = (TextView) findViewById(AppResources.id.id_about_group_notice_text);
		if (!StringUtils.isEmpty(groupNotice)) {
			groupNoticeText.setText(groupNotice);
		}

		//显示男生列表
		findViewById(AppResources.id.id_about_group_boy_list).setVisibility(View.VISIBLE);
		RecyclerView boyList = (RecyclerView) findViewById(AppResources.id.id_boy_list);
		// Five columns with at most 20 cells gives at most four rows.
		boyList.setLayoutManager(new GridLayoutManager(YYApplication.getInstance(), 5));
		// 设置布局管理器为Grid，列表数为5
		BoyListAdapter boyListAdapter = new BoyListAdapter();
		boyList.setAdapter(boyListAdapter);
		View arrowsDown = findViewById(AppResources.id.id_arrows_down);
		// User type 0 shows active members and always shows the arrow, which then opens all
		// members. Other types show gender-0 members and add the arrow only when the 20-cell cap
		// hides some. For example, 25 members show 20, and the arrow opens all 25.
		if (AppSettings.getInstance().getUserType() == 0) {
			boyListAdapter.setData(activeUserBases);
			initDownView(arrowsDown);
		} else {
			boyListAdapter.setData(boyUserBases);
			if (boyUserBases.size() > 20) {
				initDownView(arrowsDown);
			}
		}
	}

	/**
	 * Only ever makes the arrow visible. When it is not called, the arrow keeps the visibility the
	 * layout gives it.
	 */
	private void initDownView(View arrowsDown) {
		arrowsDown.setVisibility(View.VISIBLE);
		arrowsDown.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The list goes in as a Serializable extra, so UserBase must be serializable.
				// GroupMemberActivity reads it back under the same "user" key.
				Intent intent = new Intent(YYApplication.getInstance(), GroupMemberActivity.class);
				if (AppSettings.getInstance().getUserType() == 0) {
					intent.putExtra("user", allUserBases);
				} else {
					intent.putExtra("user", boyUserBases);
				}
				startActivity(intent);
			}
		});
	}
	/**
	 * 加载最后一个按人数就用<font color=red>+详情页</font>
	 */
	private void initGroupPerson() {
		// Inflates overlapping avatars into groupPerson and ends with a grey oval showing the
		// total count. With more than 12 entries the bubble is the item at index 12; otherwise it
		// is the last one. For example, 20 entries give 12 avatars and then "20人", while 5 entries
		// give 4 avatars and then "5人". Null entries still use up an index, and a null entry at
		// the bubble index means no bubble is drawn.
		if (mGroupMessage != null && mGroupMessage.size() > 0) {
			boolean isOver = false;
			for (int i = 0; i < mGroupMessage.size(); i++) {
				GroupMessage groupMessage = mGroupMessage.get(i);
				if (groupMessage != null) {
					View groupItemLayout = View.inflate(YYApplication.getInstance(), AppResources.layout.group_person_item_layout, null);
					LinearLayout.LayoutParams groupItemLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
					ImageView photo = (ImageView) groupItemLayout.findViewById(AppResources.id.id_photo);
					if (mGroupMessage.size() > 12) {
						if (i == 12) {
							isOver = true;
							TextView tv_count = (TextView) groupItemLayout.findViewById(AppResources.id.id_count);//是个TextView
							tv_count.setVisibility(View.VISIBLE);
							tv_count.setText(String.valueOf(mGroupMessage.size()) + "人");
							GradientDrawable drawable = new GradientDrawable();
							drawable.setColor(Color.parseColor("#BBBBBB"));
							drawable.setShape(GradientDrawable.OVAL);
							photo.setBackgroundDrawable(drawable);
						}
					} else {
						if (i == mGroupMessage.size() - 1) {
							isOver = true;
							TextView tv_count = (TextView) groupItemLayout.findViewById(AppResources.id.id_count);//是个TextView
							tv_count.setVisibility(View.VISIBLE);
							tv_count.setText(String.valueOf(mGroupMessage.size()) + "人");
							GradientDrawable drawable = new GradientDrawable();
							drawable.setColor(Color.parseColor("#BBBBBB"));
							drawable.setShape(GradientDrawable.OVAL);
							photo.setBackgroundDrawable(drawable);
						}
					}

					// The bubble item loads no photo; it only shows the count.
					if (!isOver) {
						Image groupImage = groupMessage.getUserBase().getImage();
						if (groupImage != null) {
							String imgUrl = groupImage.getImageUrl();
							// The item was just inflated and not yet measured, so both sizes
							// passed here are 0.
							YYApplication.getInstance().getImageLoader().get(imgUrl, ImageViewHelper.create(photo), photo.getMeasuredWidth(), photo.getMeasuredHeight(), true);
						}
					}

					if (i > 0) {
						// The negative margin makes each avatar after the first overlap its left
						// neighbour by 8dp.
						groupItemLayoutParams.leftMargin = UiUtils.dip2px(-8.0F);
					}
					groupItemLayout.setLayoutParams(groupItemLayoutParams);
					groupPerson.addView(groupItemLayout);
					groupPerson.postInvalidate();
					// Stops after the bubble, so at most 13 items are added.
					if (isOver) {
						break;
					}
				}

			}
		}
	}

	/**
	 * Adds one item per active member, each with weight 1 so they share the container's space
	 * equally.
	 */
	private void initGroupActive() {
		if (activeUserBases != null && activeUserBases.size() > 0) {
			for (int i = 0; i < activeUserBases.size(); i++) {
				final UserBase userBase = activeUserBases.get(i);
				View groupActiveItemLayout = View.inflate(YYApplication.getInstance(), AppResources.layout.group_active_item_layout, null);
				ImageView photo = (ImageView) groupActiveItemLayout.findViewById(AppResources.id.id_photo);
				// The clicked member is read back from this tag, so one listener shape serves
				// every item.
				photo.setTag(AppResources.id.tag_obj, userBase);
				Image image = userBase.getImage();
				if (image != null) {
					String imgUrl = image.getImageUrl();
					YYApplication.getInstance().getImageLoader().get(imgUrl, ImageViewHelper.create(photo), photo.getMeasuredWidth(), photo.getMeasuredHeight(), true);
					// A member without an image gets no click listener.
					photo.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							UserBase userBaseClick = (UserBase) v.getTag(AppResources.id.tag_obj);
							Intent intent = new Intent(mContext, MemberSpaceActivity.class);
							intent.putExtra("userBase", userBaseClick);
							intent.putExtra("fromGroupChat", 1);
							startActivity(intent);
						}
					});
				}

				TextView tv_name = (TextView) groupActiveItemLayout.findViewById(AppResources.id.id_name);
				tv_name.setText(userBase.getNickName());
				LinearLayout.LayoutParams groupActiveItemLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
				groupActiveItemLayoutParams.weight = 1f;
				groupActiveItemLayout.setLayoutParams(groupActiveItemLayoutParams);
				groupActive.addView(groupActiveItemLayout);
				groupActive.postInvalidate();
			}
		}
	}

	/**
	 * Shows at most the first 20 members of the list given to setData. setData does not notify, so
	 * it must be called before the first layout, as initView does right after attaching the
	 * adapter.
	 */
	class BoyListAdapter extends BaseRecyclerAdapter {
		private ArrayList<UserBase> data;

		@Override
		public int getItemCount() {
			// Example: 35 members give 20 cells, and a null list gives 0.
			return data != null ? (data.size() > 20 ? 20 : data.size()) : 0;
		}

		@Override
		public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
			super.onBindViewHolder(holder, position);
			UserBase userBase = data.get(position);
			BoyListViewHolder boyListViewHolder = (BoyListViewHolder) holder;
			// Holders are recycled, so the default icon is set first. Without it, a member with no
			// image would keep the previous member's photo.
			boyListViewHolder.photo.setImageResource(AppResources.drawable.user_icon_default);
			// The tag is rewritten on every bind, so the click handler opens the member currently
			// bound, not the one first bound to this holder.
			boyListViewHolder.photo.setTag(AppResources.id.tag_obj, userBase);
			Image image = userBase.getImage();
			if (image != null) {
				String imgUrl = image.getImageUrl();
				if (!StringUtils.isEmpty(imgUrl)) {
					YYApplication.getInstance().getImageLoader().get(imgUrl, ImageViewHelper.create(boyListViewHolder.photo), boyListViewHolder.photo.getMeasuredWidth(), boyListViewHolder.photo.getMeasuredHeight(), true);
				}
			}
			boyListViewHolder.photo.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					UserBase userBaseClick = (UserBase) v.getTag(AppResources.id.tag_obj);
					Intent intent = new Intent(mContext, MemberSpaceActivity.class);
					intent.putExtra("userBase", userBaseClick);
					intent.putExtra("fromGroupChat", 1);
					// The "fromGroupChat" extra is always 1 from this screen.
					startActivity(intent);
				}
			});
			boyListViewHolder.name.setText(userBase.getNickName());
		}

		@Override
		public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			return new BoyListViewHolder(LayoutInflater.from(YYApplication.getInstance()).inflate(AppResources.layout.group_active_item_layout, parent, false));
		}

		public void setData(ArrayList<UserBase> data) {
			this.data = data;
		}
	}

	/**
	 * Caches the photo and name lookups from the shared active-item layout.
	 */
	class BoyListViewHolder extends BaseViewHolder {
		public final ImageView  photo;
		public final TextView   name;

		public BoyListViewHolder(View itemView) {
			super(itemView);
			photo = (ImageView) itemView.findViewById(AppResources.id.id_photo);
			name = (TextView) itemView.findViewById(AppResources.id.id_name);
		}
	}
}
