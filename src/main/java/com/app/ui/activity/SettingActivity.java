/*
 * Shows a settings list whose rows come from one of six fixed id arrays, picked by the current
 * user's gender, a pay flag, a matchmaker flag and a QQ-binding flag. Each row tap is identified
 * by the adapter's item string and routed to another screen, a web page, a dialog or a network
 * request. On creation the screen registers for bus events and a close broadcast, builds the list,
 * wires the listeners and starts a version check. The version result is cached on the application
 * object and shown when the update row is tapped. Network results arrive through the
 * NewHttpResponeCallBack methods, where a successful QQ unbinding rebuilds the list, and onDestroy
 * undoes both registrations.
 */
package com.app.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import com.app.R;
import com.app.YYApplication;
import com.app.api.RequestApiData;
import com.app.event.EventMatchmakerService;
import com.app.event.FinishActivityEvent;
import com.app.model.AboutCfg;
import com.app.model.User;
import com.app.model.response.CancelQQResponse;
import com.app.model.response.CheckVersionResponse;
import com.app.model.response.GetConfigInfoResponse;
import com.app.service.DownloadService;
import com.app.ui.YYBaseActivity;
import com.app.ui.adapter.SettingAdapter;
import com.app.util.EventBusHelper;
import com.app.util.Tools;
import com.app.widget.dialog.CommonDiaLog;
import com.wbtech.ums.UmsAgent;
import com.yy.ui.fragment.ActionBarFragment;
import com.yy.util.net.NewHttpResponeCallBack;
import com.yy.util.string.StringUtils;
import com.yy.widget.LoadingDialog;

/**
 * 设置页面
 */
public class SettingActivity extends YYBaseActivity implements NewHttpResponeCallBack
{

    /**
     * Row ids. The click handler compares String.valueOf of each id with the adapter's item
     * string, so every id must stay distinct. The divider ids have no click branch, so a divider
     * tap only reports the generic "listItemClick" tag.
     */
    public static final byte SETTING_USER_INFO = 0;
    public static final byte SETTING_AVOID_INTERFERENCE = 5;
    public static final byte SETTING_REPLY = 6;
    public static final byte SETTING_LOVER_WOMEN = 7;// 情感女神
    public static final byte SETTING_CUSTOM_CALL = 8;// 专属客服
    public static final byte SETTING_CANCEL_QQ = 9; // 解绑QQ
    public static final byte SETTING_CHECK_UPDATE = 4;
    public static final byte SETTING_ABOUT = 3;
    public static final byte SETTING_DIVIDER_1 = 19;
    public static final byte SETTING_DIVIDER_2 = 20;
    public static final byte SETTING_DIVIDER_3 = 21;
    public static final byte SETTING_GRADE = 16;
    public static final byte SETTING_HELP_FEEDBACK = 18;// 帮助与反馈
    public static final byte SETTING_SAFETY = 17;// 安全中心
    public static final byte SETTING_FEEDBACK = 23;// 在线客服
    public static final byte SETTING_MEMBERS_RECOMMEND = 22;// VIP推荐会员
    public static final byte SETTING_MSG_WARN = 24;// 信息提醒
    
    /**
     * Row layout for men without pay. The other arrays share the same tail from SETTING_DIVIDER_2
     * on and differ only in the rows after SETTING_USER_INFO: custom call and VIP recommend for
     * paying men, avoid-interference and reply for women, plus the lover row, the cancel-QQ row or
     * both.
     */
    private static final byte[] SETTING_MAN_ITEM =
    { SETTING_USER_INFO, SETTING_DIVIDER_2, SETTING_SAFETY, SETTING_HELP_FEEDBACK, SETTING_FEEDBACK, SETTING_DIVIDER_3, SETTING_GRADE, SETTING_CHECK_UPDATE, SETTING_MSG_WARN, SETTING_ABOUT };
    
    private static final byte[] SETTING_MAN_ITEM_PAY =
    { SETTING_USER_INFO, SETTING_CUSTOM_CALL, SETTING_MEMBERS_RECOMMEND, SETTING_DIVIDER_2, SETTING_SAFETY, SETTING_HELP_FEEDBACK, SETTING_FEEDBACK, SETTING_DIVIDER_3, SETTING_GRADE, SETTING_CHECK_UPDATE, SETTING_MSG_WARN,
            SETTING_ABOUT };
    
    private static final byte[] SETTING_WOMAN_ITEM =
    { SETTING_USER_INFO, SETTING_AVOID_INTERFERENCE, SETTING_REPLY, SETTING_DIVIDER_2, SETTING_SAFETY, SETTING_HELP_FEEDBACK, SETTING_FEEDBACK, SETTING_DIVIDER_3, SETTING_GRADE, SETTING_CHECK_UPDATE, SETTING_MSG_WARN,
            SETTING_ABOUT };
    
    private static final byte[] SETTING_WOMAN_ITEM_LOVER =
    { SETTING_USER_INFO, SETTING_AVOID_INTERFERENCE, SETTING_REPLY, SETTING_LOVER_WOMEN, SETTING_DIVIDER_2, SETTING_SAFETY, SETTING_HELP_FEEDBACK, SETTING_FEEDBACK, SETTING_DIVIDER_3, SETTING_GRADE, SETTING_CHECK_UPDATE,
            SETTING_MSG_WARN, SETTING_ABOUT };
    
    private static final byte[] SETTING_WOMAN_ITEM_QQ =
    { SETTING_USER_INFO, SETTING_AVOID_INTERFERENCE, SETTING_REPLY, SETTING_CANCEL_QQ, SETTING_DIVIDER_2, SETTING_SAFETY, SETTING_HELP_FEEDBACK, SETTING_FEEDBACK, SETTING_DIVIDER_3, SETTING_GRADE, SETTING_CHECK_UPDATE,
            SETTING_MSG_WARN, SETTING_ABOUT };
    
    /**
     * Used only for a woman who is both a matchmaker user and QQ-verified; the lover row comes
     * before the cancel-QQ row.
     */
    private static final byte[] SETTING_WOMAN_ITEM_LOVER_QQ =
    { SETTING_USER_INFO, SETTING_AVOID_INTERFERENCE, SETTING_REPLY, SETTING_LOVER_WOMEN, SETTING_CANCEL_QQ, SETTING_DIVIDER_2, SETTING_SAFETY, SETTING_HELP_FEEDBACK, SETTING_FEEDBACK, SETTING_DIVIDER_3, SETTING_GRADE,
            SETTING_CHECK_UPDATE, SETTING_MSG_WARN, SETTING_ABOUT };
    
    private ListView settingListView;
    private Button changeUserButton;
    /**
     * Kept so that onSuccess can refresh it after a version check or replace it after unbinding
     * QQ. It stays null when there is no current user, so the refresh checks for null first.
     */
    private SettingAdapter adapter;
    
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        setIsInitViewShowMenu(false);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.setting_layout);
        // Paired with the unregister in onDestroy; the two onEventMainThread methods get events
        // only while registered.
        EventBusHelper.getDefault().register(this);
        ActionBarFragment fragment = (ActionBarFragment) getSupportFragmentManager().findFragmentById(R.id.action_bar_fragment);
        fragment.setLeftBtnImage(R.drawable.btn_back_selector, new ActionBarFragment.IActionBarLeftOnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                UmsAgent.onCBtn(mContext, "btnBack");
                onBackPressed();
            }
        });
        fragment.setTitleName(R.string.str_setting);
        
        // Any broadcast of this app with this action closes the page through onBackPressed; the
        // receiver is unregistered in onDestroy.
        IntentFilter closeActivity = new IntentFilter("com.youyuan.CLOSE_ACTIVITY");
        // Context.RECEIVER_NOT_EXPORTED exists from API 33; older versions use the two-argument
        // form.
        if (Build.VERSION.SDK_INT >= 33) {
            registerReceiver(closeActivityReceiver, closeActivity, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(closeActivityReceiver, closeActivity);
        }
        // init must run before listener, because listener attaches to the list view and button
        // that init looks up.
        init();
        listener();
        
        // 检查更新
        RequestApiData.getInstance().checkVersion(CheckVersionResponse.class, this);
    }
    
    /**
     * The footer is added before setAdapter and the divider header after it. Both are passed as
     * views without data, so a tap on either yields a null item and is ignored by the click
     * handler.
     */
    private void init()
    {
        settingListView = (ListView) findViewById(R.id.setting_listview);
        
        View footerView = View.inflate(getApplicationContext(), R.layout.setting_layout_footerview, null);
        changeUserButton = (Button) footerView.findViewById(R.id.setting_change_user_button);
        settingListView.addFooterView(footerView);
        
        // Without a current user no adapter is set, the list shows only header and footer, and the
        // adapter field stays null.
        User user = YYApplication.getInstance().getCurrentUser();
        if (user != null)
        {
            // 用户自己只会看到自己的gender，既不是男，就是女
            if (user.getGender() == 0)
            {
                // Men split only on Tools.isPay: paying men get the custom-call and VIP-recommend
                // rows.
                if(Tools.isPay()){
                    adapter = new SettingAdapter(getApplicationContext(), SETTING_MAN_ITEM_PAY);
                    settingListView.setAdapter(adapter);
                }else{
                    adapter = new SettingAdapter(getApplicationContext(), SETTING_MAN_ITEM);
                    settingListView.setAdapter(adapter);
                }
            }
            else
            {
                // Any gender other than 0 lands here. For example, matchmaker 1 with QQ verified 1
                // gives SETTING_WOMAN_ITEM_LOVER_QQ, and matchmaker 0 with QQ 1 gives
                // SETTING_WOMAN_ITEM_QQ.
                if (user.getIsMatchmakerUser() == 1)
                {
                    // 情感女神 绑定QQ则显示解绑QQ
                    if (user.getIsVerifyQQ() == 1)
                    {
                        adapter = new SettingAdapter(getApplicationContext(), SETTING_WOMAN_ITEM_LOVER_QQ);
                    }
                    else
                    {
                        adapter = new SettingAdapter(getApplicationContext(), SETTING_WOMAN_ITEM_LOVER);
                    }
                    settingListView.setAdapter(adapter);
                }
                else
                {
                    // 普通用户 绑定QQ则显示解绑QQ
                    if (user.getIsVerifyQQ() == 1)
                    {
                        adapter = new SettingAdapter(getApplicationContext(), SETTING_WOMAN_ITEM_QQ);
                    }
                    else
                    {
                        adapter = new SettingAdapter(getApplicationContext(), SETTING_WOMAN_ITEM);
                    }
                    settingListView.setAdapter(adapter);
                }
            }
        }
        settingListView.addHeaderView(View.inflate(getApplicationContext(), R.layout.setting_list_item_divider, null));
    }
    
    private void listener()
    {
        settingListView.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                String tagName="";
                // The list has a header, so the adapter from parent wraps SettingAdapter and maps
                // position back past the header. The cast relies on the row items being Strings.
                String tag = (String) parent.getAdapter().getItem(position);
                if (null != tag)
                {
                    // For example, the about row has id 3, so its tag is "3" and the SETTING_ABOUT
                    // branch matches. Each branch sets tagName for the single click report at the
                    // end.
                    if (String.valueOf(SETTING_USER_INFO).equals(tag))
                    {
                        tagName = "settingUserInfoClick";
                        Intent intent = new Intent(getApplicationContext(), SettingUserInfoActivity.class);
                        startActivity(intent);
                    }
                    else if (String.valueOf(SETTING_ABOUT).equals(tag))
                    {
                        tagName = "settingAboutClick";
                        Intent intent = new Intent(getApplicationContext(), AboutActivity.class);
                        startActivity(intent);
                    }
                    else if (String.valueOf(SETTING_CHECK_UPDATE).equals(tag))
                    {
                        tagName = "settingCheckUpdateClick";
                        // 获取版本升级信息
                        final YYApplication application = YYApplication.getInstance();
                        // Only the response cached by onSuccess is used; no new request is made.
                        // If the check has not finished, failed or found no update, or
                        // onBackPressed has cleared it, the tap shows nothing.
                        final CheckVersionResponse checkVersionResponse = application.getCheckVersionResponse();
                        if (checkVersionResponse != null)
                        {
                            if (application.isNewVersion() && null != application.getCheckVersionResponse())
                            {
                                // Dialog type 2 gets a title and the update text from the
                                // response.
                                CommonDiaLog.newInstance(2, new String[]
                                { getResources().getString(R.string.str_youyuan_dialog_title), checkVersionResponse.getUpdateInfo() }, new CommonDiaLog.DialogListener()
                                {
                                    @Override
                                    public void onClickOk()
                                    {
                                        // The trimmed URL is handed to DownloadService as the
                                        // "url" extra; an empty URL starts nothing.
                                        String url = checkVersionResponse.getUrl();
                                        if (!StringUtils.isEmpty(url))
                                        {
                                            Intent intent = new Intent(SettingActivity.this, DownloadService.class);
                                            intent.putExtra("url", url.trim());
                                            startService(intent);
                                        }
                                    }
                                    
                                    @Override
                                    public void onClickCancal()
                                    {
                                    }
                                }).show(getSupportFragmentManager(), "dialog");
                            }
                        }
                    }
                    else if (String.valueOf(SETTING_AVOID_INTERFERENCE).equals(tag))
                    {
                        tagName = "settingAvoidInterferenceClick";
                        Intent intent = new Intent(getApplicationContext(), AvoidInterferenceActivity.class);
                        startActivity(intent);
                    }
                    else if (String.valueOf(SETTING_REPLY).equals(tag))
                    {
                        tagName = "settingReplyClick";
                        Intent intent = new Intent(getApplicationContext(), SettingReplyActivity.class);
                        startActivity(intent);
                    }
                    else if (String.valueOf(SETTING_LOVER_WOMEN).equals(tag))
                    {
                        tagName = "settingLoverWomenClick";
                        Intent intent = new Intent(getApplicationContext(), SettingLoverWomanActivity.class);
                        startActivity(intent);
                    }
                    else if (String.valueOf(SETTING_CUSTOM_CALL).equals(tag))
                    {
                        tagName = "settingCustomCallClick";
                        Intent intent = new Intent(getApplicationContext(), CustomCallActivity.class);
                        startActivity(intent);
                    }
                    else if (String.valueOf(SETTING_CANCEL_QQ).equals(tag))
                    {
                        tagName = "settingCancelQQClick";
                        // The result comes back to onSuccess, and onResponeStart shows a loading
                        // dialog; both recognize this request by the api name "/setting/cancelQQ".
                        RequestApiData.getInstance().cancelQQ(CancelQQResponse.class, SettingActivity.this);
                    }
                    else if(String.valueOf(SETTING_GRADE).equals(tag)){
                        // The grade, VIP-recommend and message-warning rows set no tagName, so
                        // they are reported as "listItemClick".
                        Tools.startMarket();
                    }
                    else if(String.valueOf(SETTING_SAFETY).equals(tag)){
                        //安全中心
                        UmsAgent.onCBtn(mContext, "securityCenterClick");
                        // The safety, help and online-service rows report their own tag here and,
                        // since tagName stays empty, the generic tag again at the end.
                        YYApplication application = YYApplication.getInstance();
                        GetConfigInfoResponse infoResponse = application.getConfigInfo();
                        // The page opens only when both the config response and its about config
                        // are present; otherwise the tap is silent.
                        if(null!=infoResponse){
                            AboutCfg aboutCfg = infoResponse.getAboutCfg();
                            if(null!=aboutCfg){
                                showWebViewActivity(aboutCfg.getSecurityCenter(),"安全中心");
                            }
                        }
                    }
                    else if(String.valueOf(SETTING_HELP_FEEDBACK).equals(tag)){
                        //帮助与反馈
                        UmsAgent.onCBtn(mContext, "helpAnswerClick");
                        YYApplication application = YYApplication.getInstance();
                        GetConfigInfoResponse infoResponse = application.getConfigInfo();
                        if(null!=infoResponse){
                            AboutCfg aboutCfg = infoResponse.getAboutCfg();
                            if(null!=aboutCfg){
                                showWebViewActivity(aboutCfg.getHelpAnswer(),"帮助答疑");
                            }
                        }
                    }
                    else if(String.valueOf(SETTING_FEEDBACK).equals(tag)){
                        //在线客服
                        UmsAgent.onCBtn(mContext, "feedbackClick");
                        YYApplication application = YYApplication.getInstance();
                        // This URL comes straight from the application object, not from the config
                        // response used by the two rows above.
                        showWebViewActivity(application.getServieUrl(),"在线客服");
                        
                    }else if(String.valueOf(SETTING_MEMBERS_RECOMMEND).equals(tag)){
                        //VIP推荐会员
                        Intent intent = new Intent(SettingActivity.this, VipMsgRecommendActivity.class);
                        startActivity(intent);
                    }else if(String.valueOf(SETTING_MSG_WARN).equals(tag)){
                        //信息提醒
                        Intent intent =new Intent(SettingActivity.this,ExitMsgWarnActivity.class);
                        startActivity(intent);
                    }if (StringUtils.isEmpty(tagName))
                    {
                        // Any matched tag with no tagName of its own, including divider ids, falls
                        // back to this generic name.
                        tagName="listItemClick";
                    }
                    UmsAgent.onCBtn(mContext, tagName);
                }
            }
        });
        
        // 切换用户
        changeUserButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // 注销弹出是对话框
                String notifacation = getString(R.string.str_logout_describe);
                String str_title_name = getString(R.string.str_notification_message);
                String desc = getString(R.string.str_notification_desc);
                String showOk = getString(R.string.str_ok);
                String showCancel = getString(R.string.str_cancel);
                // Dialog type 5 takes five strings in this order: text, title, description, OK
                // label and cancel label. Only OK reports the click and calls restartLogin; cancel
                // does nothing.
                DialogFragment calendar = CommonDiaLog.newInstance(5, new String[]
                { notifacation, str_title_name, desc, showOk, showCancel }, new CommonDiaLog.DialogListener()
                {
                    @Override
                    public void onClickOk()
                    {
                        UmsAgent.onCBtn(mContext, "changeUserBtnClick");
                        restartLogin();
                    }
                    
                    @Override
                    public void onClickCancal()
                    {
                    }
                });
                calendar.show(getSupportFragmentManager(), "dialog");
            }
        });
        
    }
    
    /*
     * 服务器端用户状态发生改变时，会发起该通知
     */
    public void onEventMainThread(EventMatchmakerService service)
    {
        // Chooses between the lover and plain woman arrays by service.isMatchmakerUser, whatever
        // the user's gender. Neither array has the cancel-QQ row.
        if (service != null)
        {
            if (service.isMatchmakerUser)
            {
                SettingAdapter adapter = new SettingAdapter(getApplicationContext(), SETTING_WOMAN_ITEM_LOVER);
                settingListView.setAdapter(adapter);
            }
            else
            {
                SettingAdapter adapter = new SettingAdapter(getApplicationContext(), SETTING_WOMAN_ITEM);
                settingListView.setAdapter(adapter);
            }
        }
    }
    
    /*
     * 关闭当前Activity
     */
    public void onEventMainThread(FinishActivityEvent event)
    {
        // Goes through onBackPressed, so the cached version response is cleared here too.
        onBackPressed();
    }
    
    /**
     * The action-bar back button, the back key, the close broadcast and the finish event all end
     * here, so each clears the cached version response. The activity then calls finish directly
     * instead of super.onBackPressed.
     */
    @Override
    public void onBackPressed()
    {
        // 离开当前Activity的时候， 将checkVersionResponse设置null
        YYApplication.getInstance().setCheckVersionResponse(null);
        finish();
    }
    
    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        EventBusHelper.getDefault().unregister(this);
        // unregisterReceiver throws when the receiver is not registered. The catch keeps onDestroy
        // from failing in that case, for example if onCreate stopped before registering it.
        try
        {
            unregisterReceiver(closeActivityReceiver);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
    
    /**
     * Created with the activity, before onCreate registers it. The action is checked again even
     * though the filter already allows only this action.
     */
    private final BroadcastReceiver closeActivityReceiver = new BroadcastReceiver()
    {
        @Override
        public void onReceive(Context context, Intent intent)
        {
            if ("com.youyuan.CLOSE_ACTIVITY".equals(intent.getAction()))
            {
                onBackPressed();
            }
        }
    };
    
    @Override
    public void onResponeStart(final String apiName)
    {
        // Only the cancel-QQ request shows a loading dialog here.
        if("/setting/cancelQQ".equals(apiName)){
            showLoadingDialog("正在取消...");
        }
        // The back-cancel listener is attached to whatever loading dialog currently exists. It
        // removes the pending task only when the api is the version check; for any other api a
        // back press does nothing extra.
        LoadingDialog loadingDialog = getLoadingDialog();
        if (loadingDialog != null)
        {
            loadingDialog.setOnBackCancelListener(new LoadingDialog.IOnBackCancelListener()
            {
                @Override
                public void onBackCancel(DialogInterface dialog)
                {
                    if ("/setting/checkVersion".equals(apiName))
                    {
                        RequestApiData.getInstance().removeAsyncTask(SettingActivity.this, apiName);
                    }
                }
            });
        }
    }
    
    @Override
    public void onLoading(String apiName, long count, long current)
    {
        
    }
    
    @Override
    public void onSuccess(String apiName, Object response)
    {
        // The loading dialog is dismissed first for every successful response, whichever api it
        // belongs to.
        this.dismissLoadingDialog();
        if (response instanceof CheckVersionResponse)
        {
            CheckVersionResponse checkVersionResponse = (CheckVersionResponse) response;
            if (checkVersionResponse != null)
            {
                // The response is cached, and the new-version flag set, only when getIsUpdate is
                // 1. The adapter is then notified so its rows redraw with that state.
                if (checkVersionResponse.getIsUpdate() == 1)
                {
                    YYApplication application = YYApplication.getInstance();
                    application.setCheckVersionResponse(checkVersionResponse);
                    if (checkVersionResponse.getIsUpdate() == 1)
                    {
                        application.setNewVersion(true);
                        if(adapter!=null)
                            adapter.notifyDataSetChanged();
                    }
                }
            }
        }
        else if("/setting/cancelQQ".equals(apiName)){
            // On success the local QQ flag is cleared first, then the list is rebuilt from the
            // matching array without the cancel-QQ row. The toast shows the server message whether
            // or not the unbinding succeeded.
            if(response instanceof CancelQQResponse){
                CancelQQResponse cancelQQResponse = (CancelQQResponse) response;
                if(cancelQQResponse.getIsSucceed()==1){
                    //解绑QQ成功 刷新一下列表
                    User user = YYApplication.getInstance().getCurrentUser();
                    if (user != null)
                    {
                        user.setIsVerifyQQ(0);
                        if (user.getIsMatchmakerUser() == 1)
                        {
                            adapter = new SettingAdapter(getApplicationContext(), SETTING_WOMAN_ITEM_LOVER);
                            settingListView.setAdapter(adapter);
                        }
                        else
                        {
                            adapter = new SettingAdapter(getApplicationContext(), SETTING_WOMAN_ITEM);
                            settingListView.setAdapter(adapter);
                        }
                    }
                }
                Tools.showToast(cancelQQResponse.getMsg());
            }
        }
    }
    
    @Override
    public void onFailure(String apiName, Throwable error, int errorNo, String strMsg)
    {
        // Every failure, including the start-up version check, dismisses the dialog and shows the
        // server message.
        this.dismissLoadingDialog();
        Tools.showToast(strMsg);
    }
    
    /**
     * Returns false only for a current user with gender 1. For example, gender 0 or no user at all
     * gives true.
     */
    @Override
    protected boolean canShowHeadMenu()
    {
        User user = YYApplication.getInstance().getCurrentUser();
        return user == null || user.getGender() != 1;
    }
}
