/*
 * Builds one list row holding two user cards side by side and binds a pair of users into it. The
 * row inflates two ItemHolder cards, each tagging its root view with itself, and bindItem finds
 * them again through those tags to hand each one the shared say-hello listener, the item click
 * callback and one user. newInstance reuses the holder tagged on a recycled convertView, so rows
 * are built once and then only rebound. Card size comes from the screen width so that the two
 * cards and their gaps fill the row.
 */
package com.app.widget.viewflow;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.R;
import com.app.YYApplication;
import com.app.model.UserBase;
import com.app.ui.activity.MemberSpaceActivity;
import com.app.widget.SelectableRoundedImageView;
import com.wbtech.ums.UmsAgent;
import com.yy.util.BaseTools;
import com.yy.util.image.VolleyUtil;
import com.yy.util.string.StringUtils;

import java.util.List;

/**
 * 条目
 */
public class YuanFenItemHolder {

	private LinearLayout rootView;

	public YuanFenItemHolder(Context context) {

		rootView = new LinearLayout(context);
		/** 父 layout 左右两边都有 9dp 的偏移量 */
		rootView.setPadding(BaseTools.dp2px(9), 0, BaseTools.dp2px(9), 0);
		rootView.setOrientation(LinearLayout.VERTICAL);
		LinearLayout ll = new LinearLayout(context);
		ll.setOrientation(LinearLayout.HORIZONTAL);
		/** 左右 */
		ItemHolder itemHolder1 = new ItemHolder(context);
		View v1 = itemHolder1.getView();
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0,
				LinearLayout.LayoutParams.WRAP_CONTENT, 1);
		// The left card has no left margin and the right card no right margin, so the gaps are the
		// parent's 9dp padding on each side and 4.5dp + 4.5dp between the cards.
		params.leftMargin = 0;
		params.topMargin = BaseTools.dp2px(4.5f);
		params.rightMargin = BaseTools.dp2px(4.5f);
		params.bottomMargin = BaseTools.dp2px(4.5f);
		v1.setLayoutParams(params);

		ItemHolder itemHolder2 = new ItemHolder(context);
		View v2 = itemHolder2.getView();
		LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(0,
				LinearLayout.LayoutParams.WRAP_CONTENT, 1);
		params2.leftMargin = BaseTools.dp2px(4.5f);
		params2.topMargin = BaseTools.dp2px(4.5f);
		params2.rightMargin = 0;
		params2.bottomMargin = BaseTools.dp2px(4.5f);
		v2.setLayoutParams(params2);

		ll.addView(v1);
		ll.addView(v2);
		rootView.addView(ll);

		// newInstance reads this tag back when the row view is recycled.
		rootView.setTag(this);
	}

	public void bindItem(final UserBase left, final UserBase right,
			final View.OnClickListener listener, Layout58.OnItemClickListener<UserBase> OnItemClickListener) {

		// Child 0 of the row is the horizontal container; its children 0 and 1 are the left and
		// right cards' root views, which carry ItemHolder tags.
		LinearLayout ll = (LinearLayout) rootView.getChildAt(0);
		Object tag = ll.getChildAt(0).getTag();
		if (tag != null && tag instanceof ItemHolder) {
			ItemHolder itemHolder1 = (ItemHolder) tag;
			itemHolder1.sayHello(listener);
			itemHolder1.setOnItemClickListener(OnItemClickListener);
			itemHolder1.bindItem(left);
		}

		tag = ll.getChildAt(1).getTag();
		if (tag != null && tag instanceof ItemHolder) {
			ItemHolder itemHolder2 = (ItemHolder) tag;
			itemHolder2.sayHello(listener);
			itemHolder2.setOnItemClickListener(OnItemClickListener);
			itemHolder2.bindItem(right);
		}
	}

	public View getView() {
		return rootView;
	}

	public static YuanFenItemHolder newInstance(Context context,
			View convertView) {
		// Any convertView not tagged with a YuanFenItemHolder gets a fresh row instead.
		if (convertView != null && convertView.getTag() != null
				&& convertView.getTag() instanceof YuanFenItemHolder) {
			return (YuanFenItemHolder) convertView.getTag();
		} else {
			return new YuanFenItemHolder(context);
		}
	}

	private static class ItemHolder {

		private LabelLayout labelLayout;

		private ImageView hot;

		private ImageView sayHello;

		private ImageView videoAuth;

		private ImageView play;

		private SelectableRoundedImageView imageView;

		private TextView name;

		private TextView age;

		private View rootView;
		private Layout58.OnItemClickListener onItemClickListener;
		private LinearLayout bottomLayout;

		private View.OnClickListener listener;
		private View topLayout;

		public ItemHolder(Context context) {

			rootView = View.inflate(context, R.layout.yuanfen_list_item, null);
			labelLayout = (LabelLayout) rootView
					.findViewById(R.id.labelLayout);
			imageView = (SelectableRoundedImageView) rootView
					.findViewById(R.id.iv);
			imageView.setImageResource(R.drawable.rouned_woman_default);

			hot = (ImageView) rootView.findViewById(R.id.iv_hot);
			sayHello = (ImageView) rootView.findViewById(R.id.iv_say);
			videoAuth = (ImageView) rootView.findViewById(R.id.iv_video_auth);
			play = (ImageView) rootView.findViewById(R.id.iv_play);
			name = (TextView) rootView.findViewById(R.id.tv_name);
			age = (TextView) rootView.findViewById(R.id.tv_age);
			bottomLayout = (LinearLayout) rootView
					.findViewById(R.id.bottom_layout);

			topLayout = rootView.findViewById(R.id.top_layout);


			/** 宽 */
			int w = (context.getResources().getDisplayMetrics().widthPixels - (BaseTools
					.dp2px(9) * 3)) / 2;
			LinearLayout.LayoutParams topParams = new LinearLayout.LayoutParams(w, w);
			topLayout.setLayoutParams(topParams);

			LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(
					w, LinearLayout.LayoutParams.WRAP_CONTENT);

			// The bottom info bar takes the same width as the square image area and wraps its
			// height.
			bottomLayout.setLayoutParams(params2);
			rootView.setTag(this);
		}

		public void setOnItemClickListener(
				Layout58.OnItemClickListener OnItemClickListener) {
			this.onItemClickListener = OnItemClickListener;
		}

		public void sayHello(View.OnClickListener listener) {
			this.listener = listener;
			
		}

		public View getView() {
			return rootView;
		}

		public void bindItem(final UserBase userBase) {

			// A null user hides the cell but keeps its space in the row.
			rootView.setVisibility(userBase != null ? View.VISIBLE : View.INVISIBLE);
			if (userBase != null) {
				// The default image is set first so a recycled card does not keep the previous
				// user's photo while the new one loads, or when the user has no image URL.
				imageView.setImageResource(R.drawable.rouned_woman_default);
				if (userBase.getImage() != null
						&& !StringUtils.isEmpty(userBase.getImage()
								.getImageUrl())) {
					YYApplication
							.getInstance()
							.getImageLoader()
							.get(userBase.getImage().getImageUrl(),
									VolleyUtil.getImageListener(imageView),
									imageView.getWidth(), imageView.getHeight(),
									false, 0.0f);
				}
				if (userBase.isSayHello()) {
					sayHello.setImageDrawable(rootView.getContext()
							.getResources()
							.getDrawable(R.drawable.yf_say_hello_focused_icon));
				} else {
					sayHello.setImageDrawable(rootView.getContext()
							.getResources()
							.getDrawable(R.drawable.yf_say_hello_icon));
				}
				/** 红人 */
				if (userBase.getIsHot() == 1) {
					hot.setVisibility(View.VISIBLE);
					hot.setImageResource(R.drawable.yuan_hot);
				} else {
					hot.setVisibility(View.GONE);
				}

				/** 认证 */
				if (userBase.getIsVideoUser() == 1) {
					videoAuth.setVisibility(View.VISIBLE);
					videoAuth.setImageResource(R.drawable.yuan_video_auth);
					play.setVisibility(View.VISIBLE);
					play.setImageResource(R.drawable.yuan_play);
				} else {
					videoAuth.setVisibility(View.GONE);
					play.setVisibility(View.GONE);
				}

				name.setText(userBase.getNickName());
				age.setText(userBase.getAge() + "岁");

				List<String> labels = userBase.getLabelList();
				// Only the first three labels are shown; null or shorter lists pass through
				// unchanged to bindItems.
				if (labels != null && !labels.isEmpty() && labels.size() > 3) {
					labels = labels.subList(0, 3);
				}
				labelLayout.bindItems(labels);


				// Tapping the card opens MemberSpaceActivity with the user as the userBase extra,
				// logs the click, then notifies the item callback if one was set.
				rootView.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View view) {
						Intent memberSpaceActivityIntent = new Intent(
								view.getContext(),
								MemberSpaceActivity.class);
						memberSpaceActivityIntent.putExtra("userBase",
								userBase);
						view.getContext().startActivity(
								memberSpaceActivityIntent);
						/** 点击统计 */
						UmsAgent.onCBtn(YYApplication.getInstance(),
								"yfToUserInfo");

						if (onItemClickListener != null) {

							onItemClickListener.onItemClick(userBase, view);
						}
					}
				});

				sayHello.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						/** 存入一个 Tag */
						sayHello.setTag(userBase);
						if (listener != null) {

							listener.onClick(v);
						}
					}
				});
			}
		}
	}
}
