package com.app.ui.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.R;
import com.app.YYApplication;
import com.app.model.Area;
import com.app.model.Image;
import com.app.model.MsgBox;
import com.app.model.User;
import com.app.model.UserBase;
import com.app.model.response.GetConfigInfoResponse;
import com.app.util.Channel360;
import com.app.util.HeartMsgTop;
import com.app.util.Tools;
import com.yy.util.BaseTools;
import com.yy.util.LogUtils;
import com.yy.util.date.DateUtils;
import com.yy.util.image.VolleyUtil;
import com.yy.util.string.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class PersonalLetterListAdapter extends BaseAdapter {

	private ArrayList<MsgBox> models = new ArrayList<MsgBox>();
	private final int VIEW_TYPE_COUNT = 9;
	private Context mContext;
	private User mUser;
	private int imageW = 0;
	private int imageH = 0;
	private Bitmap defaultBitmap = null;
	private boolean isRecomm;
	private HeartMsgTop heartMsgTop = new HeartMsgTop();

	public PersonalLetterListAdapter() {
		mContext = YYApplication.getInstance();
		Resources res = mContext.getResources();
		// Both sizes come from the same dimension, so thumbnails are requested square.
		imageW = (int) res.getDimension(R.dimen.personal_msg_item_image_h);
		imageH = (int) res.getDimension(R.dimen.personal_msg_item_image_h);
		mUser = YYApplication.getInstance().getCurrentUser();
		// With no current user defaultBitmap stays null; gender 0 picks the woman icon.
		if (mUser != null) {
			if (mUser.getGender() == 0) {
				defaultBitmap = BitmapFactory.decodeResource(res,
						R.drawable.woman_user_icon_default);
			} else {
				defaultBitmap = BitmapFactory.decodeResource(res,
						R.drawable.man_user_icon_default);
			}
		}

		GetConfigInfoResponse response = YYApplication.getInstance()
				.getConfigInfo();
		if (response == null || response.getOtherCfg() == null) {
			LogUtils.w("test", "otherCfg为null！");
		} else {
			mHeartEnable = response.getOtherCfg().isMsgListHeartEnable();

			mHeartbeatDescEnable = response.getOtherCfg()
					.isMsgListHeartbeatDescEnable();
			mHeartAndDescEnable = response.getOtherCfg()
					.isMsgListHeartAndDescEnable();
			LogUtils.w("test", "mHeartEnable = " + mHeartEnable
					+ ", mHeartbeatDescEnable = " + mHeartbeatDescEnable);
		}
	}

	public void setData(ArrayList<MsgBox> listMsgBoxs) {
		if (Channel360.adminMsgTop()) {
			Channel360.sort(models, listMsgBoxs); // 排序
		} else {
			// 否则按心动消息优先排序
			if (HeartMsgTop.heartMsgTop()) {
				heartMsgTop.sort(models, listMsgBoxs); // 排序
			} else {
				// New boxes are appended to what is already held; call clearData first to replace
				// the list.
				models.addAll(listMsgBoxs);
			}
		}
	}

	/**
	 * Removes by equals and does not notify the list; the caller must refresh.
	 */
	public void deleteMsgBox(MsgBox mMsgBox) {
		if (models != null) {
			if (models.contains(mMsgBox)) {
				models.remove(mMsgBox);
			}
		}
	}

	// 条目类型: 1 打招呼, 5 新鲜事, 6 问答
	synchronized public void setDirItem(int count, int displayMsgBoxType,
			int position) {
		// Updates or inserts the directory row for type 1, 5 or 6 and stores count in the matching
		// field; any other type gets a row with no count set.
		if (models == null) {
			return;
		}
		int modelSize = models.size();
		if (modelSize == 0) {
			MsgBox letter = new MsgBox();
			letter.setItemType(displayMsgBoxType);
			switch (displayMsgBoxType) {
			case 5:
				letter.setNewThingMsgCount(count);
				break;
			case 6:
				letter.setQAMsgCount(count);
				break;
			case 1:
				letter.setSayHelloMsgCount(count);
				break;
			}
			// An empty list gets the row at index 0 without notifyDataSetChanged, so the caller
			// must refresh.
			models.add(DIR_NEW_THING_POSITION, letter);
			return;
		}

		if (position < 0) {
			return;
		}
		// An out-of-range position is clamped to the last row, e.g. 3 rows and position 7 becomes
		// 2.
		if (position >= models.size()) {
			position = models.size() - 1;
		}

		MsgBox msgBox;
		// If any row from 0 to position already has this type, the count is written to that row.
		for (int i = 0; i <= position; i++) {
			int itemType = models.get(i).getItemType();
			if (itemType == displayMsgBoxType) {
				switch (displayMsgBoxType) {
				case 5:
					models.get(i).setNewThingMsgCount(count);
					notifyDataSetChanged();
					return;

				case 6:
					models.get(i).setQAMsgCount(count);
					notifyDataSetChanged();
					return;
				case 1:
					models.get(i).setSayHelloMsgCount(count);
					notifyDataSetChanged();
					return;
				}
			}
		}

		// Otherwise walk back from just above position and insert a new row next to the first
		// directory row found; non-directory rows are skipped.
		for (int i = position - 1; i >= 0; i--) {
			int itemType = models.get(i).getItemType();
			MsgBox letter = new MsgBox();
			letter.setItemType(displayMsgBoxType);
			if (itemType == 5) {
				letter.setQAMsgCount(count);
				models.add(i + 1, letter);
				notifyDataSetChanged();
				return;
			} else if (itemType == 6) {
				letter.setSayHelloMsgCount(count);
				models.add(i + 1, letter);
				notifyDataSetChanged();
				return;
			} else if (itemType == 1) {

				if (itemType == displayMsgBoxType) {
					switch (displayMsgBoxType) {
					case 5:
						letter.setNewThingMsgCount(count);
						letter.setQAMsgCount(count);
						break;
					case 6:
						letter.setQAMsgCount(count);
						break;
					}
				}
				models.add(i, letter);
				notifyDataSetChanged();
				return;
			}
		}

		// No directory row above position, so the new row goes to index 0.
		msgBox = new MsgBox();
		msgBox.setItemType(displayMsgBoxType);
		switch (displayMsgBoxType) {
		case 5:
			msgBox.setNewThingMsgCount(count);
			break;
		case 6:
			msgBox.setQAMsgCount(count);
			break;
		case 1:
			msgBox.setSayHelloMsgCount(count);
			break;
		}
		models.add(DIR_NEW_THING_POSITION, msgBox);
		notifyDataSetChanged();
		return;
	}

	public void clearData() {
		models.clear();
	}

	@Override
	public int getCount() {
		if (models == null || models.size() <= 0) {
			return 0;
		}
		return models.size();
	}

	@Override
	public MsgBox getItem(int position) {
		// Returns null only on an empty list; an out-of-range position still throws.
		if (models == null || models.size() <= 0) {
			return null;
		}
		return models.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getViewTypeCount() {
		return VIEW_TYPE_COUNT;
	}

	@Override
	public int getItemViewType(int position) {
		// The item type doubles as the view type, so it must lie in 0..8 to fit VIEW_TYPE_COUNT;
		// -1 equals AdapterView.ITEM_VIEW_TYPE_IGNORE.
		MsgBox model = models.get(position);
		if (model != null) {
			return model.getItemType();
		}
		return -1;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		int type = getItemViewType(position);

		if (type != -1) {
			MsgBox msgBox = getItem(position);
			switch (type) {
			case 5:
			case 6:
			case 1:
				ReceiveSayHelloCountViewHolder receiveSayHelloCountViewHolder = null;
				if (convertView == null) {
					receiveSayHelloCountViewHolder = new ReceiveSayHelloCountViewHolder();
					convertView = View
							.inflate(mContext,
									R.layout.personal_letter_list_item_receive_count_layout,
									null);
					receiveSayHelloCountViewHolder.countTextView = (TextView) convertView
							.findViewById(R.id.receive_message_count);

					receiveSayHelloCountViewHolder.line = convertView
							.findViewById(R.id.line);
					receiveSayHelloCountViewHolder.icon = (ImageView) convertView
							.findViewById(R.id.icon);
					receiveSayHelloCountViewHolder.imgLook = (ImageView) convertView
							.findViewById(R.id.img_look);
					convertView.setTag(receiveSayHelloCountViewHolder);
				} else {
					// The list recycles views only within the same view type, so the tag always
					// holds this holder. Types 1, 5 and 6 share this layout but are recycled
					// separately.
					receiveSayHelloCountViewHolder = (ReceiveSayHelloCountViewHolder) convertView
							.getTag();
				}
				if (type == 1) {
					receiveSayHelloCountViewHolder.icon
							.setImageResource(R.drawable.sixin_hi);
					// The divider under the greeting row hides only for a gender-0 user when it is
					// the only row.
					if (mUser != null
							&& mUser.getGender() == 0
							&& getCount() == 1) {
						receiveSayHelloCountViewHolder.line
								.setVisibility(View.INVISIBLE);
					} else {
						receiveSayHelloCountViewHolder.line
								.setVisibility(View.VISIBLE);
					}

				} else {

					if (type == 5) {
						receiveSayHelloCountViewHolder.icon
								.setImageResource(R.drawable.newthing_icon);
					} else {

						receiveSayHelloCountViewHolder.icon
								.setImageResource(R.drawable.qa_dir_icon);
					}
					// The divider hides when this is the only row.
					if (getCount() == 1) {
						receiveSayHelloCountViewHolder.line
								.setVisibility(View.INVISIBLE);
					} else {
						receiveSayHelloCountViewHolder.line
								.setVisibility(View.VISIBLE);
					}
				}

				if (msgBox != null) {
					int count = 0;
					String tips = null;
					if (type == 5) {
						count = msgBox.getNewThingMsgCount();
						if (count > 0) {
							tips = mContext
									.getResources()
									.getString(
											R.string.str_receive_new_thing_tips);
						} else {
							tips = mContext
									.getResources()
									.getString(
											R.string.str_receive_new_thing_title);
						}
					} else if (type == 6) {
						count = msgBox.getQAMsgCount();
						if (count > 0) {
							tips = mContext.getResources().getString(
									R.string.str_receive_qa_tips);
						} else {
							tips = mContext.getResources().getString(
									R.string.str_receive_qa_title);
						}
					} else {
						count = msgBox.getSayHelloMsgCount();
						if (count > 0) {
							tips = mContext
									.getResources()
									.getString(
											R.string.str_receive_say_hello_tips);
						} else {
							tips = mContext
									.getResources()
									.getString(
											R.string.str_receive_say_hello_tips2);
						}
					}
					// The count is wrapped as "(n)", put into the string's format placeholder and
					// coloured; count 3 gives "(3)" in that colour.
					if (count > 0) {
						StringBuilder countStrBuilder = new StringBuilder();
						countStrBuilder.append("(").append(count).append(")");
						tips = String.format(tips, countStrBuilder.toString());
						CharSequence tempStr = StringUtils.setKeywordColor(
								tips, null, countStrBuilder.toString(), -1.0F,
								mContext.getResources().getColor(
										R.color.color_f25e3d));
						if (!StringUtils.isEmpty(tempStr)) {
							receiveSayHelloCountViewHolder.countTextView
									.setText(tempStr);
						}
						receiveSayHelloCountViewHolder.imgLook
								.setVisibility(View.VISIBLE);
					} else {
						receiveSayHelloCountViewHolder.countTextView
								.setText(tips);
						receiveSayHelloCountViewHolder.imgLook
								.setVisibility(View.GONE);
					}
				}
				break;
			case 2:
				PersonalLetterMessageViewHolder chatMessageViewHolder = null;
				if (convertView == null) {
					chatMessageViewHolder = new PersonalLetterMessageViewHolder();
					convertView = View.inflate(mContext,
							R.layout.personal_letter_list_item_receive_chat_message_layout,
							null);
					chatMessageViewHolder.userIcon = (ImageView) convertView
							.findViewById(R.id.user_icon);

					chatMessageViewHolder.heart = (ImageView) convertView
							.findViewById(R.id.personal_letter_list_item_heart);
					chatMessageViewHolder.heartbeatDesc = (TextView) convertView
							.findViewById(R.id.personal_letter_list_item_heartbeat_desc);
					chatMessageViewHolder.imgLook = (ImageView) convertView
							.findViewById(R.id.img_look);
					chatMessageViewHolder.userNameTextView = (TextView) convertView
							.findViewById(R.id.user_name);
					chatMessageViewHolder.descTextView = (TextView) convertView
							.findViewById(R.id.desc_text_view);
					chatMessageViewHolder.showTimeView = (TextView) convertView
							.findViewById(R.id.show_time);
					chatMessageViewHolder.dividerView = convertView
							.findViewById(R.id.item_divider_view);

					chatMessageViewHolder.layout = (LinearLayout) convertView
							.findViewById(R.id.look_layout);
					chatMessageViewHolder.distance = (TextView) convertView
							.findViewById(R.id.tv_distance);
					// The heart image's drawable must be an AnimationDrawable, or this cast throws
					// when the row is inflated.
					chatMessageViewHolder.heartDrawable = (AnimationDrawable) chatMessageViewHolder.heart
							.getDrawable();

					chatMessageViewHolder.personalLetterMyHeart = (TextView) convertView
							.findViewById(R.id.personal_letter_my_heart);

					chatMessageViewHolder.heartGirl = (ImageView) convertView
							.findViewById(R.id.iv_heart_girl);
					chatMessageViewHolder.tvLabel = (TextView) convertView
							.findViewById(R.id.tv_label);

					chatMessageViewHolder.tvOnline = (TextView) convertView
							.findViewById(R.id.tv_online);

					convertView.setTag(chatMessageViewHolder);
				} else {
					chatMessageViewHolder = (PersonalLetterMessageViewHolder) convertView
							.getTag();
				}
				if (msgBox != null) {
					final UserBase userBase = msgBox.getUserBase();
					if (userBase != null) {

						// 如果是我的心动字样
						if (msgBox.getMyHeartBeat() == 1) {
							chatMessageViewHolder.personalLetterMyHeart
									.setVisibility(View.VISIBLE);
						} else {
							chatMessageViewHolder.personalLetterMyHeart
									.setVisibility(View.GONE);
						}

						if (!TextUtils.isEmpty(msgBox.getLabel())) {
							chatMessageViewHolder.heartGirl
									.setVisibility(View.VISIBLE);
							// A new random label image is chosen on each bind, so the same row can
							// change image when scrolled back into view.
							chatMessageViewHolder.heartGirl
									.setImageResource(resIds[new Random()
											.nextInt(resIds.length)]);
							chatMessageViewHolder.tvLabel
									.setVisibility(View.VISIBLE);
							chatMessageViewHolder.tvLabel.setText(msgBox
									.getLabel());
						} else if (msgBox.getIsHeartGirl() == 1) {
							chatMessageViewHolder.heartGirl
									.setVisibility(View.VISIBLE);
							// A heart girl without label text always uses the third label image.
							chatMessageViewHolder.heartGirl
									.setImageResource(resIds[2]);
							chatMessageViewHolder.tvLabel
									.setVisibility(View.VISIBLE);
							chatMessageViewHolder.tvLabel.setText("心动女生");
						} else {
							chatMessageViewHolder.heartGirl
									.setVisibility(View.GONE);
							chatMessageViewHolder.tvLabel
									.setVisibility(View.GONE);
						}
						chatMessageViewHolder.userNameTextView
								.setText(userBase.getNickName());
						// The default image is set before loading so a recycled row does not keep
						// the previous user's avatar while the thumbnail loads.
						chatMessageViewHolder.userIcon
								.setImageBitmap(defaultBitmap);
						Image image = userBase.getImage();
						if (image != null) {
							final String url = image.getThumbnailUrl();
							chatMessageViewHolder.userIcon.setTag(url);
							if (!StringUtils.isEmpty(url)) {
								YYApplication
										.getInstance()
										.getImageLoader()
										.get(url,
												VolleyUtil.getImageListener(
														chatMessageViewHolder.userIcon,
														defaultBitmap,
														defaultBitmap),
												imageW, imageH, true, 12.0F);
							}
						}

						if (msgBox.isSendHandWritingLetter()) {
							LogUtils.w(
									"test",
									msgBox.getUserBase().getNickName()
											+ ": type = " + msgBox.getType());
						} else {
							LogUtils.d(
									"test",
									msgBox.getUserBase().getNickName()
											+ ": type = " + msgBox.getType());
						}

						if (!TextUtils.isEmpty(msgBox.getHeartbeatDesc())) {
							LogUtils.w(
									"test",
									msgBox.getUserBase().getNickName()
											+ ": heartbeatDesc: "
											+ msgBox.getHeartbeatDesc());
						} else {
							LogUtils.d(
									"test",
									msgBox.getUserBase().getNickName()
											+ ": heartbeatDesc: "
											+ msgBox.getHeartbeatDesc());
						}

						// Only for boys: red-packet or QA voice letters show heart and description
						// together under the combined flag; other letters use the separate heart
						// and description flags.
						if (mUser != null && mUser.isBoy()) {
							if (mHeartAndDescEnable
									&& msgBox.isRedPacketOrQaVoiceLetter()) {
								chatMessageViewHolder.heartDrawable.start();
								chatMessageViewHolder.heart
										.setVisibility(View.VISIBLE);

								chatMessageViewHolder.heartbeatDesc
										.setText(msgBox.getHeartbeatDesc());
								chatMessageViewHolder.heartbeatDesc
										.setVisibility(View.VISIBLE);
							} else {
								if (mHeartEnable
										&& (msgBox.isSendHandWritingLetter() || msgBox
												.isShowHeart())) {
									chatMessageViewHolder.heartDrawable.start();
									chatMessageViewHolder.heart
											.setVisibility(View.VISIBLE);
								} else {
									chatMessageViewHolder.heartDrawable.stop();
									chatMessageViewHolder.heart
											.setVisibility(View.GONE);
								}

								if (mHeartbeatDescEnable
										&& (msgBox.isSendHandWritingLetter() || msgBox
												.isShowHeart())) {
									chatMessageViewHolder.heartbeatDesc
											.setText(msgBox.getHeartbeatDesc());
									chatMessageViewHolder.heartbeatDesc
											.setVisibility(View.VISIBLE);
								} else {
									chatMessageViewHolder.heartbeatDesc
											.setText("");
									chatMessageViewHolder.heartbeatDesc
											.setVisibility(View.GONE);
								}
							}
						} else {
							chatMessageViewHolder.heartbeatDesc
									.setVisibility(View.GONE);
							chatMessageViewHolder.heart
									.setVisibility(View.GONE);
						}

						// 设置在线时间展示
						chatMessageViewHolder.tvOnline.setVisibility(View.GONE);
						// This reads the visibility just set in the heart block, so it must stay
						// after it; online time shows only when heart and description are both
						// hidden.
						if (mUser != null && mUser.isBoy()
								&& chatMessageViewHolder.heartbeatDesc
										.getVisibility() == View.GONE
								&& chatMessageViewHolder.heart.getVisibility() == View.GONE
								&& msgBox.getIsOnlineDialogMsg() == 1) {
							chatMessageViewHolder.tvOnline
									.setVisibility(View.VISIBLE);
						}

						String strs = msgBox.getMatchInfo();
						// Clear any map icon left by a recycled row before deciding whether to
						// show it again.
						chatMessageViewHolder.descTextView
								.setCompoundDrawablesWithIntrinsicBounds(null,
										null, null, null);
						// With limit -1 trailing empty fields are kept, so the last field always
						// goes to the distance view even when it is empty.
						if (!StringUtils.isEmpty(strs) && strs.contains(",")
								&& strs.split(",", -1) != null
								&& strs.split(",", -1).length > 0) {
							bindText(chatMessageViewHolder.descTextView,
									chatMessageViewHolder.distance,
									strs.split(",", -1));
							
							if (!TextUtils.isEmpty(msgBox.getDistance())) {
								chatMessageViewHolder.descTextView
										.setCompoundDrawablesWithIntrinsicBounds(
												mContext.getResources()
														.getDrawable(
																R.drawable.icons_map),
												null, null, null);
								chatMessageViewHolder.descTextView
										.setCompoundDrawablePadding(
												BaseTools.dp2px(2.0F));
								chatMessageViewHolder.descTextView
										.setText(msgBox.getDistance() + "  "
												+ chatMessageViewHolder.descTextView
														.getText());
							}
						} else {
							chatMessageViewHolder.distance
									.setVisibility(View.GONE);
							// An empty id or the id "1" gets no profile line.
							if (StringUtils.isEmpty(userBase.getId())
									|| "1".equals(userBase.getId()))
								chatMessageViewHolder.descTextView.setText("");
							else {
								StringBuilder strBuilder = new StringBuilder();
								int age = userBase.getAge();
								if (age > 0) {
									strBuilder.append(age + "岁" + "  ");
								}
								String height = "";
								// A height of "0" counts as unknown.
								if (!StringUtils.isEmpty(userBase.getHeight())
										&& !"0".equals(userBase.getHeight()))
									height = userBase.getHeight();
								String heightInfo = Tools.convertHeightOrIncome(
										userBase.getAge(), height,
										userBase.getIncome());
								if (!StringUtils.isEmpty(heightInfo)) {
									strBuilder.append(heightInfo + "  ");
								}
								Area area = userBase.getArea();
								if (area != null) {
									String    workLocation =  area.getProvinceName();
									if (!StringUtils.isEmpty(workLocation)) {
										strBuilder.append(workLocation + "  ");
									}
								}
								chatMessageViewHolder.descTextView
										.setText(strBuilder);
							}
						}

						String createDate = msgBox.getTime();
						String format = "yy-MM-dd HH:mm";
						// Today shows the time only, this year adds month and day, older dates add
						// the two-digit year.
						if (DateUtils.isToday(createDate)) {
							format = "HH:mm";
						} else if (DateUtils.isSameYearCompareDate(createDate)) {
							format = "MM-dd HH:mm";
						}
						chatMessageViewHolder.showTimeView
								.setText(DateUtils.getDateFormat(createDate,
										format));
						// The unread marker shows while isRead is 0.
						if (msgBox.getIsRead() == 0) {
							chatMessageViewHolder.imgLook
									.setVisibility(View.VISIBLE);
						} else {
							chatMessageViewHolder.imgLook
									.setVisibility(View.GONE);
						}
						// Reset to visible first because a recycled view may still be INVISIBLE
						// from the last row.
						chatMessageViewHolder.dividerView
								.setVisibility(View.VISIBLE);
						if (isRecomm && position == models.size() - 1) {
							chatMessageViewHolder.dividerView
									.setVisibility(View.INVISIBLE);
						}
					}
				}
				break;
			}
		}
		return convertView;
	}

	/**
	 * 绑定匹配信息和距离文字
	 */
	private void bindText(TextView matchTv, TextView distanceTv, String[] strs) {
		try {
			distanceTv.setVisibility(View.VISIBLE);
			StringBuilder sb = new StringBuilder();
			// The last field is the distance; the rest are joined with two spaces, so "a,b,c"
			// gives "a  b  " and "c".
			for (int i = 0; i < strs.length; i++) {
				if (i == strs.length - 1) {
					distanceTv.setText(strs[i]);
				} else {
					sb.append(strs[i] + "  ");
				}
			}
			String s = sb.toString();
			// If every field but the last is blank, a placeholder text is shown instead.
			if (TextUtils.isEmpty(s.replaceAll(" ", ""))) {
				s = "资料保密，建立联系后可见";
			}
			matchTv.setText(s);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private int[] resIds = { R.drawable.label1, R.drawable.label2,
			R.drawable.label3, };

	class UserIconClick implements View.OnClickListener {
		private UserBase userBase;

		public UserIconClick(UserBase userBase) {
			this.userBase = userBase;
		}

		@Override
		public void onClick(View v) {
		}
	}

	private static class ReceiveSayHelloCountViewHolder {
		private TextView countTextView;
		private View line;
		private ImageView icon;

		private ImageView imgLook;
	}

	private static class PersonalLetterMessageViewHolder {
		private TextView userNameTextView;
		private ImageView userIcon;
		private TextView descTextView;
		private TextView showTimeView;
		private View dividerView;
		private LinearLayout layout;
		private TextView distance;
		private ImageView heart;
		private AnimationDrawable heartDrawable;
		private TextView heartbeatDesc;
		private ImageView imgLook;
		private TextView personalLetterMyHeart;

		private ImageView heartGirl;
		private TextView tvLabel;

		private TextView tvOnline;
	}

	public void setIsRecommnet(boolean isRecomm) {
		this.isRecomm = isRecomm;
	}

	public final static int DIR_NEW_THING_POSITION = 0;
	public final static int DIR_QA_POSITION = 1;
	public final static int DIR_MESSAG_POSITION = 2;

	public void setHandwritingLetterTargetUserIds(List<String> userIds) {
		if (models == null || userIds == null) {
			return;
		}

		// Sets or clears showHeart on every box that has a user; other boxes keep their flag. No
		// refresh is triggered here.
		for (MsgBox msg : models) {
			// 只判断带用户信息的私信
			if (msg != null && msg.getUserBase() != null) {
				if (userIds.contains(msg.getUserBase().getId())) {
					LogUtils.d("test", "msg.setShowHeart(true)");
					msg.setShowHeart(true);
				} else {
					msg.setShowHeart(false);
				}
			}
		}
	}

	/**
	 * Field initializers run before the constructor body, so these false defaults survive only
	 * when the config or its otherCfg is null.
	 */
	private boolean mHeartEnable = false;

	private boolean mHeartbeatDescEnable = false;

	private boolean mHeartAndDescEnable = false;

}
