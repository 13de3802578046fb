/*
 * Shows a chat whose list is always drawn from the local message store. Server replies from
 * history and startMatchGo are saved through MessageChatHandler.saveChats, and the reload runnable
 * registered with MessageBeanDaoUtil calls showMessages to redraw from the store. Notices follow a
 * similar loop: the server list is saved to the notice table, AdminChatModel re-reads, and its
 * list live data sets the lucky entry to the first notice; claims go through AdminChatModel and,
 * on success, mark that notice and re-read. EventBus signal events carry adapter positions.
 * showMessages needs the adapter made in initViews, and onDestroy undoes the listener and bus
 * registration done in initDataObserver.
 */
package com.yy.leopard.business.msg.chat.ui;

import android.app.Activity;
import android.arch.lifecycle.Observer;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.v4.app.NotificationManagerCompat;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.youyuan.engine.core.viewmodel.ModelProvider;
import com.yy.leopard.R;
import com.yy.leopard.base.BaseActivity;
import com.yy.leopard.bizutils.ShareUtil;
import com.yy.leopard.bizutils.ToolsUtil;
import com.yy.leopard.bizutils.UserUtil;
import com.yy.leopard.business.gift.ReceiveGiftGuideDialog;
import com.yy.leopard.business.msg.AdminChatModel;
import com.yy.leopard.business.msg.NoticeListResponse;
import com.yy.leopard.business.msg.chat.ChatModel;
import com.yy.leopard.business.msg.chat.adapter.ChatAdapter;
import com.yy.leopard.business.msg.chat.bean.ChangeSwitchResponse;
import com.yy.leopard.business.msg.chat.bean.MatchGoQAResponse;
import com.yy.leopard.business.msg.chat.bean.PushTipJurisdictionWindowView;
import com.yy.leopard.business.msg.chat.event.CancleSignalEvent;
import com.yy.leopard.business.msg.chat.event.SendSignalEvent;
import com.yy.leopard.business.msg.chat.holders.ChatLoveHelperHolder;
import com.yy.leopard.business.msg.chat.holders.ChatMatchGoHolder;
import com.yy.leopard.databinding.ActivityChatBinding;
import com.yy.leopard.db.AppDatabase;
import com.yy.leopard.db.utils.MessageBeanDaoUtil;
import com.yy.leopard.entities.MessageBean;
import com.yy.leopard.entities.NoticeBean;
import com.yy.leopard.http.model.BaseResponse;
import com.yy.leopard.socketio.chathandler.MessageChatHandler;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.List;

/**
 * The chat with another user: the messages of the local store in {@code recycler}, one row a
 * message, brought up to date from the server when the screen opens; the match-go button, the love
 * class card (once, for men), the rating entry, the IM-switch paywall and the user's official
 * notices (the lucky entry claims the first one).
 */
public class ChatActivity extends BaseActivity<ActivityChatBinding> {

    /**
     * Preference key for the love-class card. Once saved, the card is not added again.
     */
    private static final String KEY_LOVE_HELPER = "CHAT_LOVE_HELPER_SHOWN";
    /**
     * Preference key for the gift guide dialog. Once saved, later reloads skip it.
     */
    private static final String KEY_GIFT_GUIDE = "HAS_SHOW_RECEIVE_GIFT_GUIDE";

    private String otherUid;
    private String nickname;
    private String portrait;
    private ChatAdapter adapter;
    private ChatModel chatModel;
    private AdminChatModel adminChatModel;
    private ChatMatchGoHolder matchGoHolder;
    /**
     * The first notice of the last list AdminChatModel posted, or null. Both claimNotice and
     * claimObserver act on it.
     */
    private NoticeBean notice;
    private TextView noticeText;
    /**
     * Cleared by the back press that shows the prompt, so one stored view gives at most one
     * prompt.
     */
    private PushTipJurisdictionWindowView pushTipWindowView;
    /**
     * Kept in a single field so the same object given to addListener can be passed to
     * removeListener in onDestroy.
     */
    private final Runnable reload = new Runnable() {
        @Override
        public void run() {
            showMessages();
        }
    };

    public static void openActivity(Activity activity, int from, String uid, String nickname, String portrait) {
        // Source 0 is what history receives when the caller gives none.
        openActivity(activity, from, uid, nickname, portrait, 0);
    }

    /** from: the screen's entry (0 the common one); source: where the chat was started from. */
    public static void openActivity(Activity activity, int from, String uid, String nickname, String portrait, int source) {
        Intent intent = new Intent(activity, ChatActivity.class);
        // These extra keys must match the ones read back in initViews and initDataObserver.
        intent.putExtra("from", from);
        intent.putExtra("uid", uid);
        intent.putExtra("nickname", nickname);
        intent.putExtra("portrait", portrait);
        intent.putExtra("source", source);
        activity.startActivity(intent);
    }

    public String getOtherUid() {
        return otherUid;
    }

    public String getOtherPortrait() {
        return portrait;
    }

    /** The notification prompt that came with an answer; shown when the user leaves the chat. */
    public void setPushTipJurisdictionWindowView(PushTipJurisdictionWindowView view) {
        pushTipWindowView = view;
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_chat;
    }

    @Override
    public void initViews() {
        otherUid = getIntent().getStringExtra("uid");
        nickname = getIntent().getStringExtra("nickname");
        portrait = getIntent().getStringExtra("portrait");
        mBinding.tvNickName.setText(nickname);
        mBinding.recycler.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ChatAdapter(this);
        mBinding.recycler.setAdapter(adapter);
        matchGoHolder = new ChatMatchGoHolder();
        // The holder gets the partner's uid before its view joins the layout.
        matchGoHolder.setUid(otherUid);
        mBinding.flFunction.addView(matchGoHolder.getRootView());
        TextView appraise = new TextView(this);
        appraise.setText(R.string.chat_appraise_entry);
        mBinding.flEvaluate.addView(appraise);
        noticeText = new TextView(this);
        mBinding.layoutLuckyGuy.addView(noticeText);
        // The flag is saved before the card is added, so a man sees the card only on the first
        // chat opened while the flag is unset. Women never set the flag.
        if (UserUtil.isMan() && !ShareUtil.getBoolean(KEY_LOVE_HELPER, false)) {
            ShareUtil.saveBoolean(KEY_LOVE_HELPER, true);
            mBinding.flAssistantChat.addView(new ChatLoveHelperHolder(this).getRootView());
        }
    }

    @Override
    public void initEvents() {
        mBinding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        mBinding.ivModeChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeSwitch();
            }
        });
        mBinding.flEvaluate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChatAppraiseDialog.newInstance(portrait, nickname, otherUid).show(getSupportFragmentManager());
            }
        });
        mBinding.layoutLuckyGuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                claimNotice();
            }
        });
        matchGoHolder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap starts a new request with its own live data. The reply goes to the same
                // observer as history, so any returned messages reach the store.
                chatModel.startMatchGo(otherUid).observe(ChatActivity.this, matchGoObserver);
            }
        });
    }

    @Override
    protected void initDataObserver() {
        chatModel = ModelProvider.get(this, ChatModel.class);
        adminChatModel = ModelProvider.get(this, AdminChatModel.class);
        // Paired with unregister in onDestroy; the two @Subscribe methods receive signal events
        // only while registered.
        EventBus.getDefault().register(this);
        MessageBeanDaoUtil.addListener(reload);
        // Draws whatever is stored now. The history reply arrives later, updates the store, and
        // the reload listener redraws.
        showMessages();
        // A missing extra gives source 0.
        chatModel.history(otherUid, getIntent().getIntExtra("source", 0)).observe(this, matchGoObserver);
        adminChatModel.getListMutableLiveData().observe(this, new Observer<List<NoticeBean>>() {
            @Override
            public void onChanged(@Nullable List<NoticeBean> notices) {
                // A null or empty list hides the entry. Only the first notice is shown and can be
                // claimed.
                notice = notices == null || notices.isEmpty() ? null : notices.get(0);
                mBinding.layoutLuckyGuy.setVisibility(notice == null ? View.GONE : View.VISIBLE);
                noticeText.setText(notice == null ? null : notice.getContent());
            }
        });
        // Reward and good-answer claims share one observer because both act on the current notice.
        adminChatModel.getGetRewardData().observe(this, claimObserver);
        adminChatModel.getmetGoodAnswerData().observe(this, claimObserver);
        chatModel.notices().observe(this, new Observer<NoticeListResponse>() {
            @Override
            public void onChanged(@Nullable NoticeListResponse response) {
                // ChatModel posts null when the call fails. Saving is then skipped, but
                // requestData still runs, so notices already stored still show.
                if (response != null && response.getList() != null) {
                    for (NoticeBean bean : response.getList()) {
                        // Saved under the current uid as a string, so stored notices belong to
                        // that user.
                        AppDatabase.getmInstance().noticeDao().save(String.valueOf(UserUtil.getUid()), bean);
                    }
                }
                adminChatModel.requestData();
            }
        });
    }

    /** Messages and the match-go state from the server: the messages go to the store. */
    private final Observer<MatchGoQAResponse> matchGoObserver = new Observer<MatchGoQAResponse>() {
        @Override
        public void onChanged(@Nullable MatchGoQAResponse response) {
            // Null means the call failed; the list and the button stay as they were.
            if (response == null) {
                return;
            }
            // A non-zero status shows the toast, but the messages and button state are still
            // applied.
            if (response.getStatus() != 0) {
                ToolsUtil.showToast(response.getToastMsg());
            }
            MessageChatHandler.saveChats(response.getChatList());
            // The button is updated only when the reply carries a state; otherwise the last state
            // stays.
            if (response.getBtnStatus() != null) {
                matchGoHolder.setData(response.getBtnStatus());
            }
        }
    };

    /** A claimed notice is marked claimed and the entry moves on to the next one. */
    private final Observer<BaseResponse> claimObserver = new Observer<BaseResponse>() {
        @Override
        public void onChanged(@Nullable BaseResponse response) {
            if (response == null) {
                return;
            }
            ToolsUtil.showToast(response.getToastMsg());
            // Only status 0 with a current notice marks that notice "1" and re-reads. The new list
            // posted by requestData then resets notice and the entry through the list observer.
            if (response.getStatus() == 0 && notice != null) {
                AppDatabase.getmInstance().noticeDao().setStatus(notice.getId(), "1");
                adminChatModel.requestData();
            }
        }
    };

    private void showMessages() {
        // The whole chat between the current user and the partner is reloaded on every change.
        List<MessageBean> messages = MessageBeanDaoUtil.getChat(String.valueOf(UserUtil.getUid()), otherUid);
        adapter.setData(messages);
        // An empty list is skipped because scrolling to position -1 is not valid.
        if (!messages.isEmpty()) {
            mBinding.recycler.scrollToPosition(messages.size() - 1);
        }
        for (MessageBean bean : messages) {
            // Only a heart gift from the partner triggers the guide. The flag is saved first, so
            // later matches in this loop and later reloads skip it.
            if (ChatAdapter.TYPE_HEART_GIFT.equals(bean.getTypeId()) && otherUid.equals(bean.getSendId())
                    && !ShareUtil.getBoolean(KEY_GIFT_GUIDE, false)) {
                ShareUtil.saveBoolean(KEY_GIFT_GUIDE, true);
                new ReceiveGiftGuideDialog().show(getSupportFragmentManager());
            }
        }
    }

    private void changeSwitch() {
        chatModel.changeSwitch(otherUid).observe(this, new Observer<ChangeSwitchResponse>() {
            @Override
            public void onChanged(@Nullable ChangeSwitchResponse response) {
                if (response == null) {
                    return;
                }
                // popupType 0 means a toast only. The balance type also gets the diamond count,
                // title and content, and any other type gets the toast message as its text.
                if (response.getPopupType() == 0) {
                    ToolsUtil.showToast(response.getToastMsg());
                } else if (response.getPopupType() == MsgSwitchDialog.DialogType.MSG_SWITCH_BALANCE) {
                    MsgSwitchDialog.newInstance(response.getPopupType(), response.getDiamondNumber(), response.getTitle(),
                            response.getContent()).show(getSupportFragmentManager());
                } else {
                    MsgSwitchDialog.newInstance(response.getPopupType(), response.getToastMsg()).show(getSupportFragmentManager());
                }
            }
        });
    }

    private void claimNotice() {
        // With no notice shown, a tap does nothing.
        if (notice == null) {
            return;
        }
        // Type 1 claims a reward; every other type goes down the good-answer path. Both replies
        // reach claimObserver.
        if (notice.getType() == 1) {
            adminChatModel.requestGetRewardData(notice.getId());
        } else {
            adminChatModel.requestGetGoodAnswerData(notice.getId());
        }
    }

    @Subscribe
    public void onEvent(SendSignalEvent event) {
        signalChoice(event.getPosition(), 1);
    }

    @Subscribe
    public void onEvent(CancleSignalEvent event) {
        signalChoice(event.getPosition(), 0);
    }

    /** The signal card at the position is answered: the server learns the choice, the card goes. */
    private void signalChoice(int position, int choice) {
        // Positions come from the events. A position of -1, or one past the end of the list, is
        // ignored.
        if (position < 0 || position >= adapter.getItemCount()) {
            return;
        }
        MessageBean card = adapter.getData().get(position);
        // The server call is sent without waiting for its reply. The card is then deleted from the
        // store, and the reload listener redraws the list without it.
        chatModel.signalChoice(card.getMsgId(), otherUid, choice);
        MessageBeanDaoUtil.delete(card.getMsgId());
    }

    @Override
    public void onBackPressed() {
        // The prompt shows only when a view was set and notifications are off. It is cleared
        // first, so the next back press leaves the screen.
        if (pushTipWindowView != null && !NotificationManagerCompat.from(this).areNotificationsEnabled()) {
            pushTipWindowView = null;
            new AlertDialog.Builder(this).setMessage(R.string.chat_push_tip)
                    .setPositiveButton(R.string.chat_push_tip_open, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Opens the system details page of this app, where notifications can
                            // be turned on. The chat stays open behind it.
                            startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                    android.net.Uri.fromParts("package", getPackageName(), null)));
                        }
                    }).show();
            // This back press is consumed by the prompt.
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Removes the same runnable that initDataObserver added, so the store no longer calls back
        // into a destroyed screen.
        MessageBeanDaoUtil.removeListener(reload);
        EventBus.getDefault().unregister(this);
        matchGoHolder.recycle();
        super.onDestroy();
    }
}
