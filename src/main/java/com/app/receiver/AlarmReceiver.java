/*
 * Receives boot, connectivity-change and its own scheduled loop broadcasts, and keeps polling
 * going by chaining one-shot AlarmManager alarms: when a loop broadcast arrives, the next alarm is
 * scheduled before the HTTP request is sent. The preference flag isOpenLoopPush controls whether
 * the message and nearby requests run. A lost network clears that flag, and a restored network
 * sets it again and restarts the message alarm. HTTP results come back through the
 * NewHttpResponeCallBack methods into the static analysisObj, which saves cursor values to
 * preferences, updates unread counts, and then shows a window, posts a notification or saves
 * tweets to the database. Each alarm kind is identified by its own request code and action, so the
 * matching stop method cancels only that kind.
 */
package com.app.receiver;

import android.app.AlarmManager;
import android.app.KeyguardManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.PowerManager;

import com.app.YYApplication;
import com.app.api.RequestApiData;
import com.app.db.YouYuanDb;
import com.app.event.UpdateMsgStateEvent;
import com.app.event.UpdateNewThingRedDotEvent;
import com.app.model.MsgBox;
import com.app.model.MsgBoxTweet;
import com.app.model.PushCfg;
import com.app.model.PushMsg;
import com.app.model.Tweet;
import com.app.model.UGCCfg;
import com.app.model.UserBase;
import com.app.model.request.GetLoopMsgRequest;
import com.app.model.request.GetTweetListRequest;
import com.app.model.response.GetConfigInfoResponse;
import com.app.model.response.GetLoopMsgResponse;
import com.app.model.response.GetTweetListResponse;
import com.app.model.response.TweetMsgListResponse;
import com.app.ui.activity.WindowActivity;
import com.app.ui.activity.WindowTopActivity;
import com.app.util.EventBusHelper;
import com.app.util.Tools;
import com.app.util.cache.YYPreferences;
import com.yy.util.LogUtils;
import com.yy.util.file.FileUtils;
import com.yy.util.net.NewHttpResponeCallBack;
import com.yy.util.string.StringUtils;

import java.util.ArrayList;

/**
 * 开机、网络变化及定时轮询广播接收器
 */
public class AlarmReceiver extends BroadcastReceiver implements NewHttpResponeCallBack {

    /**
     * A start method and its stop method must use the same request code and action so that cancel
     * matches the alarm the start method scheduled. Different codes let the message, nearby and
     * msg-box-tweet alarms all be pending at once.
     */
    public static final int NOTIFICATION_REQUEST_CODE = 20;
    public static final int NEAR_BY_REQUEST_CODE = 30;
    public static final int MSG_BOX_TWEET_REQUEST_CODE = 40;
    public static final String LOOP_TAG = "loop";
    /*
     * 轮询请求两次时间间隔
     */
    private static final long lastIntervalTime = 2000;

    /**
     * Static so that the static analysisObj can reach a Context, including when refreshLoopMsg's
     * anonymous callback calls it. It is null until the first broadcast arrives, and while it is
     * null analysisObj uses the notification path.
     */
    private static Context contextAll = null;

    @Override
    public void onReceive(Context context, Intent intent) {

        // Overwritten on every broadcast, so the window path uses the context of the most recent
        // broadcast.
        this.contextAll = context;
        String action = intent.getAction();
        if (LogUtils.DEBUG) {
            LogUtils.w(LOOP_TAG, "AlarmReceiver action " + action);
            FileUtils.writeFileSdcard("AlarmReceiver action " + action);
        }
        if (LogUtils.DEBUG) {
            LogUtils.w(LOOP_TAG, "AlarmReceiver 应用是否前台显示：" + Tools.isRunningForeground());
        }
        YYPreferences pref = YYPreferences.getInstance();
        // A connectivity change only adjusts the flag and the message alarm. With a network,
        // control goes on to the action checks below, and none of them match this action. Without
        // a network, the method returns early.
        if (action.equals("android.net.conn.CONNECTIVITY_CHANGE")) {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = connectivityManager.getActiveNetworkInfo();
            // 有可用的网络
            if (info != null && info.isAvailable()) {
                String name = info.getTypeName();
                if (LogUtils.DEBUG) {
                    LogUtils.w(LOOP_TAG, "当前网络名称：" + name);
                }
                //如果没有开启轮询，则开启
                if (!pref.isOpenLoopPush()) {
                    // Runs only when the flag was off, so repeated connectivity broadcasts while
                    // online do not reschedule the alarm each time.
                    startNotificationAlarm();
                    pref.setOpenLoopPush(true);
                }

            } else {
                if (LogUtils.DEBUG) {
                    LogUtils.w(LOOP_TAG, "网络状态已经改变，没有可用网络");
                }
                // Clearing the flag makes later message ticks skip the request in getNotification.
                // The nearby tick stops its own alarm, and responses that arrive late are dropped
                // in analysisObj.
                pref.setOpenLoopPush(false);
                return;
            }
        }
        if (LogUtils.DEBUG) {
            LogUtils.w(LOOP_TAG, "AlarmReceiver 是否开启轮询取信isOpenLoopPush：" + pref.isOpenLoopPush());
            FileUtils.writeFileSdcard("AlarmReceiver 是否开启轮询取信isOpenLoopPush：" + pref.isOpenLoopPush());
        }

        // Boot schedules the message alarm without changing the flag, so whether the first tick
        // sends a request depends on the flag value left in preferences.
        if (Intent.ACTION_BOOT_COMPLETED.equals(action)) {
            startNotificationAlarm();

            //启动后台进程
            Intent forkIntent = new Intent("com.youyuan.yyhl.start.fork");
            context.sendBroadcast(forkIntent);
        } else if ("com.yy.LOOP_NOTIFICATION".equals(action)) {
            if (LogUtils.DEBUG) {
                FileUtils.writeFileSdcard("执行轮询start");
            }
            // The alarm is rescheduled before the request is sent, so a failed or slow request
            // does not break the chain. The interval is chosen again on every tick from the
            // current foreground state.
            startNotificationAlarm();
            getNotification();

        } else if ("com.yy.LOOP_NEARBY".equals(action)) {
            // The nearby alarm re-arms only while the flag is on. Otherwise any pending nearby
            // alarm is cancelled and the chain ends at this tick.
            if (pref.isOpenLoopPush()) {
                startNearByAlarm();
                // 请求与自己性别相反的动态
                int gender = pref.getGender() == 0 ? 1 : 0;
                // A stored gender of 0 requests 1, and any other stored value requests 0. The
                // stored newest tweet id is sent as the cursor, and the response reaches onSuccess
                // on this receiver instance.
                GetTweetListRequest tweetListRequest = new GetTweetListRequest(gender,
                        pref.getNewestThingId(),
                        "0",
                        pref.getProvinceId());
                RequestApiData.getInstance().getTweetList(tweetListRequest, GetTweetListResponse.class, this);
            } else {
                stopNearByAlarm();
            }

        } else if ("com.yy.LOOP_MSG_BOX_TWEET".equals(action)) {
        }
    }

    /**
     * 开启消息轮询定时器，前台和后台使用不同的间隔
     */
    public static void startNotificationAlarm() {
        // Preferences hold two intervals in seconds. The foreground interval applies when Tools
        // reports the app in front, and the background interval applies otherwise.
        YYPreferences pref = YYPreferences.getInstance();
        startNotificationAlarm(Tools.isRunningForeground() ? pref.getLoopTime()
                : pref.getBgLoopTime());
    }

    /**
     * Schedules a single RTC alarm interval seconds from now that broadcasts the loop-notification
     * action back to this receiver. Calling it again with the same request code and intent
     * replaces the pending alarm instead of adding another. For example, an interval of 30 gives a
     * trigger time of now plus 30000 ms.
     */
    public static void startNotificationAlarm(long interval) {
        Context mContext = YYApplication.getInstance();
        Intent requestIntent = new Intent();
        requestIntent.setClass(mContext, AlarmReceiver.class);
        requestIntent.setAction("com.yy.LOOP_NOTIFICATION");
        if (LogUtils.DEBUG) {
            // Frame 1 of a new stack trace is the caller of this method, so the debug log records
            // which code asked for the schedule.
            StackTraceElement[] tmpStaTraEle = new Throwable().getStackTrace();
            String flag = tmpStaTraEle[1].getFileName() + "->" + tmpStaTraEle[1].getMethodName() + "->" + tmpStaTraEle[1].getLineNumber() + ":";
            String output = String.format("[%s] %s", flag, "AlarmReceiver action " + requestIntent.getAction() + ", interval " + interval + ", isRunningForeground " + Tools.isRunningForeground());
            LogUtils.d(LOOP_TAG, output);
            FileUtils.writeFileSdcard("AlarmReceiver action " + requestIntent.getAction() + ", interval " + interval + ", isRunningForeground " + Tools.isRunningForeground());
        }
        PendingIntent pendingIntent = PendingIntent.getBroadcast(mContext,
                NOTIFICATION_REQUEST_CODE, requestIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        //时间到后由AlarmManager向本接收器发送广播
        AlarmManager alarmManager = (AlarmManager) mContext
                .getSystemService(Context.ALARM_SERVICE);
        // 轮询消息不需要是保持唤醒的服务
        long triggerAtTime = (System.currentTimeMillis() + interval * 1000);
        // RTC does not wake the device, so a tick due while the device sleeps is delivered when
        // the device next wakes.
        alarmManager.set(AlarmManager.RTC, triggerAtTime, pendingIntent);

    }

    /**
     * 取消轮询
     */
    public static void stopNotificationAlarm() {
        if (LogUtils.DEBUG) {
            StackTraceElement[] tmpStaTraEle = new Throwable().getStackTrace();
            String flag = tmpStaTraEle[1].getFileName() + "->" + tmpStaTraEle[1].getMethodName() + "->" + tmpStaTraEle[1].getLineNumber() + ":";
            String output = String.format("[%s] %s", flag, "AlarmReceiver stopNotificationAlarm 关闭轮询 ");
            LogUtils.d(LOOP_TAG, output);
            FileUtils.writeFileSdcard("AlarmReceiver stopNotificationAlarm 关闭轮询 ");
        }
        Context mContext = YYApplication.getInstance();
        Intent intent = new Intent();
        intent.setClass(mContext, AlarmReceiver.class);
        intent.setAction("com.yy.LOOP_NOTIFICATION");

        // The intent matches the one in startNotificationAlarm in component, action and request
        // code, which is what lets cancel find the scheduled PendingIntent.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(mContext, NOTIFICATION_REQUEST_CODE, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        AlarmManager am = (AlarmManager) mContext.getSystemService(Context.ALARM_SERVICE);

        am.cancel(pendingIntent);
    }

    /**
     * 立即执行一次轮询程序
     */
    public static void refreshLoopMsg() {
        YYPreferences pref = YYPreferences.getInstance();
        YYApplication yyApplication = YYApplication.getInstance();
        // Debounce: a call less than 2000 ms after the last refresh does nothing. For example,
        // with the last refresh at 10000 ms, a call at 11500 ms gives an elapsed time of 1500 and
        // is skipped, while a call at 12000 ms gives 2000, which is not less, and runs.
        long lastRefreshMsgTime = yyApplication.getLastRefreshMsgTime();
        if (LogUtils.DEBUG) {
            LogUtils.d(LOOP_TAG, "上一次刷新轮询消息时间：" + lastRefreshMsgTime);
            FileUtils.writeFileSdcard("上一次刷新轮询消息时间：" + lastRefreshMsgTime);
        }
        long elapsedTime = System.currentTimeMillis() - yyApplication.getLastRefreshMsgTime();
        if (elapsedTime < lastIntervalTime) {
            if (LogUtils.DEBUG) {
                LogUtils.d(LOOP_TAG, "距离上次请求轮询时间小于：2000");
                FileUtils.writeFileSdcard("距离上次请求轮询时间小于：2000");
            }

        } else {
            // 把之前所有轮询清除
            stopNotificationAlarm();
            // 更新现在轮询的最后时间
            yyApplication.setLastRefreshMsgTime(System.currentTimeMillis());

            // Cancelling before the request and rescheduling after it means the next tick waits a
            // full interval from this refresh. Unlike getNotification, this path always sends 1 as
            // the first request argument and does not check isOpenLoopPush. The callback sends
            // successes to analysisObj and only logs failures.
            RequestApiData.getInstance().getLoopMsg(
                    new GetLoopMsgRequest(1, pref.getMessageBoxId(), pref.getMessageTime()),
                    GetLoopMsgResponse.class, new NewHttpResponeCallBack() {

                        @Override
                        public void onResponeStart(String apiName) {
                        }

                        @Override
                        public void onLoading(String apiName, long count, long current) {
                        }

                        @Override
                        public void onSuccess(String apiName, Object object) {
                            if (LogUtils.DEBUG) {
                                LogUtils.v(LOOP_TAG, "立即刷新轮询消息onSuccess apiName " + apiName + ", object " + object);
                                FileUtils.writeFileSdcard("立即刷新轮询消息onSuccess apiName " + apiName + ", object " + object);
                            }
                            analysisObj(apiName, object);
                        }

                        @Override
                        public void onFailure(String apiName, Throwable t, int errorNo,
                                              String strMsg) {
                            if (LogUtils.DEBUG) {
                                LogUtils.v(LOOP_TAG, "onFailure apiName " + apiName + ", strMsg " + strMsg);
                                FileUtils.writeFileSdcard("onFailure apiName " + apiName + ", strMsg " + strMsg);
                            }

                        }
                    });

            // 重新启动轮询
            startNotificationAlarm();
        }
    }

    /**
     * 轮询开启时请求新消息
     */
    private void getNotification() {

        YYPreferences pref = YYPreferences.getInstance();
        if (LogUtils.DEBUG) {
            LogUtils.d(LOOP_TAG, "是否开启轮询推送：" + pref.isOpenLoopPush());
            FileUtils.writeFileSdcard("是否开启轮询推送：" + pref.isOpenLoopPush());
        }
        if (pref.isOpenLoopPush()) {

            // Sends 1 in the foreground and 2 in the background, plus the message box id and
            // message time that analysisObj saved from the previous response. Each poll therefore
            // carries the cursor returned by the one before it.
            RequestApiData.getInstance().getLoopMsg(
                    new GetLoopMsgRequest(Tools.isRunningForeground() ?
                            1
                            : 2, pref.getMessageBoxId(), pref.getMessageTime()),
                    GetLoopMsgResponse.class, this);
        }
    }

    @Override
    public void onResponeStart(String apiName) {
    }

    @Override
    public void onLoading(String apiName, long count, long current) {
    }

    /**
     * Shared with the nearby request, so the response's runtime type decides the handling in
     * analysisObj.
     */
    @Override
    public void onSuccess(String apiName, Object object) {
        analysisObj(apiName, object);
    }

    /**
     * Dispatches on the response's runtime type. Any type other than the three handled here
     * reaches only the debug log at the end.
     */
    private static void analysisObj(String apiName, Object object) {
        if (object instanceof GetLoopMsgResponse) {
            GetLoopMsgResponse response = (GetLoopMsgResponse) object;
            YYPreferences pref = YYPreferences.getInstance();
            String lastTime = response.getLastTime();
            // An empty value leaves the stored cursor unchanged, so the next poll sends the same
            // cursor again.
            if (!StringUtils.isEmpty(lastTime)) {
                pref.setMessageTime(lastTime);
            }
            String lastMsgBoxId = response.getLastMsgBoxId();
            if (!StringUtils.isEmpty(lastMsgBoxId)) {
                pref.setMessageBoxId(lastMsgBoxId);
            }

            // Unread counts are updated only while the app is in the foreground. In the background
            // the stored counts keep their previous values.
            if (Tools.isRunningForeground()) {
                int tweetMsgUnreadNum = response.getTweetMsgUnreadNum();
                if (LogUtils.DEBUG) {
                    LogUtils.d("tweetMsgUnreadNum: " + tweetMsgUnreadNum);
                }
                YYApplication.getInstance().setTweetMsgUnreadNum(tweetMsgUnreadNum);

                int friendMsgUnreadNum = response.getFriendMsgUnreadNum();
                if (LogUtils.DEBUG) {
                    LogUtils.d("friendMsgUnreadNum: " + friendMsgUnreadNum);
                }
                // -1 suppresses the event, while any other value, 0 included, posts
                // UpdateMsgStateEvent. The count is stored in either case, including -1.
                if (friendMsgUnreadNum != -1) {
                    EventBusHelper.getDefault().post(
                            new UpdateMsgStateEvent(
                                    true));
                }
                YYApplication.getInstance().setFriendMsgUnreadNum(friendMsgUnreadNum);
            }

            // Copies the response fields into a PushMsg. The list is set only when it is
            // non-empty, and the first box becomes the single message only for type 5. For
            // example, type 5 with three boxes gives msgBox equal to box 0, and the list keeps all
            // three.
            PushMsg pushMsg = new PushMsg();
            ArrayList<MsgBox> listMsgBox = response.getListMsgBox();
            if (listMsgBox != null && listMsgBox.size() > 0) {
                pushMsg.setListMsgBox(listMsgBox);
                if (response.getType() == 5) {
                    pushMsg.setMsgBox(listMsgBox.get(0));
                }
            }
            pushMsg.setNewReplyMsg(response.getNewReplyMsg());
            pushMsg.setText(response.getText());
            pushMsg.setTitle(response.getTitle());
            pushMsg.setType(response.getType());
            pushMsg.setUrl(response.getUrl());
            pushMsg.setUserBase(response.getUserBase());
            pushMsg.setCode(response.getCode());
            pushMsg.setMsgType(response.getMsgType());
            pushMsg.setIconUrl(response.getIconUrl());
            pushMsg.setRecallClickUrl(response.getRecallClickUrl());
            pushMsg.setRecallLoadUrl(response.getRecallLoadUrl());

            // The window path needs both warn type 1 and a context captured from a broadcast. In
            // every other case the notification helper handles the message.
            if (YYPreferences.getInstance().getMsgWarnType() == 1 && contextAll != null) {
                startWindow(contextAll, pushMsg);
            } else {
                ShowNotification.bindPushInfo(pushMsg);
            }

        } else if (object instanceof GetTweetListResponse) {
            YYPreferences pref = YYPreferences.getInstance();
            // The flag is checked again because the response may arrive after losing the network
            // cleared it. In that case the cursor is not updated and the tweets are not saved.
            if (!pref.isOpenLoopPush()) {
                return;
            }
            GetTweetListResponse response = (GetTweetListResponse) object;
            String lastMsgId = response.getLastTweetId();
            // Empty and "0" ids are ignored, so the stored newest id is never reset to zero by an
            // empty page.
            if (!StringUtils.isEmpty(lastMsgId)
                    && !"0".equals(lastMsgId)) {
                pref.setNewestThingId(lastMsgId);
            }
            ArrayList<Tweet> listTweet = response.getTweetList();
            if (listTweet != null && listTweet.size() > 0) {
                YouYuanDb db = YouYuanDb.getInstance();
                // Saves asynchronously under the current condition type. The red-dot event is
                // posted only once the save reports success.
                db.saveTweetListAsync(listTweet, pref.getConditionType(), new YouYuanDb.ISaveOkListener() {
                          @Override
                          public void onSaveOk() {
                              EventBusHelper.getDefault().post(new UpdateNewThingRedDotEvent());
                          }
                      }
                );
            }
        } else if (object instanceof TweetMsgListResponse) {
            // Uses the same flag guard as the tweet-list branch. The last id is stored under a
            // separate preference key from the nearby cursor.
            YYPreferences pref = YYPreferences.getInstance();
            if (!pref.isOpenLoopPush()) {
                return;
            }
            TweetMsgListResponse response = (TweetMsgListResponse) object;
            String lastMsgId = response.getLastTweetId();
            if (!StringUtils.isEmpty(lastMsgId) && !"0".equals(lastMsgId)) {
                pref.setMsgBoxTweetLastId(lastMsgId);
            }
            ArrayList<MsgBoxTweet> listTweet = response.getTweetList();
            if (listTweet != null && listTweet.size() > 0) {
                YouYuanDb.getInstance();
            }
        }
        // Logs every response type, including ones that matched no branch.
        if (LogUtils.DEBUG) {
            LogUtils.v(LOOP_TAG, "onSuccess apiName " + apiName + ", object " + object);
            FileUtils.writeFileSdcard("onSuccess apiName " + apiName + ", object " + object);
        }

    }

    private static void startWindow(final Context context, PushMsg pushMessage) {
        String text;

        // A null message logs and returns without any broadcast or display.
        if (pushMessage == null) {

            LogUtils.i("Test", "lbs-startWindow--消息提醒--pushMessage == null");
            return;
        } else {

            UserBase userBase = null;

            // The nickname and user come from the first message box. With no boxes, or no user on
            // the first box, the method returns before broadcasting or showing anything.
            ArrayList<MsgBox> list = pushMessage.getListMsgBox();
            if (list != null && list.size() > 0) {
                userBase = list.get(0).getUserBase();
            }

            if (userBase == null) {

                LogUtils.i("Test", "lbs-startWindow--消息提醒--userBase == null");
                return;
            }

            LogUtils.i("Test", "lbs-startWindow--消息提醒");

            text = userBase.getNickName();

            //广播消息提醒信息
            Intent intenta = new Intent("com.lbs.windowInfo");
            // Setting the package limits this broadcast to receivers inside the app.
            intenta.setPackage(context.getPackageName());
            Bundle userBundle = new Bundle();
            intenta.putExtra("text", text);
            // UserBase goes in as a Serializable extra alongside the nickname text extra.
            userBundle.putSerializable("userBase", userBase);
            intenta.putExtras(userBundle);
            context.sendBroadcast(intenta);


            KeyguardManager km = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);

            // Unlocked screen: in the foreground a notification is posted, and in the background
            // WindowTopActivity opens with the user. Locked screen: WindowActivity opens with only
            // the nickname.
            if (!km.isKeyguardLocked() && !km.inKeyguardRestrictedInputMode()) {

                if (Tools.isRunningForeground()) {
                    LogUtils.i("Test", "lbs-前台未锁屏消息");
                    ShowNotification.bindPushInfo(pushMessage);

                } else {
                    LogUtils.i("Test", "lbs-后台未锁屏消息2222");
                    Intent alarmIntent = new Intent(context, WindowTopActivity.class);
                    // FLAG_ACTIVITY_NEW_TASK is needed because the context here is a receiver or
                    // application context, not an Activity.
                    alarmIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    Bundle mBundle = new Bundle();
                    mBundle.putSerializable("userBase", userBase);
                    alarmIntent.putExtras(mBundle);
                    context.startActivity(alarmIntent);
                }

            } else {

                LogUtils.i("Test", "lbs-锁屏消息提醒:" + text);

                Intent alarmIntent = new Intent(context, WindowActivity.class);
                alarmIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                alarmIntent.putExtra("text", text);
                context.startActivity(alarmIntent);
            }


            PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);

            // ACQUIRE_CAUSES_WAKEUP makes the acquire turn the screen on. The release that follows
            // at once means the lock is not kept held afterwards.
            PowerManager.WakeLock wl = pm.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP, "bright");
            // 点亮屏幕
            wl.acquire();
            // 释放
            wl.release();
        }


    }

    /**
     * Failures are only logged. The loop continues because the alarm for the next tick was
     * scheduled before the request.
     */
    @Override
    public void onFailure(String apiName, Throwable t, int errorNo, String strMsg) {
        if (LogUtils.DEBUG) {
            LogUtils.v(LOOP_TAG, "onFailure apiName " + apiName + ", strMsg " + strMsg);
            FileUtils.writeFileSdcard("onFailure apiName " + apiName + ", strMsg " + strMsg);
        }
    }

    public static void startNearByAlarm() {
        YYApplication mContext = YYApplication.getInstance();
        // Default used when there is no config or no UGC section; otherwise the config value
        // replaces it. Seconds, like the config value: multiplied by 1000 below.
        long interval = 2 * 60;
        GetConfigInfoResponse response = mContext.getConfigInfo();
        if (response != null) {
            UGCCfg ugcCfg = response.getUgcCfg();
            if (ugcCfg != null) {
                // The configured value replaces the 120-second default. For example, a configured
                // 300 gives a trigger time of now plus 300000 ms.
                interval = ugcCfg.getUgcLoopTime();
            }
        }

        Intent requestIntent = new Intent();
        requestIntent.setClass(mContext, AlarmReceiver.class);
        requestIntent.setAction("com.yy.LOOP_NEARBY");
        if (LogUtils.DEBUG) {
            StackTraceElement[] tmpStaTraEle = new Throwable().getStackTrace();
            String flag = tmpStaTraEle[1].getFileName() + "->" + tmpStaTraEle[1].getMethodName() + "->" + tmpStaTraEle[1].getLineNumber() + ":";
            String output = String.format("[%s] %s", flag, "AlarmReceiver startNearByAlarm 开启轮询 action " + requestIntent.getAction() + ", interval " + interval + ", isRunningForeground " + Tools.isRunningForeground());
            LogUtils.i(LOOP_TAG, output);
        }
        // NEAR_BY_REQUEST_CODE and the nearby action keep this alarm separate from the message
        // alarm, so rescheduling one does not replace the other.
        PendingIntent pendingIntent = PendingIntent
                .getBroadcast(mContext, NEAR_BY_REQUEST_CODE, requestIntent,
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        //时间到后由AlarmManager向本接收器发送广播
        AlarmManager alarmManager = (AlarmManager) mContext
                .getSystemService(Context.ALARM_SERVICE);
        // 轮询消息不需要是保持唤醒的服务
        long triggerAtTime = (System.currentTimeMillis() + interval * 1000);
        alarmManager.set(AlarmManager.RTC, triggerAtTime, pendingIntent);

    }

    /**
     * 取消轮询
     */
    public static void stopNearByAlarm() {
        if (LogUtils.DEBUG) {
            StackTraceElement[] tmpStaTraEle = new Throwable().getStackTrace();
            String flag = tmpStaTraEle[1].getFileName() + "->" + tmpStaTraEle[1].getMethodName() + "->" + tmpStaTraEle[1].getLineNumber() + ":";
            String output = String.format("[%s] %s", flag, "AlarmReceiver startNearByAlarm 关闭轮询 ");
            LogUtils.i(AlarmReceiver.LOOP_TAG, output);
        }
        Context mContext = YYApplication.getInstance();
        Intent intent = new Intent();
        intent.setClass(mContext, AlarmReceiver.class);
        intent.setAction("com.yy.LOOP_NEARBY");

        // Must match startNearByAlarm's request code and action for cancel to find the pending
        // alarm.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(mContext,
                NEAR_BY_REQUEST_CODE, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        AlarmManager am = (AlarmManager) mContext
                .getSystemService(Context.ALARM_SERVICE);

        am.cancel(pendingIntent);

    }

    /**
     * Schedules the msg-box-tweet action in the same one-shot way, with its interval in seconds
     * taken from the push config when one is present.
     */
    public static void startMsgBoxTweetAlarm() {
        YYApplication mContext = YYApplication.getInstance();
        // Default used when there is no config or no push section. Seconds, like the config
        // value: multiplied by 1000 below.
        long interval = 2 * 60;
        GetConfigInfoResponse response = mContext.getConfigInfo();
        if (response != null) {
            PushCfg pushCfg = response.getPushCfg();
            if (pushCfg != null) {
                // Replaces the 120-second default. For example, a configured 60 gives a trigger
                // time of now plus 60000 ms.
                interval = pushCfg.getTweetMsgTime();
            }
        }

        Intent requestIntent = new Intent();
        requestIntent.setClass(mContext, AlarmReceiver.class);
        requestIntent.setAction("com.yy.LOOP_MSG_BOX_TWEET");
        if (LogUtils.DEBUG) {
            StackTraceElement[] tmpStaTraEle = new Throwable().getStackTrace();
            String flag = tmpStaTraEle[1].getFileName() + "->" + tmpStaTraEle[1].getMethodName() + "->" + tmpStaTraEle[1].getLineNumber() + ":";
            String output = String.format("[%s] %s", flag, "AlarmReceiver startNearByAlarm 开启轮询 action " + requestIntent.getAction() + ", interval " + interval + ", isRunningForeground " + Tools.isRunningForeground());
            LogUtils.i(LOOP_TAG, output);
        }
        // MSG_BOX_TWEET_REQUEST_CODE keeps this alarm from replacing the message or nearby alarms.
        PendingIntent pendingIntent = PendingIntent
                .getBroadcast(mContext, MSG_BOX_TWEET_REQUEST_CODE, requestIntent,
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        //时间到后由AlarmManager向本接收器发送广播
        AlarmManager alarmManager = (AlarmManager) mContext
                .getSystemService(Context.ALARM_SERVICE);
        // 轮询消息不需要是保持唤醒的服务
        long triggerAtTime = (System.currentTimeMillis() + interval * 1000);
        alarmManager.set(AlarmManager.RTC, triggerAtTime, pendingIntent);

    }

    /**
     * 取消轮询
     */
    public static void stopMsgBoxTweetAlarm() {
        if (LogUtils.DEBUG) {
            StackTraceElement[] tmpStaTraEle = new Throwable().getStackTrace();
            String flag = tmpStaTraEle[1].getFileName() + "->" + tmpStaTraEle[1].getMethodName() + "->" + tmpStaTraEle[1].getLineNumber() + ":";
            String output = String.format("[%s] %s", flag, "AlarmReceiver startNearByAlarm 关闭轮询 ");
            LogUtils.i(AlarmReceiver.LOOP_TAG, output);
        }
        Context mContext = YYApplication.getInstance();
        Intent intent = new Intent();
        intent.setClass(mContext, AlarmReceiver.class);
        intent.setAction("com.yy.LOOP_MSG_BOX_TWEET");

        // Matches startMsgBoxTweetAlarm's request code and action so that cancel removes that
        // alarm.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(mContext,
                MSG_BOX_TWEET_REQUEST_CODE, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        AlarmManager am = (AlarmManager) mContext
                .getSystemService(Context.ALARM_SERVICE);

        am.cancel(pendingIntent);

    }
}
