/*
 * Feeds the group chat ListView. Each GroupMessage in listMessage becomes a row whose layout is
 * chosen from its type code by getItemViewType. That layout is inflated once per recycled view,
 * its children are cached in a ViewHolder, and a matching bind method fills it. Avatar, image and
 * video-preview loads go through the application image loader, using gender-based placeholder
 * bitmaps decoded in the constructor. All voice rows share one playback state
 * (currentPlayVoicePosition, currentAnimDrawable, currentPlayAnimView): a tap starts or stops
 * playback through the owning GroupChatActivity, and the audio callbacks stop the animation
 * through stopAudio. The adapter is also a network callback that shows and dismisses the
 * activity's loading dialog around requests.
 */
package com.app.ui.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.text.Html;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.AppResources;
import com.app.YYApplication;
import com.app.api.RequestManager;
import com.app.model.GroupMessage;
import com.app.model.Image;
import com.app.model.UserBase;
import com.app.model.response.GetServiceTypeResponse;
import com.app.ui.activity.GroupChatActivity;
import com.app.ui.activity.VideoActivity;
import com.app.util.UiUtils;
import com.app.util.config.AppSettings;
import com.yy.audio.AudioPlayCallback;
import com.yy.util.DebugLog;
import com.yy.util.date.DateUtils;
import com.yy.util.net.NewHttpResponeCallBack;
import com.yy.util.string.StringUtils;
import com.yy.util.image.DimensionUtil;
import com.yy.util.image.ImageViewHelper;
import com.yy.widget.LoadingDialog;
import com.yy.widget.RecyclingImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements AudioPlayCallback so the activity's player can report completion, errors and resets
 * back here. Implements NewHttpResponeCallBack so requests registered with this adapter report
 * start, success and failure here.
 */
public class GroupChatAdapter extends BaseAdapter implements AudioPlayCallback, NewHttpResponeCallBack {
	/**
	 * 群聊消息数据类型
	 */
	public interface GroupMsgType {
	    //自投问题
	    public static final int GROUP_MSG_TXT_QUESTION = -2;
        //自己发的文本
        public static final int GROUP_MSG_TXT_MYSELF = -1;
        //成员进入了群
        public static final int GROUP_MSG_ENTER_GROUP = 1;
        //成员发送文本消息给群
        public static final int GROUP_MSG_TXT = 2;
        //成员发送图片给群
        public static final int GROUP_MSG_IMAGE = 3;
        //成员发送语音给群
        public static final int GROUP_MSG_VOICE = 4;
        //成员发送视频给群
        public static final int GROUP_MSG_VIDEO = 5;
        //群用户状态
        public static final int GROUP_USER_STATE = 6;
        //进入群 非文字聊天
        public static final int GROUP_MSG_ENTER_GROUP_NOT_TEXT = 7;
        //主播邀请嘉宾上台
        public static final int GROUP_MSG_INVITE_ENTER_GROUP = 11;
        //欢迎她
        public static final int GROUP_MSG_WELCOME_HER = 14;
        //感谢礼物
        public static final int GROUP_MSG_GIFT = 15;
        //提示
        public static final int GROUP_MSG_HINT = 16;
        //套餐群加好友
        public static final int GROUP_MSG_GROUP_ADD_FRIEND = 8;
	}

	/**
	 * Must be larger than every view type getItemViewType returns for a real row. The largest is
	 * GROUP_MSG_HINT (16), so 17 covers 0 through 16. Any new row type above 16 needs this raised.
	 */
	private final static int ITEMCOUNT = 17;
	/**
	 * Question messages carry type -2, so they are mapped to 0, a code that no GroupMsgType
	 * constant uses.
	 */
	private final static int VIEW_TYPE_QUESTION = 0;
	/**
	 * Backing list of rows in display order. setData and addData append to it, clearData empties
	 * it, and getData hands out this same instance.
	 */
	private ArrayList<GroupMessage> listMessage = new ArrayList<GroupMessage>();
	private LayoutInflater mInflater;
	private GroupChatActivity context;
	/**
	 * Animation of the voice row that is playing or last played. It is kept after stopping, so a
	 * second tap on that row can restart it.
	 */
	private AnimationDrawable currentAnimDrawable;
	/**
	 * The voice TextView currently showing currentAnimDrawable. It is reassigned when the playing
	 * row is rebound to a recycled view, so the icon is reset on the view actually on screen.
	 */
	private TextView currentPlayAnimView;
	/**
	 * -1 means no voice row has been tapped yet. It is never reset when playback stops, so the
	 * last tapped row keeps the same-row toggle behaviour.
	 */
	private int currentPlayVoicePosition = -1;//当前说话的语音位置
	private ArrayList<Integer> locSendMessageIndexs = new ArrayList<Integer>();
	/**
	 * Current user, read once at construction. Own-text rows take their avatar and nickname from
	 * it rather than from the message.
	 */
	private UserBase toMember = null;
	/**
	 * Static voice icon shown on every voice row that is not animating.
	 */
	private Drawable defaultDrawable;
	/**
	 * Target size, in pixels from dimension resources, for avatar loads in setUserHeader.
	 */
	private int imageWidht = 0;
	private int imageHeight = 0;
	/**
	 * Placeholder and error bitmap for the signed-in user's avatar.
	 */
	private Bitmap defaultBitmap = null;
	/**
	 * Placeholder and error bitmap for other members' avatars. It also fills image and video rows
	 * while their picture loads or if the load fails.
	 */
	private Bitmap defaultLeftBitmap = null;
	private int defaultWidth = 0, defaultHeight = 0;
	/**
	 * Needs the hosting GroupChatActivity, because binds and click handlers call its methods such
	 * as play, stop, openGift, setReplyText and lookBigImage.
	 */
	public GroupChatAdapter(GroupChatActivity context){
		mInflater = LayoutInflater.from(context);
		this.context = context;
		defaultDrawable = context.getResources().getDrawable(AppResources.drawable.receive_voice_icon_3);
		
		imageWidht = (int) context.getResources().getDimension(AppResources.dimen.message_user_image_width);
		imageHeight = (int) context.getResources().getDimension(AppResources.dimen.message_user_image_height);
		toMember = YYApplication.getInstance().getCurrentUser();
		//根据性别获取默认图
		int sex = AppSettings.getInstance().getSex();
		// When the stored sex value is 0, the user's own placeholder is the man icon and other
		// members get the woman icon. Any other value swaps the two.
		if(sex == 0){
			defaultBitmap = BitmapFactory.decodeResource(context.getResources(), AppResources.drawable.man_user_icon_default);
			defaultLeftBitmap = BitmapFactory.decodeResource(context.getResources(), AppResources.drawable.woman_user_icon_default);
		}else{
			defaultBitmap = BitmapFactory.decodeResource(context.getResources(), AppResources.drawable.woman_user_icon_default);
			defaultLeftBitmap = BitmapFactory.decodeResource(context.getResources(), AppResources.drawable.man_user_icon_default);
		}
		
		// One third of the screen width after subtracting 150dp. For a 1080px screen at density 3
		// that is (1080 - 450) / 3 = 210px, and the height is set to the same value.
		defaultWidth = (AppSettings.getInstance().getScreenWidth() -(int) DimensionUtil.applyDimension(context, TypedValue.COMPLEX_UNIT_DIP, 150))/3;
		defaultHeight = defaultWidth;
	}

	/**
	 * 设置群聊消息数据
	 * @param list
	 */
	public void setData(List<GroupMessage> list) {
		if (listMessage == null) {
			listMessage = new ArrayList<GroupMessage>();
		}
		// Null or empty input is ignored. Anything else is appended without de-duplication and
		// without notifyDataSetChanged, so the caller must refresh the list afterwards.
		if (list != null && list.size() > 0) {
			listMessage.addAll(list);
		}
	}

	/**
	 * 添加一条记录
	 * @param message
	 */
	public void addData(GroupMessage message) {
		// contains relies on GroupMessage.equals. A message equal to one already present is
		// dropped and no refresh happens.
		if (!listMessage.contains(message)) {
			listMessage.add(message);
			notifyDataSetChanged();
		}
	}

	/**
	 * 获取群聊消息数据
	 * @return 群聊消息数据
	 */
	public ArrayList<GroupMessage> getData() {
		// Returns the live list, not a copy. Edits through it change the rows but only show after
		// notifyDataSetChanged.
		return listMessage;
	}

	@Override
	public int getCount() {
		return listMessage != null ? listMessage.size() : 0;
	}

	@Override
	public GroupMessage getItem(int position) {
		// Positions at or past the end return null instead of throwing. A negative position still
		// reaches ArrayList.get and throws.
		return listMessage != null && position < listMessage.size() ? listMessage.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		// Ids are plain positions, so a row's id changes when rows are inserted before it.
		return position;
	}

	@Override
	public int getItemViewType(int position) {
		// The type codes are returned as they are, except questions, which use VIEW_TYPE_QUESTION.
		// Codes not listed fall back to GROUP_MSG_TXT,
		// and -1 is returned when the position is out of range or the message is null.
		int len = listMessage.size();
		if (position < len) {
			GroupMessage message = listMessage.get(position);
			if (message != null) {
				int type = message.getMsgType();
				switch (type) {
				case GroupMsgType.GROUP_MSG_TXT_MYSELF:
					return GroupMsgType.GROUP_MSG_TXT_MYSELF;
				case GroupMsgType.GROUP_MSG_ENTER_GROUP:
					return GroupMsgType.GROUP_MSG_ENTER_GROUP;
				case GroupMsgType.GROUP_MSG_TXT:
					return GroupMsgType.GROUP_MSG_TXT;
				case GroupMsgType.GROUP_MSG_IMAGE:
					return GroupMsgType.GROUP_MSG_IMAGE;
				case GroupMsgType.GROUP_MSG_VOICE:
					return GroupMsgType.GROUP_MSG_VOICE;
				case GroupMsgType.GROUP_MSG_VIDEO:
					return GroupMsgType.GROUP_MSG_VIDEO;
				case GroupMsgType.GROUP_MSG_WELCOME_HER:
				    return GroupMsgType.GROUP_MSG_WELCOME_HER;
				case GroupMsgType.GROUP_MSG_TXT_QUESTION:
				    return VIEW_TYPE_QUESTION;
				case GroupMsgType.GROUP_MSG_GIFT:
				    return GroupMsgType.GROUP_MSG_GIFT;
	            case GroupMsgType.GROUP_MSG_HINT:
	                return GroupMsgType.GROUP_MSG_HINT;
				}
				// For example, a message of type 8 (GROUP_MSG_GROUP_ADD_FRIEND) or 6
				// (GROUP_USER_STATE) is drawn as a plain text row.
				return GroupMsgType.GROUP_MSG_TXT;
			}
		}
		return -1;
	}

	@Override
	public int getViewTypeCount() {
		return ITEMCOUNT ;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// With several view types, the ListView recycler passes back a view built for the same
		// type. Its tag is therefore the ViewHolder made by the matching branch below.
		View currentView = convertView;
		ViewHolder viewHolder;
		int type = getItemViewType(position);
		final GroupMessage message  = getItem(position);
		// Gift rows use two layouts under one view type. A recycled gift view is dropped when the
		// side it was built for (rightGift) differs from this message's side, which forces a fresh
		// inflate.
		if (currentView != null && type == GroupMsgType.GROUP_MSG_GIFT && ((ViewHolder) currentView.getTag()).rightGift != isMyGift(message)) {
			currentView = null;
		}
		if (currentView == null) {
			// Each branch inflates one layout and fills only the holder fields its bind method
			// reads; the rest stay null. Inflation and bind therefore have to be paired by type.
			if (type == GroupMsgType.GROUP_MSG_TXT_MYSELF) {//自己发的文本
				currentView = mInflater.inflate(AppResources.layout.group_chat_item_text_myself, null);

				viewHolder = new ViewHolder();
				viewHolder.userImage = (RecyclingImageView) currentView.findViewById(AppResources.id.group_chat_item_image);
				viewHolder.userName = (TextView) currentView.findViewById(AppResources.id.group_chat_item_name);
				viewHolder.contentText = (TextView) currentView.findViewById(AppResources.id.group_chat_item_content_text);
				viewHolder.msgTime = (TextView) currentView.findViewById(AppResources.id.group_chat_item_time);
			}else if(type == VIEW_TYPE_QUESTION){
			    currentView = mInflater.inflate(AppResources.layout.group_chat_item_text, null);

                viewHolder = new ViewHolder();
                viewHolder.userImage = (RecyclingImageView) currentView.findViewById(AppResources.id.group_chat_item_image);
                viewHolder.userName = (TextView) currentView.findViewById(AppResources.id.group_chat_item_name);
                viewHolder.contentText = (TextView) currentView.findViewById(AppResources.id.group_chat_item_content_text);
                viewHolder.msgTime = (TextView) currentView.findViewById(AppResources.id.group_chat_item_time);
			}else if(type == GroupMsgType.GROUP_MSG_TXT){
				currentView = mInflater.inflate(AppResources.layout.group_chat_item_text, null);
				
				viewHolder = new ViewHolder();
				viewHolder.userImage = (RecyclingImageView) currentView.findViewById(AppResources.id.group_chat_item_image);
				viewHolder.userName = (TextView) currentView.findViewById(AppResources.id.group_chat_item_name);
				viewHolder.contentText = (TextView) currentView.findViewById(AppResources.id.group_chat_item_content_text);
				viewHolder.msgTime = (TextView) currentView.findViewById(AppResources.id.group_chat_item_time);
			}else if(type == GroupMsgType.GROUP_MSG_IMAGE){
				currentView = mInflater.inflate(AppResources.layout.group_chat_item_image, null);
				
				viewHolder = new ViewHolder();
				viewHolder.userImage = (RecyclingImageView) currentView.findViewById(AppResources.id.group_chat_item_image);
				viewHolder.userName = (TextView) currentView.findViewById(AppResources.id.group_chat_item_name);
				viewHolder.contentImage = (RecyclingImageView) currentView.findViewById(AppResources.id.group_chat_item_content_image);
				viewHolder.msgTime = (TextView) currentView.findViewById(AppResources.id.group_chat_item_time);
			}else if(type == GroupMsgType.GROUP_MSG_VOICE){
				currentView = mInflater.inflate(AppResources.layout.group_chat_item_voice, null);
				
				viewHolder = new ViewHolder();
				viewHolder.userImage = (RecyclingImageView) currentView.findViewById(AppResources.id.group_chat_item_image);
				viewHolder.userName = (TextView) currentView.findViewById(AppResources.id.group_chat_item_name);
				viewHolder.contentText = (TextView) currentView.findViewById(AppResources.id.group_chat_item_content_voice);
				viewHolder.msgTime = (TextView) currentView.findViewById(AppResources.id.group_chat_item_time);
			}else if(type == GroupMsgType.GROUP_MSG_VIDEO){
				currentView = mInflater.inflate(AppResources.layout.group_chat_item_video, null);
				
				viewHolder = new ViewHolder();
				viewHolder.userImage = (RecyclingImageView) currentView.findViewById(AppResources.id.group_chat_item_image);
				viewHolder.userName = (TextView) currentView.findViewById(AppResources.id.group_chat_item_name);
				viewHolder.contentImage = (RecyclingImageView) currentView.findViewById(AppResources.id.group_chat_item_content_image);
				viewHolder.msgTime = (TextView) currentView.findViewById(AppResources.id.group_chat_item_time);
			}else if(type == GroupMsgType.GROUP_MSG_ENTER_GROUP){
				// System join lines need only the content text, with no avatar, name or time.
				currentView = mInflater.inflate(AppResources.layout.group_chat_item_enter_group, null);
				
				viewHolder = new ViewHolder();
				viewHolder.contentText = (TextView) currentView.findViewById(AppResources.id.group_chat_item_content_text);
			}else if(type == GroupMsgType.GROUP_MSG_WELCOME_HER){
				currentView = mInflater.inflate(AppResources.layout.group_chat_item_welcome_her, null);
				
				viewHolder = new ViewHolder();
				viewHolder.userName = (TextView) currentView.findViewById(AppResources.id.group_chat_item_name);
				viewHolder.userImage = (RecyclingImageView) currentView.findViewById(AppResources.id.group_chat_item_image);
				viewHolder.contentText = (TextView) currentView.findViewById(AppResources.id.group_chat_item_content_text);
				viewHolder.welcomeHer = (TextView) currentView.findViewById(AppResources.id.group_chat_welcome_her);
				// Saves the button's original colours before any bind greys it, so bindWelcomeHer
				// can restore them when the view is reused for another message.
				viewHolder.welcomeHerColors = viewHolder.welcomeHer.getTextColors();
			}else if(type == GroupMsgType.GROUP_MSG_GIFT){
			    currentView = mInflater.inflate(AppResources.layout.group_chat_item_msg_gift, null);
			    
			    // The right-hand gift layout is used when the sender is the current user. This
			    // choice happens at inflation, and a view of the other side is not reused.
			    boolean rightGift = isMyGift(message);
			    if(rightGift){
			        currentView = mInflater.inflate(AppResources.layout.group_chat_item_msg_gift_right, null);
			    }
                viewHolder = new ViewHolder();
                viewHolder.userName = (TextView) currentView.findViewById(AppResources.id.group_chat_item_name);
                viewHolder.userImage = (RecyclingImageView) currentView.findViewById(AppResources.id.message_member_image);
                viewHolder.contentLayout = (LinearLayout) currentView.findViewById(AppResources.id.message_chat_content_layout);
                // Recorded so the recycling check at the start of getView can tell which side this
                // view was built for.
                viewHolder.rightGift = rightGift;
            }else if(type == GroupMsgType.GROUP_MSG_HINT){
                currentView = mInflater.inflate(AppResources.layout.group_chat_item_hint, null);
                
                viewHolder = new ViewHolder();
                viewHolder.hint = (TextView) currentView.findViewById(AppResources.id.id_group_hint_text);
			}else{
				currentView = mInflater.inflate(AppResources.layout.group_chat_item_text, null);
				
				viewHolder = new ViewHolder();
				viewHolder.userImage = (RecyclingImageView) currentView.findViewById(AppResources.id.group_chat_item_name);
				viewHolder.userName = (TextView) currentView.findViewById(AppResources.id.group_chat_item_name);
				viewHolder.contentText = (TextView) currentView.findViewById(AppResources.id.group_chat_item_content_text);
				viewHolder.msgTime = (TextView) currentView.findViewById(AppResources.id.group_chat_item_time);
			}
			if(currentView != null){
				// The holder travels with the view. On reuse it is read back in the else branch
				// instead of repeating findViewById.
				currentView.setTag(viewHolder);
			}
		} else {
			viewHolder = (ViewHolder) currentView.getTag();
		}
		// This dispatch mirrors the inflation chain above, and both chains must list the same
		// types.
		if (type == GroupMsgType.GROUP_MSG_TXT_MYSELF) {// 自己的文本
			bindTextMySelfMsg(viewHolder, message, position);
		}else if(type == VIEW_TYPE_QUESTION){
		    bindTextMsgQuestion(viewHolder, message, position);
		} else if (type == GroupMsgType.GROUP_MSG_ENTER_GROUP) {// 进入群
			bindEnterGroupMsg(viewHolder, message, position);
		} else if (type == GroupMsgType.GROUP_MSG_TXT) {// 发送文本消息
			bindTextMsg(viewHolder, message, position);
		} else if (type == GroupMsgType.GROUP_MSG_IMAGE) {// 发送图片消息
			bindImageMsg(viewHolder, message, position);
		} else if (type == GroupMsgType.GROUP_MSG_VOICE) {// 发送语音消息
			bindVoiceMsg(viewHolder, message, position);
		} else if (type == GroupMsgType.GROUP_MSG_VIDEO) {// 发送视频消息
			bindVideoMsg(viewHolder, message, position);
		}else if(type == GroupMsgType.GROUP_MSG_WELCOME_HER){
			bindWelcomeHer(viewHolder, message);
		}else if(type == GroupMsgType.GROUP_MSG_GIFT){
			bindGroupMsgGift(viewHolder, message);
		} else if(type == GroupMsgType.GROUP_MSG_HINT){
		    bindGroupHint(viewHolder, message);
		}else {
			bindTextMsg(viewHolder, message, position);
		}
		return currentView;
	}

	/**
	 * True only when the sender exists and its id equals the stored id of the signed-in user. A
	 * message without a sender counts as someone else's.
	 */
	private boolean isMyGift(GroupMessage message) {
		UserBase user = message.getUserBase();
		return user != null && user.getId().equals(AppSettings.getInstance().getUserId());
	}

    /**
     * 绑定群提示
     * @param viewHolder
     * @param message
     */
	private void bindGroupHint(ViewHolder viewHolder, final GroupMessage message) {
	    // Content is rendered as HTML. With empty content, or a layout that lacks the hint view,
	    // the text is left as it was.
	    if(message != null){
	        String content = message.getContent();
	        if(!StringUtils.isEmpty(content) && viewHolder.hint != null){
	            viewHolder.hint.setText(Html.fromHtml(content));
	        }
	    }
    }

    /**
     * 绑定群礼物前端案例
     * @param viewHolder
     * @param message
     */
	private void bindGroupMsgGift(ViewHolder viewHolder, final GroupMessage message){
	    RecyclingImageView userIconImage = viewHolder.userImage;
	    View contentLayout = viewHolder.contentLayout;
	    TextView usernameText = viewHolder.userName;
	    final UserBase memeber = message.getUserBase();
	    // A tap on the avatar opens the add-friend dialog for the sender through UserIconClick.
	    if(memeber != null){
	        userIconImage.setVisibility(View.VISIBLE);
	        userIconImage.setOnClickListener(new UserIconClick(memeber));
	        setUserHeader(userIconImage, memeber);
        }
	    String username = memeber != null ? memeber.getNickName() : null;
        if(!StringUtils.isEmpty(username)){
            usernameText.setText(username);
        }
        
        final UserBase user = message.getUserBase();
        // Only gifts from other members get a tap handler. It calls openGift with the sender id,
        // the message's time field as the gift or card id, and the nickname. Own gifts clear the
        // listener, so a recycled view keeps no handler from an earlier row.
        if(user != null && !user.getId().equals(AppSettings.getInstance().getUserId())){
        	contentLayout.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					UserBase u = message.getUserBase();
					String uid = u.getId();
					String nick = u.getNickName();
					String giftOrCardId = message.getTime();
					context.openGift(uid,giftOrCardId, nick);
				}
			});
        }else{
        	contentLayout.setOnClickListener(null);
        }
	}
	
	/**
	 * 欢迎她
	 * @param viewHolder
	 * @param message
	 */
	private void bindWelcomeHer(ViewHolder viewHolder, final GroupMessage message) {
		RecyclingImageView userIconImage = viewHolder.userImage;
		TextView contentText = viewHolder.contentText;
		UserBase memeber = message.getUserBase();
		if(memeber != null){
			userIconImage.setVisibility(View.VISIBLE);
			userIconImage.setOnClickListener(new UserIconClick(memeber));
			setUserHeader(userIconImage, memeber);
		}
		String content = message.getContent();
		if(!StringUtils.isEmpty(content)){
			contentText.setText(Html.fromHtml(content));
		}
		ArrayList<String> listReply = message.getListReply();
		// Colour rule: with no reply list the button is grey. With replies, the original colours
		// come back only when the view was last bound to a different message. A button already
		// greyed by a tap therefore stays grey when the same message is rebound.
		if(listReply == null){
			viewHolder.welcomeHer.setTextColor(Color.parseColor("#999999"));
		}else if(viewHolder.welcomeHer.getTag() != message){
			viewHolder.welcomeHer.setTextColor(viewHolder.welcomeHerColors);
		}
		// Records which message this button shows, for the comparison above on the next bind.
		viewHolder.welcomeHer.setTag(message);
		viewHolder.welcomeHer.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				ArrayList<String> listReply = message.getListReply();
				// A tap does nothing without replies. Otherwise it picks one reply with
				// UiUtils.randomInt, passing bounds 0 and size-1 (for three replies, 0 and 2). It
				// then hands nickname, reply text and message id to the activity and greys the
				// button.
				if(listReply != null && listReply.size() > 0){
					String colloqyId = message.getMsgId();
					int replyIndex = UiUtils.randomInt(0, listReply.size()-1);
					String replyText = listReply.get(replyIndex);
					UserBase user = message.getUserBase();
					// Falls back to an empty nickname when the sender or its name is missing.
					String nickName = "";
					if(user != null){
						String name = user.getNickName();
						if(!StringUtils.isEmpty(name)){
							nickName = name;
						}
					}
					context.setReplyText(nickName, replyText, colloqyId);
					((TextView)v).setTextColor(Color.parseColor("#999999"));
				}
			}
		});
	}

	/**
	 * 绑定自己发的文本
	 * @param viewHolder
	 * @param message
	 */
	private void bindTextMySelfMsg(ViewHolder viewHolder, GroupMessage message, int position) {
		RecyclingImageView userIconImage = viewHolder.userImage;
		TextView usernameText = viewHolder.userName;
		TextView contentText = viewHolder.contentText;
		TextView messageTimeText = viewHolder.msgTime;
		// Own messages always show the user captured in toMember, whatever sender the message
		// carries. The avatar gets no tap handler here.
		if(toMember != null){
			userIconImage.setVisibility(View.VISIBLE);
			setUserHeader(userIconImage, toMember);
		}
		
		String username = toMember.getNickName();
		if(!StringUtils.isEmpty(username)){
			usernameText.setText(username);
		}

		String content = message.getContent();
		if (!StringUtils.isEmpty(content)) {
			contentText.setText(Html.fromHtml(content));
		}
		String time = message.getTime();
		if (!StringUtils.isEmpty(time)) {
			messageTimeText.setText(DateUtils.formatTime(time));
		}
	}
	
	/**
	 * 绑定自投问题
	 * @param viewHolder
	 * @param message
	 */
	private void bindTextMsgQuestion(ViewHolder viewHolder, GroupMessage message, int position) {
	    RecyclingImageView userIconImage = viewHolder.userImage;
        TextView usernameText = viewHolder.userName;
        TextView contentText = viewHolder.contentText;
        TextView messageTimeText = viewHolder.msgTime;
        UserBase member = message.getUserBase();
        // Unlike bindTextMsg, this makes the avatar view visible but loads no picture and sets no
        // tap handler.
        if(member != null){
            userIconImage.setVisibility(View.VISIBLE);
        }
        
        String username = member != null ? member.getNickName() : null;
        if(!StringUtils.isEmpty(username)){
            usernameText.setText(username);
        }

        String content = message.getContent();
        if (!StringUtils.isEmpty(content)) {
            contentText.setText(Html.fromHtml(content));
        }
        String time = message.getTime();
        if (!StringUtils.isEmpty(time)) {
            messageTimeText.setText(DateUtils.formatTime(time));
        }
	}

	/**
	 * 绑定文本消息
	 * @param viewHolder
	 * @param message
	 * @param position
	 */
	private void bindTextMsg(ViewHolder viewHolder, GroupMessage message, int position) {
		// Each field is written only when its value is present. Otherwise a recycled row keeps the
		// name, text or time it showed before.
		RecyclingImageView userIconImage = viewHolder.userImage;
		TextView usernameText = viewHolder.userName;
		TextView contentText = viewHolder.contentText;
		TextView messageTimeText = viewHolder.msgTime;
		UserBase memeber = message.getUserBase();
		if(memeber != null){
			userIconImage.setVisibility(View.VISIBLE);
			userIconImage.setOnClickListener(new UserIconClick(memeber));
			setUserHeader(userIconImage, memeber);
		}
		
		String username = memeber != null ? memeber.getNickName() : null;
		if(!StringUtils.isEmpty(username)){
			usernameText.setText(username);
		}

		String content = message.getContent();
		if (!StringUtils.isEmpty(content)) {
			// Content is parsed as HTML, so markup in the message is rendered rather than shown
			// literally.
			contentText.setText(Html.fromHtml(content));
		}
		String time = message.getTime();
		if (!StringUtils.isEmpty(time)) {
			messageTimeText.setText(DateUtils.formatTime(time));
		}
	}

	/**
	 * 绑定图片消息
	 * @param viewHolder
	 * @param message
	 * @param position
	 */
	private void bindImageMsg(ViewHolder viewHolder, GroupMessage message, int position) {
		RecyclingImageView userImage = viewHolder.userImage;
		TextView usernameText = viewHolder.userName;
		RecyclingImageView contentImageView = viewHolder.contentImage;
		TextView messageTimeText = viewHolder.msgTime;
		UserBase memeber = message.getUserBase();
		if(memeber != null){
			userImage.setVisibility(View.VISIBLE);
			userImage.setOnClickListener(new UserIconClick(memeber));
			setUserHeader(userImage, memeber);
		}
		
		String username = memeber != null ? memeber.getNickName() : null;
		if(!StringUtils.isEmpty(username)){
			usernameText.setText(username);
		}
		
		// The placeholder is set before the load, so a recycled view does not keep the previous
		// row's picture while this one loads.
		contentImageView.setImageBitmap(defaultLeftBitmap);
		
		String url = message.getContent();
		if(url != null && !url.startsWith("http://")){
			url = YYApplication.getInstance().getImageServer() + url;
		}
		
		if(!StringUtils.isEmpty(url)){
			// Tags the view with the url being loaded. The picture is requested at the view's
			// measured size, which is 0 by 0 on a view not yet laid out, with the member
			// placeholder for both loading and error.
			contentImageView.setTag(url);
			YYApplication.getInstance().getImageLoader().get(url, ImageViewHelper.createCallback(contentImageView,
					defaultLeftBitmap, defaultLeftBitmap), contentImageView.getMeasuredWidth(), contentImageView.getMeasuredHeight(), true, 10);
		} 

		// A new ImageClick is attached on every bind, so the tap acts on this row's message and
		// not on the one the recycled view showed before.
		contentImageView.setOnClickListener(new ImageClick(context, message, position));
		
		String time = message.getTime();
		if (!StringUtils.isEmpty(time)) {
			messageTimeText.setText(DateUtils.formatTime(time));
		}
	}

	/**
	 * 绑定语音消息
	 * @param viewHolder
	 * @param message
	 * @param position
	 */
	private void bindVoiceMsg(ViewHolder viewHolder, GroupMessage message, int position) {
		RecyclingImageView userIconImage = viewHolder.userImage;
		TextView usernameText = viewHolder.userName;
		TextView contentText = viewHolder.contentText;
		TextView messageTimeText = viewHolder.msgTime;
		
		UserBase memeber = message.getUserBase();
		if(memeber != null){
			userIconImage.setVisibility(View.VISIBLE);
			userIconImage.setOnClickListener(new UserIconClick(memeber));
			setUserHeader(userIconImage, memeber);
		}
		
		String username = memeber != null ? memeber.getNickName() : null;
		if(!StringUtils.isEmpty(username)){
			usernameText.setText(username);
		}
		
		String time = message.getTime();
		if (!StringUtils.isEmpty(time)) {
			messageTimeText.setText(DateUtils.formatTime(time));
		}
		// Stores the position on the view itself. The click handler reads it back into
		// currentPlayVoicePosition.
		contentText.setTag(AppResources.id.tag_position, position);
		
		// When the playing row is rebound, this view becomes the tracked view. A running animation
		// is kept and attached to it. Otherwise it shows the static icon.
		if(position == currentPlayVoicePosition){
			currentPlayAnimView = contentText;
			if(currentAnimDrawable != null && currentAnimDrawable.isRunning()){
				contentText.setCompoundDrawablesWithIntrinsicBounds(currentAnimDrawable, null, null, null);
			}else{
				contentText.setCompoundDrawablesWithIntrinsicBounds(defaultDrawable, null, null, null);
			}
		}else{
			contentText.setCompoundDrawablesWithIntrinsicBounds(defaultDrawable, null, null, null);
		}
		
		// The audio comes from getUrl, while the visible text comes from getUrlTime.
		final String audioUrl = message.getUrl();
		
		contentText.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				//语音点击事件统计
				com.wbtech.ums.UmsAgent.onEvent(context, "chatVoicesItemClick");
				
    			// Tapping the row that last played toggles it. A running animation is stopped, its
    			// view reset to the static icon and the player stopped. A stopped animation is
    			// reattached and restarted, and the audio is played again when the url is present.
    			if(position == currentPlayVoicePosition){
    				if(currentAnimDrawable != null && currentAnimDrawable.isRunning()){
    					currentAnimDrawable.stop();
    					
    					if(currentPlayAnimView != null){
    						currentPlayAnimView.setCompoundDrawablesWithIntrinsicBounds(defaultDrawable, null, null, null);
    					}
    					context.stop();
    				}else if(currentAnimDrawable != null){
    					if(currentPlayAnimView != null){
    						currentPlayAnimView.setCompoundDrawablesWithIntrinsicBounds(currentAnimDrawable, null, null, null);
    					}
    					if (!StringUtils.isEmpty(audioUrl)) {
    						currentAnimDrawable.start();
    						//播放语音
    						context.play(audioUrl);
    					}
    				}
    			} else {
    				// Tapping a different row first stops any running animation and playback and
    				// resets the old row's icon. Then, if this row has audio, a fresh animation
    				// starts on the tapped view, which becomes the tracked view and position.
    				if (currentAnimDrawable != null && currentAnimDrawable.isRunning()) {
    					if(currentPlayAnimView != null){
    						currentPlayAnimView.setCompoundDrawablesWithIntrinsicBounds(defaultDrawable, null, null, null);
    						currentPlayAnimView = null;
    					}
    					currentAnimDrawable.stop();
    					context.stop();
                    }
    				if(StringUtils.isEmpty(audioUrl)){
    					DebugLog.print("语音url为空");
    				}else{
        				TextView current = (TextView) v;
                        AnimationDrawable animationDrawable = (AnimationDrawable) context.getResources().getDrawable(AppResources.drawable.message_play_voice_anim_list);
                        currentPlayAnimView = current;
                        current.setCompoundDrawablesWithIntrinsicBounds(animationDrawable, null, null, null);
        				currentAnimDrawable = animationDrawable;
        				if(position == currentPlayVoicePosition){
                            currentPlayAnimView.setCompoundDrawablesWithIntrinsicBounds(defaultDrawable, null, null, null);
                        }else{
                            animationDrawable.start();
                        }
        				// Reads the position stored on the view by the bind. It equals the
        				// position this listener captured in the same bind.
        				currentPlayVoicePosition = (Integer) v.getTag(AppResources.id.tag_position);
        				//播放语音
        				context.play(audioUrl);
    				}
                }
			}
		});
		
        // Shows the duration followed by two apostrophes; a urlTime of 12 displays as 12''. It is
        // set on every bind regardless of playback state.
        contentText.setText(message.getUrlTime() + "''");
	}

	/**
	 * 绑定视频消息
	 * @param viewHolder
	 * @param message
	 * @param position
	 */
	private void bindVideoMsg(ViewHolder viewHolder, GroupMessage message, int position) {
		RecyclingImageView userIconImage = viewHolder.userImage;
		TextView usernameText = viewHolder.userName;
		RecyclingImageView contentImageView = viewHolder.contentImage;
		TextView messageTimeText = viewHolder.msgTime;
		UserBase memeber = message.getUserBase();

		if(memeber != null){
			userIconImage.setVisibility(View.VISIBLE);
			userIconImage.setOnClickListener(new UserIconClick(memeber));
			setUserHeader(userIconImage, memeber);
		}
		
		String username = memeber != null ? memeber.getNickName() : null;
		if(!StringUtils.isEmpty(username)){
			usernameText.setText(username);
		}

		// Video rows follow the image flow. The content field holds the preview picture path,
		// while the tap handler starts playback with getUrl.
		contentImageView.setImageBitmap(defaultLeftBitmap);
		
		String url = message.getContent();
		if(url != null && !url.startsWith("http://")){
			url = YYApplication.getInstance().getImageServer() + url;
		}
		
		if(!StringUtils.isEmpty(url)){
			contentImageView.setTag(url);
			YYApplication.getInstance().getImageLoader().get(url, ImageViewHelper.createCallback(contentImageView,
					defaultLeftBitmap, defaultLeftBitmap), contentImageView.getMeasuredWidth(), contentImageView.getMeasuredHeight(), true, 10);
		}
		
		contentImageView.setOnClickListener(new ImageClick(context, message, position));
		
		String time = message.getTime();
		if (!StringUtils.isEmpty(time)) {
			messageTimeText.setText(DateUtils.formatTime(time));
		}
	}

	/**
	 * 绑定某个人进入了群聊
	 * @param viewHolder
	 * @param message
	 * @param position
	 */
	private void bindEnterGroupMsg(ViewHolder viewHolder, GroupMessage message, int position) {
		TextView countentText = viewHolder.contentText;
		
		String text = message.getContent();
		if(!StringUtils.isEmpty(text)){
			countentText.setText(Html.fromHtml(text));
		}
	}

	/**
	 * 根据url地址设置用户头像
	 * @param imageView
	 * @param user
	 */
	private void setUserHeader(ImageView imageView, UserBase user) {
		// Makes the view visible even when no picture gets loaded. Prefers the thumbnail url and
		// falls back to the full image url. When both are empty nothing is loaded, and the view
		// keeps whatever it showed.
		imageView.setVisibility(View.VISIBLE);
		if(user != null){
			Image image = user.getImage();
			if(image != null){
				String url = image.getThumbnailUrl();
				if(StringUtils.isEmpty(url)){
					url = image.getImageUrl();
				}
				if(!StringUtils.isEmpty(url)){
					String userId = user.getId();
					imageView.setTag(url);
					// The signed-in user's avatar uses defaultBitmap as placeholder and error
					// image, and every other member uses defaultLeftBitmap. Both requests ask for
					// imageWidht by imageHeight.
					if(!StringUtils.isEmpty(userId) && userId.equals(AppSettings.getInstance().getUserId())){
						YYApplication.getInstance().getImageLoader().get(url, ImageViewHelper.createCallback(imageView,
								defaultBitmap, defaultBitmap), imageWidht, imageHeight, true, 10);
					}else{
						YYApplication.getInstance().getImageLoader().get(url, ImageViewHelper.createCallback(imageView,
								defaultLeftBitmap, defaultLeftBitmap), imageWidht, imageHeight, true, 10);
					}
				}
			}
		}
	}

	public void onStopPlayAnim() {
		// Only halts the animation. The tracked view keeps the animation drawable as its icon, the
		// player is not stopped, and the tracked position is unchanged.
		if (currentAnimDrawable != null && currentAnimDrawable.isRunning()) {
			currentAnimDrawable.stop();
		}
	}

	/**
	 * 清除所有的缓存
	 */
	public void clearData() {
		// Empties the list without notifyDataSetChanged, so the caller must refresh the list
		// itself.
		listMessage.clear();
	}
	
	/**
	 * Cached child views of one row. Which fields are set depends on the getView branch that
	 * inflated the row.
	 */
	private class ViewHolder {
		private RecyclingImageView userImage;
		private TextView userName;
		private RecyclingImageView contentImage;
		private TextView contentText;
		private TextView msgTime;
		private TextView welcomeHer;
		private LinearLayout contentLayout;
		private TextView hint;
		private boolean rightGift;
		private ColorStateList welcomeHerColors;
	}
	
	class UserIconClick implements View.OnClickListener{
		private UserBase userBase;

		public UserIconClick(UserBase userBase) {
			super();
			this.userBase = userBase;
		}

		@Override
		public void onClick(View v) {
			// The user whose id is "1" never opens the add-friend dialog; every other avatar tap
			// does.
			if (!"1".equals(userBase.getId())) {
				context.addFriendsDialog(userBase);
			}
		}
	}
	
	/**
	 * Shared by image and video rows. The action depends on the message's type, not on which bind
	 * attached the listener.
	 */
	class ImageClick implements View.OnClickListener {
		private Context mContext;
		private GroupMessage msg;
		private int position;

		public ImageClick(Context mContext, GroupMessage msg, int position) {
			this.mContext = mContext;
			this.msg = msg;
			this.position = position;
		}

		@Override
		public void onClick(View v) {
			if (msg != null) {
				//根据消息类型去启动到查看图片activity or 视频播放activiy
				int msgType = msg.getMsgType();
				// Images open the activity's large-image viewer. Videos start VideoActivity with
				// the message url under the key "videoUrl". Other types do nothing.
				if (msgType == GroupMsgType.GROUP_MSG_IMAGE) {
					context.lookBigImage(msg);
				} else if (msgType == GroupMsgType.GROUP_MSG_VIDEO) {
					Intent intent = new Intent(context, VideoActivity.class);
					intent.putExtra("videoUrl", msg.getUrl());
					context.startActivity(intent);
				}
			}
		}
	}
	
	/**
	 * 请求开始响应
	 * @param apiName 请求的apiName
	 */
	@Override
	public void onResponeStart(final String apiName) {
	    // Only the avatar upload request shows a new loading dialog. For any request, if the
	    // activity has a loading dialog, pressing back on it cancels that request for this adapter
	    // by api name. Exceptions are caught and printed so they do not reach the caller.
	    try{
	        if("/photo/uploadImg".equals(apiName)){
	            context.showLoadingDialog("正在上传头像...");
	        }
	        LoadingDialog loadingDialog = context.getLoadingDialog();
	        if(loadingDialog != null){
	            loadingDialog.setOnBackCancelListener(new LoadingDialog.OnBackCancelListener() {
	                
	                @Override
	                public void onBackCancel(DialogInterface dialog) {
	                    RequestManager.getInstance().cancel(GroupChatAdapter.this, apiName);
	                }
	            });
	        }
        }catch(Exception e) {
            e.printStackTrace();
        }
	}

	/**
	 * 请求实时进度
	 * @param apiName 请求的apiName
	 * @param progress 当前进度
	 * @param total 总进度
	 */
	@Override
    public void onLoading(String apiName, long progress, long total) {
        // 不处理
    }
    
	/**
	 * 请求成功返回
	 * @param apiName 请求的apiName
	 * @param data 请求返回数据
	 */
	@Override
	public void onSuccess(String apiName, Object data) {
	    // For the service-type request, both flag strings must be non-empty. Each is then parsed
	    // as an integer and read as true when nonzero, so "2" gives true and "0" false.
	    if("/setting/getServiceType".equals(apiName)){
            GetServiceTypeResponse response = (GetServiceTypeResponse)data;
            if(response != null){
                String isUserReadmsg = response.getIsUserReadmsg();
                String isUserBeans = response.getIsUserBeans();
                if(!StringUtils.isEmpty(isUserReadmsg) && !StringUtils.isEmpty(isUserBeans)){
                    boolean isReadMsg = Integer.valueOf(isUserReadmsg)!=0;
                    boolean isGiftReceive = Integer.valueOf(isUserBeans)!=0;
                }
            }
        }
	    // Every successful request, whatever its name, is then cancelled in RequestManager for
	    // this adapter, and the loading dialog is dismissed.
	    try{
            RequestManager.getInstance().cancel(this, apiName);
            context.dismissLoadingDialog();
        }catch(Exception e) {
            e.printStackTrace();
        }
	}

	/**
	 * 请求失败返回
	 * @param apiName 请求的apiName
	 * @param error 请求异常
	 * @param code 异常code
	 * @param msg 异常msg
	 */
	@Override
	public void onFailure(String apiName, Throwable error, int code, String msg) {
        // A server message, when present, is shown as a toast before the same cleanup as
        // onSuccess.
        if (!StringUtils.isEmpty(msg)) {
            UiUtils.showToast(msg);
        }
	    try{
            RequestManager.getInstance().cancel(this, apiName);
            context.dismissLoadingDialog();
        }catch(Exception e) {
            e.printStackTrace();
        }
	}

	/**
     * 录音播放完毕回调
     */
    @Override
    public void onCompletion(MediaPlayer mp) {
        // The end of playback runs the same stop path as errors and resets.
        stopAudio();
    }
    
    //播放音频时的正在缓冲时的一些信息数据
    public boolean onInfo(MediaPlayer mp, int what, int extra) {
        // Returning false leaves the info event unhandled here.
        return false;
    }
    
    /**
     * 加载音频的缓冲进度，不处理
     */
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
        
    }
    
    /**
     * 播放音频过程中发生错误
     */
    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        // Stops playback and the animation, then asks the activity to release its player.
        stopAudio();
        if(context != null){
            context.release();
        }
        return false;
    }

    /**
     * 恢复默认状态
     */
    @Override
    public void rebackDefaultStatus() {
        stopAudio();
    }
    
    //停止播放
    private void stopAudio(){
        // Stops the player on the calling thread. The animation stop and icon reset touch views,
        // so they run on the UI thread through runOnUiThread. The tracked position is kept, so a
        // later tap on the same row restarts currentAnimDrawable.
        if(context != null){
            context.stop();
            if (currentAnimDrawable != null) {
                context.runOnUiThread(new Runnable() {
                    
                    @Override
                    public void run() {
                        currentAnimDrawable.stop();
                        if(currentPlayAnimView != null){
                            currentPlayAnimView.setCompoundDrawablesWithIntrinsicBounds(defaultDrawable, null, null, null);
                        }
                    }
                });
            }
        }
    }
}
