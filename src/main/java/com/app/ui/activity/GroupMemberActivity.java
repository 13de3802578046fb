/*
 * Shows a five-column grid of the members passed in the "user" extra, and tapping a photo opens
 * MemberSpaceActivity. initData must run before initView, because initView hands the list to the
 * adapter. A missing extra leaves an empty grid, since the adapter treats null data as zero items.
 */
package com.app.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.AppResources;
import com.app.YYApplication;
import com.app.model.Image;
import com.app.model.UserBase;
import com.app.ui.YYBaseActivity;
import com.app.ui.adapter.BaseRecyclerAdapter;
import com.app.ui.adapter.viewholder.BaseViewHolder;
import com.yy.util.image.ImageViewHelper;

import java.util.ArrayList;

public class GroupMemberActivity extends YYBaseActivity {
	private RecyclerView listView;
	private GroupMemberAdapter selectPersonAdapter;
	private ArrayList<UserBase> userBases;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(AppResources.layout.group_member_layout);
		initData();
		initView();
	}

	private void initView() {
		findViewById(AppResources.id.tv_group_chat_back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		listView = (RecyclerView) findViewById(AppResources.id.id_list);
		// 设置布局管理器为5列，纵向
		listView.setLayoutManager(new GridLayoutManager(YYApplication.getInstance(), 5));
		selectPersonAdapter = new GroupMemberAdapter();
		listView.setAdapter(selectPersonAdapter);
		selectPersonAdapter.setData(userBases);
	}

	private void initData() {
		Intent intent = getIntent();
		if (intent != null) {
			// The extra must be an ArrayList of UserBase put as a Serializable, as
			// AboutGroupActivity does.
			userBases = (ArrayList<UserBase>) intent.getSerializableExtra("user");
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	/**
	 * Shows every member it is given, with no cap.
	 */
	class GroupMemberAdapter extends BaseRecyclerAdapter {

		private ArrayList<UserBase> data;

		@Override
		public int getItemCount() {
			return data != null ? data.size() : 0;
		}

		@Override
		public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
			super.onBindViewHolder(holder, position);
			UserBase userBase = data.get(position);
			GroupMemberViewHolder groupMemberViewHolder = (GroupMemberViewHolder) holder;
			groupMemberViewHolder.photo.setTag(AppResources.id.tag_obj, userBase);
			Image image = userBase.getImage();
			if (image != null) {
				String imgUrl = image.getImageUrl();
				YYApplication.getInstance().getImageLoader().get(imgUrl, ImageViewHelper.create(groupMemberViewHolder.photo), groupMemberViewHolder.photo.getMeasuredWidth(), groupMemberViewHolder.photo.getMeasuredHeight(), true);
				groupMemberViewHolder.photo.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						UserBase userBaseClick = (UserBase) v.getTag(AppResources.id.tag_obj);
						Intent intent = new Intent(mContext, MemberSpaceActivity.class);
						intent.putExtra("userBase", userBaseClick);
						intent.putExtra("fromGroupChat", 1);
						startActivity(intent);
					}
				});
			} else {
				// Clears the photo and the listener for a member without an image, so a recycled
				// holder keeps neither the previous picture nor its click target.
				groupMemberViewHolder.photo.setImageDrawable(null);
				groupMemberViewHolder.photo.setOnClickListener(null);
			}

			groupMemberViewHolder.name.setText(userBase.getNickName());
		}

		@Override
		public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			// Uses the same item layout as the active-member items, which provides id_photo and
			// id_name.
			return new GroupMemberViewHolder(LayoutInflater.from(YYApplication.getInstance()).inflate(AppResources.layout.group_active_item_layout, parent, false));
		}

		public void setData(ArrayList<UserBase> data) {
			this.data = data;
			// Notifies on each call, so data can be replaced after the adapter is attached.
			notifyDataSetChanged();
		}
	}

	class GroupMemberViewHolder extends BaseViewHolder {
		public final ImageView  photo;
		public final TextView   name;

		public GroupMemberViewHolder(View itemView) {
			super(itemView);
			photo = (ImageView) itemView.findViewById(AppResources.id.id_photo);
			name = (TextView) itemView.findViewById(AppResources.id.id_name);
		}
	}
}
