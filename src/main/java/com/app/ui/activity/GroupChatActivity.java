/*
 * Runs one group chat for the theme passed in the launching Intent: it shows the chat list and a
 * grid of members who joined, and sends the user's messages. Messages reach setPageGroupMsg from
 * the local cache on create and from EventUpdateGroupMsg events; join messages feed the member
 * grid and the rest go to the chat ListView. Most requests use the activity itself as callback, so
 * their results meet in onSuccess, which dispatches by URL and then by response type. initView
 * must run before any request, because it sets themeId and realGroupId from the Theme extra. The
 * @-reply state (colorBuffer, isAddColor, isReply) is shared by the text box, the send button and
 * the success handler.
 */
package com.app.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.DataSetObserver;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.SystemClock;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.app.AppResources;
import com.app.YYApplication;
import com.app.api.RequestManager;
import com.app.db.AppCacheManager;
import com.app.event.EventGroupUserState;
import com.app.event.EventUpdateGroupMsg;
import com.app.event.GirlTakeEvent;
import com.app.model.GroupAnswer;
import com.app.model.GroupMessage;
import com.app.model.Image;
import com.app.model.PrivateChat;
import com.app.model.SimpleGroupMsg;
import com.app.model.Theme;
import com.app.model.ThemeMsg;
import com.app.model.User;
import com.app.model.UserBase;
import com.app.model.request.AddFriendRequest;
import com.app.model.request.CreateGroupV2Request;
import com.app.model.request.EntryGroupRequest;
import com.app.model.request.GoNoPasswordPayRequest;
import com.app.model.request.GroupServiceRequest;
import com.app.model.request.LeaveGroupRequest;
import com.app.model.request.OpenGiftRequest;
import com.app.model.request.SendGroupMsgRequest;
import com.app.model.request.UserInfoRequest;
import com.app.model.response.AddFriendResponse;
import com.app.model.response.EntryGroupResponse;
import com.app.model.response.GetUsersStateResponse;
import com.app.model.response.GoNoPasswordPayResponse;
import com.app.model.response.GroupServiceResponse;
import com.app.model.response.LeaveGroupResponse;
import com.app.model.response.OpenGiftResponse;
import com.app.model.response.SendGroupMsgForResponse;
import com.app.model.response.UserInfoResponse;
import com.app.ui.MediaPlayerActivity;
import com.app.ui.adapter.BaseRecyclerAdapter;
import com.app.ui.adapter.GroupChatAdapter;
import com.app.ui.adapter.GroupChatAdapter.GroupMsgType;
import com.app.ui.adapter.viewholder.BaseViewHolder;
import com.app.ui.adapter.viewholder.listener.ItemListener;
import com.app.util.EventBusHelper;
import com.app.util.ShapeUtil;
import com.app.util.UiUtils;
import com.app.util.config.AppSettings;
import com.app.widget.dialog.CommonDiaLog;
import com.app.widget.dialog.CustomDialog;
import com.sp.prefs.SpManager;
import com.yy.util.DebugLog;
import com.yy.util.net.NewHttpResponeCallBack;
import com.yy.util.string.StringUtils;
import com.yy.util.date.DateUtils;
import com.yy.util.image.ImageViewHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Acts as its own click listener and as the network callback for every request it starts with
 * this, so one onSuccess and one onFailure serve group service, entry, leave, send, pay, gift and
 * friend requests alike.
 */
public class GroupChatActivity extends MediaPlayerActivity implements View.OnClickListener, NewHttpResponeCallBack {

    private RecyclerView userListView;
    private LinearLayout edit_layout_group_chat;
    private EditText et_group_chat_text;
    private TextView tv_group_chat_send_btn;
    private TextView tv_group_chat_back;
    private TextView tv_group_chat_title;
    private ListView list_group_chat;
    private GroupChatAdapter groupChatAdapter;
    private UserBase mySelf;
    private UserListAdapter userListAdapter;
    /**
     * Users taken from join messages, in the order they arrive; the member grid adapter is handed
     * this same list object, and when groupMainFlag is 1 its ids go with each sent message.
     */
    private ArrayList<UserBase> mAddUserList = new ArrayList<UserBase>();
    private ArrayList<String> idList;
    /**
     * Uptime in milliseconds at destroy; minus the stored entry time it gives the stay duration
     * sent as an analytics event.
     */
    private long eixtTime = 0;
    private String themeId;
    private String themeTitle;
    private String themeCTitle;
    private TextView tv_group_chat_reply;
    /**
     * Set by setReplyText and cleared by the next send, which then deletes the replied-to message,
     * identified by replyMsgId, from the local cache.
     */
    private boolean isReply;
    /**
     * Handles group notice broadcasts; the dialog only shows when the broadcast's themeId equals
     * the theme open here, so notices for other groups are dropped.
     */
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("com.yy.GROUP_NOTICE".equals(intent.getAction())) {
                String _themeId = intent.getStringExtra("themeId");
                String _themeTitle = intent.getStringExtra("themeTitle");
                if (themeId.equals(_themeId)) {
                    showGroupChatNoticeDialog(_themeId, _themeTitle);
                }
            }
        }
    };
    private CountDownTimer countDownTimer;
    /**
     * Any change to the chat adapter's data posts a scroll to the last row, so new and echoed
     * messages come into view without each caller scrolling.
     */
    private DataSetObserver mDataSetObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            super.onChanged();
            setBottom();
        }
    };
    /**
     * Join messages collected from every batch; contains keeps a message from being added twice,
     * and this list is passed to AboutGroupActivity through the application and to
     * SelectPersonActivity as the member list.
     */
    List<GroupMessage> groupEnters = new ArrayList<GroupMessage>();
    private View hintLayoutView;
    private TextView hintView;
    /**
     * Text length after the last edit; the @ watcher compares against it so it reacts only when
     * text grows, not when characters are deleted.
     */
    private int beforeCount;
    /**
     * Thank-you text from the last successful OpenGiftResponse; a GirlTakeEvent only pre-fills the
     * input when this is non-empty.
     */
    private String thankMsg;
    private StringBuilder colorBuffer;
    /**
     * True while colorBuffer describes what was pre-filled; set by setReplyText and GirlTakeEvent,
     * cleared after a successful send.
     */
    private boolean isAddColor;
    /**
     * Name recorded by openGift so a later GirlTakeEvent can address the @ pre-fill to the gift's
     * sender.
     */
    private String openGiftName;
    private String replyMsgId;
    /**
     * Last content handed to sendMsgContent; the success handler echoes it into the list, because
     * the input field is already cleared by then.
     */
    private String currContent;
    /**
     * Server-side group id from the Theme; an EntryGroupResponse replaces it only with a positive
     * id, and it goes with send, entry and leave requests.
     */
    private String realGroupId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called directly so the saved entry time is restored before the layout is built; the
        // framework calls it again after onStart when a bundle exists.
        onRestoreInstanceState(savedInstanceState);
        setContentView(AppResources.layout.group_chat_activity_layout);
        // Registration enables the onEventMainThread handlers below; it is undone as the last step
        // of onDestroy.
        EventBusHelper.getDefault().register(this);
        initView();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.yy.GROUP_NOTICE");
        // API 33 added the export flag for runtime receivers; RECEIVER_NOT_EXPORTED limits this
        // receiver to broadcasts from inside the app, while older versions use the two-argument
        // form.
        if (Build.VERSION.SDK_INT >= 33) {
            registerReceiver(mReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(mReceiver, intentFilter);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Mirrors the entry request in initView: the leave request is only sent under the same two
        // multi-group flags.
        if (AppSettings.getInstance().getInt("multiGroupFlag", 0) == 1 || AppSettings.getInstance().getInt("girlMultiGroupFlag", 0) == 1) {
            RequestManager.getInstance().request(new LeaveGroupRequest(themeId, realGroupId), LeaveGroupResponse.class, this);
        }
        // Example: entry time 10000 and exit 70000 give a stay of 60000, sent as the string
        // "60000" with the theme id; an entry time of 0 or less means none was recorded and no
        // event is sent.
        eixtTime = SystemClock.uptimeMillis();
        long entryTime = YYApplication.getInstance().getEntryTime();
        if (entryTime > 0) {
            long stayTime = eixtTime - entryTime;
            if (DebugLog.isDebug) {
                DebugLog.print("进入时间：" + entryTime + ", 离开时间：" + eixtTime + "，停留时间：" + stayTime);
            }
            HashMap<String, String> map = new HashMap<String, String>();
            map.put("themeId", themeId);
            map.put("time", String.valueOf(stayTime));
            com.wbtech.ums.UmsAgent.onEvent(YYApplication.getInstance(), "groupResidenceTime", map);
        }
        // Unregistering stops later adapter changes from posting scrolls to a list that is going
        // away.
        if (groupChatAdapter != null) {
            groupChatAdapter.unregisterDataSetObserver(mDataSetObserver);
        }
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // Any exception from unregistering is swallowed, and the field is nulled so a second pass
        // skips the call.
        if (mReceiver != null) {
            try {
                unregisterReceiver(mReceiver);
                mReceiver = null;
            } catch (Exception e) {
            }
        }
        EventBusHelper.getDefault().unregister(this);
    }

    private void initView() {
        // The signed-in user is the author of every message this screen echoes locally after a
        // send.
        mySelf = YYApplication.getInstance().getUserBase();
        userListView = (RecyclerView) findViewById(AppResources.id.id_user_list);
        edit_layout_group_chat = (LinearLayout) findViewById(AppResources.id.edit_layout_group_chat);
        et_group_chat_text = (EditText) findViewById(AppResources.id.et_group_chat_text);
        tv_group_chat_send_btn = (TextView) findViewById(AppResources.id.tv_group_chat_send_btn);
        tv_group_chat_reply = (TextView) findViewById(AppResources.id.tv_group_chat_reply);
        tv_group_chat_back = (TextView) findViewById(AppResources.id.tv_group_chat_back);
        tv_group_chat_title = (TextView) findViewById(AppResources.id.tv_group_chat_title);
        tv_group_chat_back.setOnClickListener(this);
        list_group_chat = (ListView) findViewById(AppResources.id.list_group_chat);
        // The group selector only appears, and only gets this click listener, when either
        // multi-group flag is 1.
        if (AppSettings.getInstance().getInt("multiGroupFlag", 0) == 1 || AppSettings.getInstance().getInt("girlMultiGroupFlag", 0) == 1) {
            findViewById(AppResources.id.id_group_chat_select).setVisibility(View.VISIBLE);
            findViewById(AppResources.id.id_group_chat_select).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // groupEnters travels through the application object rather than the Intent,
                    // so AboutGroupActivity reads the same list instance.
                    YYApplication.getInstance().setGroupEnters(groupEnters);
                    Intent intent2 = new Intent(YYApplication.getInstance(), AboutGroupActivity.class);
                    intent2.putExtra("theme", themeTitle);
                    startActivity(intent2);
                }
            });
        }
        groupChatAdapter = new GroupChatAdapter(this);
        // Registered before setAdapter so the first data load already triggers the scroll to
        // bottom.
        groupChatAdapter.registerDataSetObserver(mDataSetObserver);
        list_group_chat.setAdapter(groupChatAdapter);
        // Starts the stay timer; onDestroy subtracts this from the exit time.
        YYApplication.getInstance().setEntryTime(SystemClock.uptimeMillis());
        Intent intent = getIntent();
        Theme theme = (Theme) intent.getSerializableExtra("theme");
        // Without a Theme extra nothing is loaded and themeId stays null, leaving an empty screen
        // with the default title.
        if (theme != null) {
            themeId = theme.getId();
            themeTitle = theme.getText();
            themeCTitle = theme.getcText();
            realGroupId = theme.getRealGroupId();
            tv_group_chat_title.setText(StringUtils.isEmpty(themeTitle) ? "请选择群聊话题" : themeTitle);
            // The answer decides whether the input bar or the paid reply button is shown.
            getGroupService();
            if (AppSettings.getInstance().getInt("multiGroupFlag", 0) == 1 || AppSettings.getInstance().getInt("girlMultiGroupFlag", 0) == 1) {
                RequestManager.getInstance().request(new EntryGroupRequest(themeId, realGroupId), EntryGroupResponse.class, this);
            }
            getLocalGroupMsgList();
        }
        // Both controls start hidden; the GroupServiceResponse handler later makes exactly one of
        // them visible.
        edit_layout_group_chat.setVisibility(View.GONE);
        tv_group_chat_reply.setVisibility(View.GONE);
        tv_group_chat_send_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String msg = et_group_chat_text.getText().toString().trim();
                if (StringUtils.isEmpty(msg)) {
                    UiUtils.showToast("请输入内容");
                } else {
                    // colorBuffer holds the HTML-coloured form of an @-reply
                    if (isAddColor && msg.equals(Html.fromHtml(colorBuffer.toString()).toString().trim())) {
                        sendMsgContent(colorBuffer.toString());
                    } else {
                        sendMsgContent(msg);
                    }
                    // Cleared at once, before the server answers; currContent keeps the text for
                    // the echo on success.
                    et_group_chat_text.setText("");
                }
            }
        });
        // Five columns, measured to at most two rows from the first child's height: 3 children
        // give one row, 7 give two, so height is 2 times the child height plus 20dp; more than 10
        // children are still measured as two rows.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(YYApplication.getInstance(), 5) {
            @Override
            public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
                int childCount = getChildCount();
                if (childCount > 0) {
                    int rowCount = 1;
                    if (childCount <= 5) {
                        rowCount = 1;
                    } else {
                        rowCount = 2;
                    }
                    View child = recycler.getViewForPosition(0);
                    measureChild(child, widthSpec, heightSpec);
                    setMeasuredDimension(View.MeasureSpec.getSize(widthSpec), child.getMeasuredHeight() * rowCount + UiUtils.dp2px(20.0F));
                } else {
                    super.onMeasure(recycler, state, widthSpec, heightSpec);
                }
            }
        };
        gridLayoutManager.setAutoMeasureEnabled(true);
        userListView.setLayoutManager(gridLayoutManager);
        userListView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Positions 0 to 4 form the first row and get no top offset; from position 5 on
                // each item gets 8dp above it, and every item gets 16dp on the left.
                int itemPosition = parent.getChildPosition(view);
                if (itemPosition > 4) {
                    outRect.top = itemPosition > 4 ? UiUtils.dp2px(8.0F) : UiUtils.dp2px(14.0F);

                }
                outRect.left = UiUtils.dp2px(16.0F);
            }
        });
        userListAdapter = new UserListAdapter();
        userListView.setAdapter(userListAdapter);
        userListAdapter.setOnItemListener(new ItemListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The clicked position indexes mAddUserList, the same list the grid adapter shows.
                final UserBase userBase = mAddUserList.get(position);
                if (userBase != null) {
                    // States 0 and 2 allow a request; state 1 only shows a toast. The state is set
                    // to 1 before the request, so a second tap cannot send twice, and restored on
                    // failure.
                    if (userBase.getIsAddFriend() == 0 || userBase.getIsAddFriend() == 2) {
                        final int oldState = userBase.getIsAddFriend();
                        userBase.setIsAddFriend(1);
                        AddFriendRequest addFriendRequest = new AddFriendRequest(userBase.getId(), 2);
                        RequestManager.getInstance().request(addFriendRequest, AddFriendResponse.class, new NewHttpResponeCallBack.SimpleImpl() {
                            @Override
                            public void onResponeStart(String s) {
                                GroupChatActivity.this.onResponeStart(s);
                            }

                            @Override
                            public void onSuccess(String s, Object o) {
                                // Success goes to the activity's onSuccess, whose addFriend branch
                                // refreshes the grid when isSucceed is 1.
                                GroupChatActivity.this.onSuccess(s, o);
                            }

                            @Override
                            public void onFailure(String s, Throwable throwable, int i, String s1) {
                                userBase.setIsAddFriend(oldState);
                                userListAdapter.notifyDataSetChanged();
                                GroupChatActivity.this.onFailure(s, throwable, i, s1);
                            }
                        });
                    } else {
                        UiUtils.showToast("已经加过好友");
                    }
                }
            }
        });
        // Input mode 1 enables the @ member picker and the hint panel; any other mode only shows a
        // fixed hint in the input box.
        if (AppSettings.getInstance().getInputMode() == 1) {
            et_group_chat_text.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Typing a trailing "@" opens the member picker
                    if (s.length() > beforeCount) {
                        String etMsg = s.toString();
                        // Example: "hi" becoming "hi@" grows the length from 2 to 3 and ends with
                        // @, so SelectPersonActivity opens with request code 1; deleting "x" from
                        // "hi@x" shrinks the text and opens nothing.
                        if (!StringUtils.isEmpty(etMsg) && etMsg.length() > 0) {
                            boolean isClick = etMsg.endsWith("@");
                            if (isClick) {
                                Intent intent = new Intent(YYApplication.getInstance(), SelectPersonActivity.class);
                                // groupEnters is an ArrayList, which is Serializable, so it can go
                                // in the Intent as an extra.
                                intent.putExtra("user", (Serializable) groupEnters);
                                startActivityForResult(intent, 1);
                            }
                        }
                    }
                    // Updated on every change, including deletions, so the next comparison uses
                    // the current length.
                    beforeCount = s.length();
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });
            et_group_chat_text.requestFocus();
            et_group_chat_text.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the input hides the hint panel; hintLayoutView is found at the end
                    // of initView, before any tap can happen.
                    if (hintLayoutView.getVisibility() == View.VISIBLE) {
                        hintLayoutView.setVisibility(View.GONE);
                    }
                }
            });
        } else {
            et_group_chat_text.setHint("快来和心仪的女孩互动吧");
        }
        // Looked up after the listeners are installed; it is only used from callbacks that run
        // once initView has returned.
        hintLayoutView = findViewById(AppResources.id.id_group_hint_layout);
        hintView = (TextView) findViewById(AppResources.id.id_group_hint);
    }

    private void getGroupService() {
        // "0" is sent unless a multi-group flag is set, in which case the theme id asks about this
        // specific group.
        String pGroupId = "0";
        if (AppSettings.getInstance().getInt("multiGroupFlag", 0) == 1 || AppSettings.getInstance().getInt("girlMultiGroupFlag", 0) == 1) {
            pGroupId = themeId;
        }
        GroupServiceRequest groupServiceRequest = new GroupServiceRequest(1, pGroupId);
        RequestManager.getInstance().request(groupServiceRequest, GroupServiceResponse.class, this);
    }

    private void getLocalGroupMsgList() {
        // The loading dialog is dismissed in the callback whether the cache held messages or not.
        showLoadingDialog("正在加载...");
        AppCacheManager.getInstance().loadGroupMsgs(themeId, new AppCacheManager.MsgCallback<List<GroupMessage>>() {
            @Override
            public void callBack(List<GroupMessage> list) {
                if (list != null && list.size() > 0) {
                    DebugLog.log("Test", "list.size:" + list.size());
                    // true marks a cache load, so the chat list and groupEnters are cleared before
                    // this full history is set.
                    setPageGroupMsg(list, true);
                } else {
                    DebugLog.log("Test", "list.size == 0");
                }
                dismissLoadingDialog();
            }
        });
    }

    public void onEventMainThread(EventUpdateGroupMsg event) {
        if (event != null) {
            List<ThemeMsg> themeMsgList = event.getListTheme();
            if (themeMsgList != null) {
                for (ThemeMsg themeMsg : themeMsgList) {
                    // Only the first ThemeMsg for this theme is used; an empty message list for it
                    // returns at once without looking at later entries.
                    if (themeId.equals(themeMsg.getGroupId())) {
                        List<GroupMessage> groupMsgs = themeMsg.getGroupMsgs();
                        if (groupMsgs == null || groupMsgs.size() == 0) {
                            return;
                        }
                        if (AppSettings.getInstance().getInputMode() == 1) {
                            // New messages hide the hint panel in input mode 1 so it does not
                            // cover the chat.
                            if (hintLayoutView.getVisibility() == View.VISIBLE) {
                                hintLayoutView.setVisibility(View.GONE);
                            }
                        }
                        // false leaves groupEnters and the adapter's rows uncleared before the new
                        // batch is passed on.
                        setPageGroupMsg(groupMsgs, false);
                        break;
                    }
                }
            }
        }
    }

    public void onEventMainThread(GirlTakeEvent event) {
        // Needs a thank message from an earlier successful gift opening; isReply is not set, so
        // sending this pre-fill deletes nothing from the cache.
        if (event != null && !StringUtils.isEmpty(thankMsg)) {
            isAddColor = true;
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("@").append(openGiftName).append(" ").append(thankMsg);
            if (colorBuffer == null) {
                colorBuffer = new StringBuilder();
            }
            // The buffer is reused: earlier content is deleted before the new @name and thank text
            // are written.
            if (colorBuffer.length() > 0) {
                colorBuffer.delete(0, colorBuffer.length());
            }
            colorBuffer.append("<font color='#f14019'> ");
            colorBuffer.append("@").append(openGiftName);
            colorBuffer.append(" </font>");
            colorBuffer.append(" ").append(thankMsg);
            // The plain "@name text" is put through Html.fromHtml and the cursor moved to the end,
            // so the user can send or extend it directly.
            et_group_chat_text.setText(Html.fromHtml(stringBuilder.toString()));
            et_group_chat_text.setSelection(et_group_chat_text.getText().toString().length());
        }
    }

    public void onEventMainThread(EventGroupUserState event) {
        if (event != null) {
            upDateUserState();
        }
    }

    private void setPageGroupMsg(List<GroupMessage> list, boolean isCacheMsg) {
        // Empty or null batches are ignored, so a cache with no messages leaves the current screen
        // untouched.
        if (list != null && list.size() != 0 && groupChatAdapter != null) {
            if (isCacheMsg) {
                groupChatAdapter.clearData();
            }
            if (isCacheMsg && groupEnters != null) {
                groupEnters.clear();
            }
            List<GroupMessage> groupMessageList = null;
            boolean isUpdateUserState = false;
            for (int i = 0; i < list.size(); i++) {
                GroupMessage groupMessage = list.get(i);
                // Both join types add their sender to the member grid; only the text-bearing join
                // stays in the chat list. Example: [join A, text, user-state B] adds A to
                // groupEnters and the grid and shows [join A, text].
                if (GroupMsgType.GROUP_MSG_ENTER_GROUP == groupMessage.getMsgType() || GroupMsgType.GROUP_MSG_ENTER_GROUP_NOT_TEXT == groupMessage.getMsgType()) {
                    if (!groupEnters.contains(groupMessage)) {
                        groupEnters.add(groupMessage);
                    }
                    mAddUserList.add(groupMessage.getUserBase());
                }
                // Types 6 and 7 are not shown in the chat list
                if (groupMessage.getMsgType() == GroupMsgType.GROUP_USER_STATE || groupMessage.getMsgType() == GroupMsgType.GROUP_MSG_ENTER_GROUP_NOT_TEXT) {
                    if (groupMessageList == null) {
                        groupMessageList = new ArrayList<GroupMessage>();
                    }
                    groupMessageList.add(groupMessage);
                    isUpdateUserState = true;
                }
            }
            if (groupMessageList != null && groupMessageList.size() > 0) {
                // This removes from the caller's list itself, so the list given to the adapter no
                // longer holds user-state or non-text join messages.
                list.removeAll(groupMessageList);
            }
            if (isUpdateUserState) {
                upDateUserState();
            }
            // The grid receives the same mAddUserList reference each time, then both adapters are
            // told to redraw.
            userListAdapter.setData(mAddUserList);
            userListAdapter.notifyDataSetChanged();
            groupChatAdapter.setData(list);
            groupChatAdapter.notifyDataSetChanged();
            // The chat list is made visible on the first non-empty batch.
            if (list_group_chat.getVisibility() != View.VISIBLE) {
                list_group_chat.setVisibility(View.VISIBLE);
            }
        }
    }

    private void setBottom() {
        // Posted 100ms later so the ListView has laid out the new rows; the last row's top is then
        // placed 50dp above the list's top edge.
        list_group_chat.postDelayed(new Runnable() {
            @Override
            public void run() {
                list_group_chat.setSelectionFromTop(groupChatAdapter.getCount() - 1, -UiUtils.dp2px(50.0F));
            }
        }, 100);
    }

    private void upDateUserState() {

    }

    /**
     * Builds an own-text message locally, with an id from the current millis and a
     * minute-precision time, then shows and caches it without any network request.
     */
    private void sendQaAnswer(GroupAnswer groupAnswer) {
        if (groupChatAdapter != null && groupAnswer != null) {
            GroupMessage message = new GroupMessage();
            message.setMsgId(System.currentTimeMillis() + "");
            message.setUserBase(mySelf);
            message.setMsgType(GroupMsgType.GROUP_MSG_TXT_MYSELF);
            message.setContent(groupAnswer.getAnswer());
            message.setTime(DateUtils.format("yyyy-MM-dd HH:mm"));
            message.setThemeId(themeId);
            message.setThemeTitle(themeTitle);
            groupChatAdapter.addData(message);
            groupChatAdapter.notifyDataSetChanged();
            list_group_chat.setVisibility(View.VISIBLE);
            AppCacheManager.getInstance().saveMessage(message, null);
        }
    }

    private void sendMsgContent(String msgContent) {
        if (!StringUtils.isEmpty(msgContent)) {
            currContent = msgContent;
            // Default request carries neither member ids nor history; it is only replaced below
            // when groupMainFlag is 1 and the grid has members.
            SendGroupMsgRequest findPeopleRequest = new SendGroupMsgRequest(msgContent, null, themeId, null, realGroupId);
            if (AppSettings.getInstance().getInt("groupMainFlag", 0) == 1 && mAddUserList != null && mAddUserList.size() > 0) {
                ArrayList<String> userList = new ArrayList<String>();
                for (UserBase userBase : mAddUserList) {
                    // Duplicate ids are skipped, so a member who joined twice is listed once.
                    if (!userList.contains(userBase.getId())) {
                        userList.add(userBase.getId());
                    }
                }
                if (groupChatAdapter != null) {
                    List<GroupMessage> groupMessages = groupChatAdapter.getData();
                    // With the adapter present but no messages in it, the default request without
                    // member ids is kept.
                    if (groupMessages != null && groupMessages.size() > 0) {
                        // Attach up to the latest 50 chat messages, oldest first
                        ArrayList<SimpleGroupMsg> simpleGroupMsgs = new ArrayList<SimpleGroupMsg>();
                        // Walks from newest to oldest, skipping join, user-state, add-friend and
                        // invite messages, and inserts each kept one at index 0 so the result is
                        // oldest first. Example: 80 kept messages yield the newest 50, in order.
                        for (int i = groupMessages.size() - 1; i >= 0; i--) {
                            GroupMessage groupMessage = groupMessages.get(i);
                            if (groupMessage != null) {
                                switch (groupMessage.getMsgType()) {
                                    case GroupMsgType.GROUP_MSG_ENTER_GROUP:
                                    case GroupMsgType.GROUP_USER_STATE:
                                    case GroupMsgType.GROUP_MSG_ENTER_GROUP_NOT_TEXT:
                                    case GroupMsgType.GROUP_MSG_GROUP_ADD_FRIEND:
                                    case GroupMsgType.GROUP_MSG_INVITE_ENTER_GROUP:
                                        break;
                                    default:
                                        SimpleGroupMsg simpleGroupMsg = new SimpleGroupMsg();
                                        simpleGroupMsg.setMsgContent(groupMessage.getContent());
                                        simpleGroupMsg.setMsgTime(groupMessage.getTime());
                                        // Only image messages add their URL; other types send
                                        // content, time and sender id.
                                        if (groupMessage.getMsgType() == GroupMsgType.GROUP_MSG_IMAGE) {
                                            simpleGroupMsg.setImgUrl(groupMessage.getUrl());
                                        }
                                        UserBase userBase = groupMessage.getUserBase();
                                        if (userBase != null) {
                                            simpleGroupMsg.setUserId(userBase.getId());
                                        }
                                        simpleGroupMsgs.add(0, simpleGroupMsg);
                                        break;
                                }
                            }
                            // Checked after every message, skipped or not, so the walk stops as
                            // soon as 50 are collected.
                            if (simpleGroupMsgs.size() >= 50) {
                                break;
                            }
                        }
                        findPeopleRequest = new SendGroupMsgRequest(msgContent, userList, themeId, simpleGroupMsgs, realGroupId);
                    }
                } else {
                    // With no chat adapter the member ids are sent without history.
                    findPeopleRequest = new SendGroupMsgRequest(msgContent, userList, themeId, null, realGroupId);
                }
            }
            if (isReply) {
                // The replied-to message is deleted from the cache when sending starts, before the
                // server answers.
                isReply = false;
                AppCacheManager.getInstance().deleteMessage(replyMsgId);
            }
            // groupMainFlag 1 selects the endpoint that accepts member ids and history; otherwise
            // the V5 endpoint is used.
            String url = AppSettings.getInstance().getInt("groupMainFlag", 0) == 1 ? "/groupChat/sendGroupMsg" : "/groupChat/sendGroupMsgV5";
            RequestManager.getInstance().request(url, findPeopleRequest, SendGroupMsgForResponse.class, this);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == AppResources.id.tv_group_chat_back) {
            GroupChatActivity.this.onBackPressed();
        }
    }

    @Override
    public void onResponeStart(String url) {
        // Only group creation and password-free payment show a loading dialog; the end of
        // onSuccess or onFailure dismisses it.
        if ("/groupChat/createGroup".equals(url)) {
            showLoadingDialog("创建群...");
        } else if ("/pay/goNoPasswordPayApp".equals(url)) {
            showLoadingDialog("正在解锁...");
        }
    }

    @Override
    public void onLoading(String url, long count, long current) {

    }

    @Override
    public void onSuccess(String url, Object obj) {
        // Dispatches by URL for payment, group service, add friend and user state; every other
        // response is matched by its type. All paths end in the cancel and dismiss at the bottom.
        if ("/pay/goNoPasswordPayApp".equals(url)) {
            if (obj instanceof GoNoPasswordPayResponse) {
                GoNoPasswordPayResponse noPasswordPayResponse = (GoNoPasswordPayResponse) obj;
                if (noPasswordPayResponse != null && noPasswordPayResponse.getNoPasswordStatus() != null) {
                    String message = noPasswordPayResponse.getNoPasswordStatus().getMsg();
                    if (!StringUtils.isEmpty(message)) {
                        UiUtils.showToast(noPasswordPayResponse.getNoPasswordStatus().getMsg());
                    }
                }
            }
        } else if ("/groupChat/isPayGroupService".equals(url)) {
            if (obj instanceof GroupServiceResponse) {
                final GroupServiceResponse groupServiceResponse = (GroupServiceResponse) obj;
                if (groupServiceResponse != null) {
                    String payType = groupServiceResponse.getPayType();
                    final int isFree = groupServiceResponse.getIsFree();
                    // The pay state is stored as a boolean for use outside this screen; payType
                    // "1" means the user may type freely.
                    SpManager.getInstance().putBoolean("isPay", "1".equals(payType));
                    if ("1".equals(payType)) {
                        tv_group_chat_reply.setVisibility(View.GONE);
                        edit_layout_group_chat.setVisibility(View.VISIBLE);
                    } else {
                        tv_group_chat_reply.setVisibility(View.VISIBLE);
                        edit_layout_group_chat.setVisibility(View.GONE);
                        tv_group_chat_reply.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View arg0) {
                                String src = "";
                                // The launch source from the Intent becomes the analytics label;
                                // an unknown value leaves it empty.
                                int srcInt = getIntent().getIntExtra("src", 0);
                                switch (srcInt) {
                                    case CreateGroupV2Request.CREATE_SRC_INVITE:
                                        src = "groupInvitePay";
                                        break;
                                    case CreateGroupV2Request.CREATE_SRC_HOME:
                                        src = "homeCreatePay";
                                        break;
                                    case CreateGroupV2Request.CREATE_SRC_MSGBOX:
                                        src = "msgBoxCreatePay";
                                        break;
                                    case CreateGroupV2Request.CREATE_SRC_REGISTER:
                                        src = "registerCreatePay";
                                        break;
                                    case CreateGroupV2Request.MSGBOX_ENTER_GROUP:
                                        src = "msgBoxEnterGroup";
                                        break;
                                    case CreateGroupV2Request.MSG_NOTICE_ENTER_GROUP:
                                        src = "msgNoticeEnterGroup";
                                        break;
                                }
                                HashMap<String, String> map = new HashMap<String, String>();
                                map.put("themeId", themeId);
                                map.put("src", src);
                                com.wbtech.ums.UmsAgent.onEvent(YYApplication.getInstance(), "groupMsgPay", map);
                                // isFree 1 pays with the password-free request, whose toast
                                // appears in this onSuccess; any other value opens the service's
                                // purchase web page.
                                if (isFree == 1) {
                                    RequestManager.getInstance().request(new GoNoPasswordPayRequest(groupServiceResponse.getServiceId()),
                                            GoNoPasswordPayResponse.class, GroupChatActivity.this);
                                } else {
                                    String url = groupServiceResponse.getUrl();
                                    showWebViewActivity(url, "购买服务");
                                }
                            }
                        });
                    }
                }
            }
        } else if ("/groupChat/addFriend".equals(url)) {
            if (obj instanceof AddFriendResponse) {
                int state = ((AddFriendResponse) obj).getIsSucceed();
                // The grid already shows state 1 from the optimistic update; this only refreshes
                // it.
                if (state == 1 && userListAdapter != null) {
                    userListAdapter.notifyDataSetChanged();
                }
            }
        } else if ("/groupChat/getUsersState".equals(url)) {
            if (obj instanceof GetUsersStateResponse) {
                ArrayList<Integer> states = ((GetUsersStateResponse) obj).getStates();
                // States are applied to the member at the same index, so the response must list
                // them in grid order.
                if (states != null && states.size() == idList.size()) {
                    for (int i = 0; i < states.size(); i++) {
                        mAddUserList.get(i).setIsAddFriend(states.get(i));
                        userListAdapter.notifyDataSetChanged();
                    }
                } else {
                    if (DebugLog.isDebug) {
                        DebugLog.log("TAG", "有问题  states:" + states.size() + "  mAddUserList:" + mAddUserList.size());
                    }
                }
            }
        } else {
            if (obj instanceof SendGroupMsgForResponse) {
                SendGroupMsgForResponse response = (SendGroupMsgForResponse) obj;
                final int state = response.getIsSucceed();
                final String msg = response.getMsg();
                if (state == 0) {
                    int errType = response.getErrType();
                    // A failed send is handled by error type, with a toast of the server message
                    // for the remaining types; no echo is added.
                    if (errType == 9) {
                        realNnamePhone(msg);
                    } else if (errType == 15) {
                        Intent intent = new Intent("com.yy.SHOW_SAYHELLO_ERROR");
                        intent.putExtra("errorCode", -21);
                        intent.putExtra("errorMsg", msg);
                        YYApplication.getInstance().sendBroadcast(intent);
                    } else if (errType == 11) {
                        Intent intet = new Intent(YYApplication.getInstance(), PerfectInformationToLetter.class);
                        intet.putExtra("userBase", YYApplication.getInstance().getUserBase());
                        startActivity(intet);
                    } else if (errType == 50) {
                        realNameIdentification(msg);
                    } else {
                        if (!StringUtils.isEmpty(msg)) {
                            UiUtils.showToast(msg);
                        }
                    }
                    // Any payUrl opens the membership web page as well, whatever the error type.
                    final String payUrl = response.getPayUrl();
                    if (!StringUtils.isEmpty(payUrl)) {
                        showWebViewActivity(payUrl, "升级会员");
                    }
                } else {
                    if (AppSettings.getInstance().getInputMode() == 1) {
                        // In input mode 1 a red packet result shows its dialog, clears the input
                        // and fills the hint panel with HTML text.
                        if (response.getIsShowRedPackager() == 1) {
                            CustomDialog.newInstance(CustomDialog.GROUP_RED_PACKET, response.getRedPacketQuota()).show(getSupportFragmentManager());
                            et_group_chat_text.setText("");
                            hintLayoutView.setVisibility(View.VISIBLE);
                            StringBuffer stringBuffer = new StringBuffer();
                            stringBuffer.append("多多和男生聊天吧 <br/>");
                            stringBuffer.append("可能会获得男生表达喜欢的");
                            stringBuffer.append("<font color='#fff95c'> ").append("现金玫瑰").append(" </font>");
                            stringBuffer.append("哟");
                            hintView.setText(Html.fromHtml(stringBuffer.toString()));
                        }
                    } else {
                        // In other modes the server hint becomes the input hint, falling back to
                        // the fixed default when empty.
                        String reward = response.getRedPackagerHint();
                        if (!StringUtils.isEmpty(reward)) {
                            et_group_chat_text.setHint(reward);
                        } else {
                            et_group_chat_text.setHint("快来和心仪的女孩互动吧");
                        }
                        ArrayList<PrivateChat> privateChats = response.getPrivateChatList();
                        if (privateChats != null && privateChats.size() > 0) {
                            CustomDialog.newInstance(CustomDialog.GROUP_PRIVATE_CHATS, privateChats, realGroupId).show(getSupportFragmentManager());
                        }
                    }
                    // The echo is built only after the server accepted the send, with a
                    // seconds-precision time, then shown and cached.
                    if (groupChatAdapter != null && !StringUtils.isEmpty(currContent)) {
                        GroupMessage message = new GroupMessage();
                        message.setMsgId(System.currentTimeMillis() + "");
                        message.setUserBase(mySelf);
                        message.setMsgType(GroupMsgType.GROUP_MSG_TXT_MYSELF);
                        message.setContent(currContent);
                        message.setTime(DateUtils.format("yyyy-MM-dd HH:mm:ss"));
                        message.setThemeId(themeId);
                        message.setThemeTitle(themeTitle);
                        groupChatAdapter.addData(message);
                        groupChatAdapter.notifyDataSetChanged();
                        list_group_chat.setVisibility(View.VISIBLE);
                        AppCacheManager.getInstance().saveMessage(message, null);
                    }
                    AppSettings.getInstance().putBoolean("isFirstSendGroupMsg", false);
                    // Clearing isAddColor makes the next send use plain text unless a new @
                    // pre-fill is made.
                    isAddColor = false;
                }
            } else if (obj instanceof EntryGroupResponse) {
                EntryGroupResponse entryGroupResponse = (EntryGroupResponse) obj;
                // A non-empty hint goes into the HTML hint panel in input mode 1, otherwise into
                // the input's hint with the panel hidden.
                String response = entryGroupResponse.getRedPackagerHint();
                if (!StringUtils.isEmpty(response)) {
                    if (AppSettings.getInstance().getInputMode() == 1) {
                        et_group_chat_text.setText("");
                        hintLayoutView.setVisibility(View.VISIBLE);
                        hintView.setText(Html.fromHtml(response));
                    } else {
                        et_group_chat_text.setHint(response);
                        hintLayoutView.setVisibility(View.GONE);
                    }
                }
                String pId = entryGroupResponse.getRealGroupId();
                if (!StringUtils.isEmpty(pId)) {
                    // Example: "12" replaces realGroupId; "0" keeps the id from the Theme.
                    int iPid = Integer.valueOf(pId);
                    if (iPid > 0) {
                        realGroupId = pId;
                    }
                }
            } else if (obj instanceof OpenGiftResponse) {
                OpenGiftResponse response = (OpenGiftResponse) obj;
                int isSucceed = response.getIsSucceed();
                if (isSucceed == 1) {
                    String giftMsg = response.getMsg();
                    // Stored even when the hint below is not shown, so a later GirlTakeEvent can
                    // pre-fill the thanks.
                    thankMsg = response.getThankMsg();
                    int giftType = response.getGiftType();
                    int collectState = response.getCollectState();
                    // The thanks hint appears only for gift type 1 with collect state 0, while the
                    // result dialog shows for every successful opening.
                    if (giftType == 1 && collectState == 0) {
                        String str = response.getThankMsgHint();
                        if (!StringUtils.isEmpty(str)) {
                            et_group_chat_text.setText("");
                            hintLayoutView.setVisibility(View.VISIBLE);
                            hintView.setText(Html.fromHtml(str));
                        }
                    }
                    CustomDialog.newInstance(CustomDialog.GROUP_GIFT_RESULT, giftType, giftMsg, collectState).show(getSupportFragmentManager());
                }
            }
        }
        // Every handled response cancels its request by URL for this callback and closes any
        // loading dialog.
        RequestManager.getInstance().cancel(this, url);
        dismissLoadingDialog();
    }

    private void realNnamePhone(final String msg) {
        // When a dialog can be shown, OK sends the error broadcast; otherwise the same broadcast
        // is sent at once.
        if (UiUtils.canShowDialog()) {
            CommonDiaLog.newInstance(12, new String[]{getResources().getString(AppResources.string.real_name_identification_title_2), getResources().getString(AppResources.string.real_name_identification_hint_2)},
                    new CommonDiaLog.DialogListener() {

                        @Override
                        public void onClickOk() {
                            Intent intent = new Intent("com.yy.SHOW_SAYHELLO_ERROR");
                            intent.putExtra("errorCode", -6);
                            intent.putExtra("errorMsg", msg);
                            YYApplication.getInstance().sendBroadcast(intent);
                        }

                        @Override
                        public void onClickCancal() {

                        }
                    }).show(getSupportFragmentManager());
        } else {
            Intent intent = new Intent("com.yy.SHOW_SAYHELLO_ERROR");
            intent.putExtra("errorCode", -6);
            intent.putExtra("errorMsg", msg);
            YYApplication.getInstance().sendBroadcast(intent);
        }
    }

    private void realNameIdentification(final String msg) {
        // Same dialog with a different hint text; when canShowDialog is false nothing happens.
        if (UiUtils.canShowDialog()) {
            CommonDiaLog.newInstance(12, new String[]{getResources().getString(AppResources.string.real_name_identification_title_2), getResources().getString(AppResources.string.real_name_identification_hint_1)},
                    new CommonDiaLog.DialogListener() {

                        @Override
                        public void onClickOk() {
                            Intent intent = new Intent("com.yy.SHOW_SAYHELLO_ERROR");
                            intent.putExtra("errorCode", -6);
                            intent.putExtra("errorMsg", msg);
                            YYApplication.getInstance().sendBroadcast(intent);
                        }

                        @Override
                        public void onClickCancal() {

                        }
                    }).show(getSupportFragmentManager());
        }
    }

    private void countDown(long millisInFuture) {

    }

    private void clearGroupMsgAndSet() {


    }

    @Override
    public void onFailure(String url, Throwable error, int errorNo, String strMsg) {
        // Any server message is shown as a toast; the add-friend callback restores its state
        // before delegating here.
        if (!TextUtils.isEmpty(strMsg)) {
            UiUtils.showToast(strMsg);
        }
        dismissLoadingDialog();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (outState != null) {
            // Only a positive entry time is saved, so a screen with no entry time stores nothing.
            long timerMills = YYApplication.getInstance().getEntryTime();
            if (timerMills > 0) {
                outState.putLong("entryTime", timerMills);
            }
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            super.onRestoreInstanceState(savedInstanceState);
            // Without the key the current uptime is used, so the stay is measured from the
            // restore.
            long timerMills = savedInstanceState.getLong("entryTime", SystemClock.uptimeMillis());
            YYApplication.getInstance().setEntryTime(timerMills);
        }
    }

    @Override
    protected boolean canShowHeadMenu() {
        return true;
    }

    @Override
    public void onBackPressed() {
        UiUtils.hideKeyboard(et_group_chat_text);
        // This theme's entry is removed from the app cache before the screen closes.
        if (!StringUtils.isEmpty(themeId)) {
            AppCacheManager.getInstance(this).removeTheme(themeId);
        }
        super.onBackPressed();
    }

    public void addFriendsDialog(final UserBase userBase) {
        // Loads the user's full info and opens MemberSpaceActivity with fromGroupChat set to 1;
        // failures are ignored and nothing opens.
        UserInfoRequest request = new UserInfoRequest(userBase.getId(), 0, 1);
        RequestManager.getInstance().request(request, UserInfoResponse.class, new NewHttpResponeCallBack() {
            @Override
            public void onResponeStart(String s) {
            }

            @Override
            public void onLoading(String s, long l, long l2) {
            }

            @Override
            public void onSuccess(String s, Object o) {
                if (o instanceof UserInfoResponse) {
                    User user = ((UserInfoResponse) o).getUser();
                    Intent intent = new Intent(mContext, MemberSpaceActivity.class);
                    intent.putExtra("userBase", user);
                    intent.putExtra("fromGroupChat", 1);
                    startActivity(intent);
                }
            }

            @Override
            public void onFailure(String s, Throwable throwable, int i, String s1) {

            }
        });
    }

    /**
     * A new notice of the open group: the dialog's OK opens the group's details, where it shows.
     */
    private void showGroupChatNoticeDialog(String themeId, String themeTitle) {
        CommonDiaLog.newInstance(8, new String[]{themeTitle, getString(AppResources.string.group_notice_dialog_text)},
                new CommonDiaLog.DialogListener() {
                    @Override
                    public void onClickOk() {
                        // Reuses the listener set in initView, which hands groupEnters over before
                        // starting AboutGroupActivity.
                        findViewById(AppResources.id.id_group_chat_select).performClick();
                    }

                    @Override
                    public void onClickCancal() {
                    }
                }).show(getSupportFragmentManager());
    }

    public void lookBigImage(GroupMessage item) {
        if (item != null) {
            // The message content is used as the image URL, both full size and thumbnail, in a
            // one-image list.
            String imageUrl = item.getContent();
            Intent intent = new Intent(mContext, ImagePreviewActivity.class);
            intent.putExtra("extra_open_anim_in", AppResources.anim.zoom_enter);
            intent.putExtra("extra_close_anim_out", AppResources.anim.zoom_exit);
            intent.putExtra("userTweetDetailsActivity", true);
            ArrayList<Image> imageArrayList = new ArrayList<Image>();
            Image image = new Image();
            image.setImageUrl(imageUrl);
            image.setThumbnailUrl(imageUrl);
            imageArrayList.add(image);
            intent.putExtra("listImage", imageArrayList);

            startActivity(intent);
        }
    }

    public void setReplyText(String name, String replyText, String msgId) {
        Log.e("TAG", "setReplyText  replyText " + replyText + " msgId " + msgId + " name " + name);
        // Same @ pre-fill as the gift thanks, but it also marks a reply so the original message is
        // deleted from the cache on the next send.
        isReply = true;
        isAddColor = true;
        replyMsgId = msgId;
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("@").append(name).append(" ").append(replyText);
        if (colorBuffer == null) {
            colorBuffer = new StringBuilder();
        }
        if (colorBuffer.length() > 0) {
            colorBuffer.delete(0, colorBuffer.length());
        }
        colorBuffer.append("<font color='#f14019'> ");
        colorBuffer.append("@").append(name);
        colorBuffer.append(" </font>");
        colorBuffer.append(" ").append(replyText);
        et_group_chat_text.setText(Html.fromHtml(stringBuilder.toString()));
        et_group_chat_text.setSelection(et_group_chat_text.getText().toString().length());
    }

    public void openGift(String giftId, String forMsgId, String openGiftName) {
        // The name is saved before the request so a later gift result and GirlTakeEvent can
        // address it.
        this.openGiftName = openGiftName;
        Log.e("TAG", "openGift  uid " + giftId + " time " + forMsgId);
        RequestManager.getInstance().request(new OpenGiftRequest(giftId, forMsgId), OpenGiftResponse.class, this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Appends the member picked in SelectPersonActivity after the typed "@"
        if (requestCode == 1 && resultCode == 1) {
            // Example: text "hi @" with user "Ann" is set to the rendering of "hi @Ann", cursor at
            // the end; any markup in either part is interpreted by Html.fromHtml.
            String user = data.getStringExtra("user");
            String text = et_group_chat_text.getText().toString();
            et_group_chat_text.setText(Html.fromHtml(text + user));
            et_group_chat_text.setSelection(et_group_chat_text.getText().toString().length());
        }
    }

    /**
     * Holds the avatar and the private-chat button of one member tile.
     */
    class UserListViewHolder extends BaseViewHolder {
        ImageView headView;
        TextView chatView;

        public UserListViewHolder(View itemView) {
            super(itemView);
            headView = (ImageView) itemView.findViewById(AppResources.id.head);
            chatView = (TextView) itemView.findViewById(AppResources.id.id_private_chat);
        }
    }

    /**
     * Grid adapter over the list set by setData; it keeps that reference, so changes to
     * mAddUserList show after a notify.
     */
    class UserListAdapter extends BaseRecyclerAdapter {

        private ArrayList<UserBase> data;
        /**
         * Decoded once per adapter and used as both the loading and the error image for every
         * avatar.
         */
        private Bitmap defaultBitmap = BitmapFactory.decodeResource(YYApplication.getInstance().getResources(), AppResources.drawable.user_icon_default);

        @Override
        public int getItemCount() {
            return data != null ? data.size() : 0;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            super.onBindViewHolder(holder, position);
            if (holder instanceof UserListViewHolder) {
                final UserListViewHolder userListViewHolder = (UserListViewHolder) holder;
                UserBase userBase = data.get(position);
                if (userBase != null) {
                    // State 2 shows an enabled green agree button, state 1 a disabled grey chat
                    // button, and any other state an enabled orange chat button.
                    if (userBase.getIsAddFriend() == 2) {
                        userListViewHolder.chatView.setText("同意添加");
                        userListViewHolder.chatView.setBackgroundDrawable(ShapeUtil.createRoundDrawable(Color.parseColor("#19b36c"), Color.parseColor("#19b36c"), 39));
                        userListViewHolder.chatView.setEnabled(true);
                    } else if (userBase.getIsAddFriend() == 1) {
                        userListViewHolder.chatView.setText("点击私聊");
                        userListViewHolder.chatView.setEnabled(false);
                        userListViewHolder.chatView.setBackgroundDrawable(ShapeUtil.createRoundDrawable(Color.parseColor("#999999"), Color.parseColor("#999999"), 39));
                    } else {
                        userListViewHolder.chatView.setText("点击私聊");
                        userListViewHolder.chatView.setEnabled(true);
                        userListViewHolder.chatView.setBackgroundDrawable(ShapeUtil.createRoundDrawable(Color.parseColor("#ff9a38"), Color.parseColor("#ff9a38"), 39));
                    }
                    Image image = userBase.getImage();
                    if (image != null) {
                        // Avatars load only when the user has an image; otherwise the view keeps
                        // what the layout gives it.
                        YYApplication.getInstance().getImageLoader().get(image.getImageUrl(),
                                ImageViewHelper.build(userListViewHolder.headView, defaultBitmap, defaultBitmap),
                                userListViewHolder.headView.getMeasuredWidth(), userListViewHolder.headView.getMeasuredHeight(), true);
                    }
                }
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflated with no parent, so the item layout's own sizes are not tied to the
            // RecyclerView.
            View view = View.inflate(YYApplication.getInstance(), AppResources.layout.user_list_item_layout, null);
            return new UserListViewHolder(view);
        }

        public void setData(ArrayList<UserBase> data) {
            this.data = data;
        }
    }
}
