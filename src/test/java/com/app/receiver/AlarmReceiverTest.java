/*
 * Tests the background polling loop under Robolectric by firing its alarms by hand and checking
 * what each poll leaves behind. Broadcasts switch the loop on or off. The shadow AlarmManager
 * keeps scheduled alarms, and fire takes them one at a time, sends their PendingIntent and drains
 * the main looper so the receiver runs. Each poll's effects are then read from preferences, posted
 * notifications, started activities, the local database and the event bus. Every test first signs
 * in through WelcomeActivity against the Stand rule's backend, so the configuration and user
 * 1000001 exist before any alarm fires.
 */
package com.app.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.Application;
import android.app.KeyguardManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.app.YYApplication;
import com.app.db.YouYuanDb;
import com.app.event.UpdateNewThingRedDotEvent;
import com.app.model.UserBase;
import com.app.ui.activity.WelcomeActivity;
import com.app.ui.activity.WindowActivity;
import com.app.ui.activity.WindowTopActivity;
import com.app.util.EventBusHelper;
import com.app.util.cache.YYPreferences;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.Collections;

import backend.Backend;
import testsupport.Stand;

/** The background loop: the manifest's receiver, its alarms and what a poll shows. */
@RunWith(RobolectricTestRunner.class)
public class AlarmReceiverTest {

    /**
     * The rule supplies stand.backend, whose tables the tests read and also add to, as letter does
     * with msgBoxes.
     */
    @Rule
    public Stand stand = new Stand();

    private Application app;
    private YYPreferences pref;

    /** Receives the red-dot event the nearby poll posts. */
    public static class RedDot {
        /**
         * Counting events instead of asserting inside the handler lets a test wait with
         * Stand.waitFor until the post arrives on the main thread.
         */
        int events;

        public void onEventMainThread(UpdateNewThingRedDotEvent event) {
            events++;
        }
    }

    /**
     * Runs before every test: the configuration info turning non-null marks the end of sign-in.
     */
    @Before
    public void signIn() {
        app = RuntimeEnvironment.getApplication();
        pref = YYPreferences.getInstance();
        Robolectric.buildActivity(WelcomeActivity.class).setup();
        Stand.waitFor(() -> YYApplication.getInstance().getConfigInfo() != null);
        // The empty loop pops every start intent the sign-in queued. Without it, the home screen
        // would be the first intent later checks read, in place of the window or banner a poll
        // opens.
        while (shadowOf(app).getNextStartedActivity() != null) {
            // the home screen the sign-in opened
        }
    }

    /**
     * Alarms in the shadow AlarmManager never go off by themselves; they run only when fire sends
     * them.
     */
    private ShadowAlarmManager alarms() {
        return shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
    }

    /** Takes the next alarm, checks its action and when it is due (seconds from now), and fires it. */
    private void fire(String action, long dueSeconds) throws Exception {
        // getNextScheduledAlarm removes the alarm from the shadow's list. peekNextScheduledAlarm,
        // used after a firing, checks the rescheduled alarm without taking it.
        ShadowAlarmManager.ScheduledAlarm alarm = alarms().getNextScheduledAlarm();
        assertEquals(action, shadowOf(alarm.operation).getSavedIntent().getAction());
        // Allows one second of slack: for example, dueSeconds 120 expects triggerAtTime between
        // 119000 and 121000 ms after now.
        assertEquals(dueSeconds * 1000, alarm.triggerAtTime - System.currentTimeMillis(), 1000);
        // send only queues the broadcast; idling the main looper is what delivers it to the
        // receiver.
        alarm.operation.send();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Adds an unread type-1 message to user 1000001. The third character of id becomes the last
     * digit of the time, so "504" sorts after "501" and a later letter is always the newest.
     */
    private void letter(String id, String from, String msg) {
        stand.backend.table("msgBoxes").add(Backend.map("id", id, "uid", from, "toUid", "1000001", "msg", msg,
                "time", "2024-05-21 09:00:0" + id.charAt(2), "type", 1, "isRead", 0));
    }

    @Test
    public void networkStartsTheLoopAndItsAlarmPollsAndNotifies() throws Exception {
        // The connectivity broadcast turns the loop flag on and schedules the first notification
        // alarm.
        app.sendBroadcast(new Intent("android.net.conn.CONNECTIVITY_CHANGE"));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(pref.isOpenLoopPush());

        // The first alarm is due after the loop interval stored in preferences, read as seconds.
        fire("com.yy.LOOP_NOTIFICATION", pref.getLoopTime());
        // The stored message box id changing to 502 shows that the poll's answer has been
        // processed.
        Stand.waitFor(() -> "502".equals(pref.getMessageBoxId()));
        assertEquals("2024-05-20 21:02:00", pref.getMessageTime());
        assertEquals(2, YYApplication.getInstance().getFriendMsgUnreadNum());
        Notification notification = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
                .getAllNotifications().get(0);
        assertEquals("刘娜", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("看了你的资料，想认识一下", notification.extras.getString(Notification.EXTRA_TEXT));
        // Tapping the notification goes through WelcomeActivity, marked with from=pushNewMessage,
        // rather than straight into a chat.
        Intent open = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(WelcomeActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("pushNewMessage", open.getStringExtra("from"));
        // each firing schedules the next
        assertEquals("com.yy.LOOP_NOTIFICATION",
                shadowOf(alarms().peekNextScheduledAlarm().operation).getSavedIntent().getAction());
    }

    @Test
    public void reminderSettingChoosesWindowBannerOrNotification() throws Exception {
        // Warn type 1 asks for window reminders. The loop flag is set directly because no
        // connectivity broadcast runs in this test.
        pref.setOpenLoopPush(true);
        pref.setMsgWarnType(1);
        // the app in the background
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo(
                app.getPackageName(), 1, null);
        // Marks the app's only process as background, so the reminder goes to a window rather than
        // the open app.
        process.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_BACKGROUND;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE))
                .setProcesses(Collections.singletonList(process));
        KeyguardManager keyguard = (KeyguardManager) app.getSystemService(Context.KEYGUARD_SERVICE);
        shadowOf(keyguard).setKeyguardLocked(true);
        // the invite screens' immediate poll
        AlarmReceiver.startNotificationAlarm(0);
        // startNotificationAlarm(0) schedules an alarm due at once, so the expected delay is 0
        // seconds.
        fire("com.yy.LOOP_NOTIFICATION", 0);
        // peek only waits; the next line takes the intent so it is not read twice.
        Stand.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent window = shadowOf(app).getNextStartedActivity();
        assertEquals(WindowActivity.class.getName(), window.getComponent().getClassName());
        // the newest sender of 501 and 502, whom the notification of the same poll names too
        assertEquals("刘娜", window.getStringExtra("text"));

        // unlocked: the top banner with the newest sender
        shadowOf(keyguard).setKeyguardLocked(false);
        // A newer letter from 1000013 makes that user the newest sender, whom the banner must
        // show.
        letter("504", "1000013", "晚上好");
        // This rescheduled alarm is expected after the background interval, not the foreground
        // loop time.
        fire("com.yy.LOOP_NOTIFICATION", pref.getBgLoopTime());
        Stand.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent banner = shadowOf(app).getNextStartedActivity();
        assertEquals(WindowTopActivity.class.getName(), banner.getComponent().getClassName());
        assertEquals("张丽", ((UserBase) banner.getSerializableExtra("userBase")).getNickName());

        // reminders as notifications: no window
        pref.setMsgWarnType(0);
        letter("505", "1000011", "周末有空吗");
        fire("com.yy.LOOP_NOTIFICATION", pref.getBgLoopTime());
        // With warn type 0 no activity is expected, so the test waits on the stored box id
        // instead; 505 confirms this poll finished.
        Stand.waitFor(() -> "505".equals(pref.getMessageBoxId()));
        assertNull(shadowOf(app).getNextStartedActivity());
        Notification notification = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
                .getAllNotifications().get(0);
        assertEquals("周末有空吗", notification.extras.getString(Notification.EXTRA_TEXT));
    }

    @Test
    public void nearbyAlarmStoresNewsAndLightsTheRedDot() throws Exception {
        pref.setOpenLoopPush(true);
        RedDot redDot = new RedDot();
        // Registered before the alarm fires so the single post is not missed. The finally block
        // keeps the shared default bus from holding this receiver if the wait fails.
        EventBusHelper.getDefault().register(redDot);
        try {
            AlarmReceiver.startNearByAlarm();
            // two minutes when the configuration names no interval
            fire("com.yy.LOOP_NEARBY", 120);
            Stand.waitFor(() -> redDot.events == 1);
        } finally {
            EventBusHelper.getDefault().unregister(redDot);
        }
        // women's news of the user's province: only 王芳's
        assertEquals("801", pref.getNewestThingId());
        // A one-slot array lets the database callback, which runs asynchronously, hand its count
        // back to the test.
        final Integer[] unread = {null};
        YouYuanDb.getInstance().getAllUnreadTweetCount(pref.getConditionType(), result -> unread[0] = result);
        Stand.waitFor(() -> unread[0] != null);
        assertEquals(1, (int) unread[0]);
        // Each nearby firing schedules the next nearby alarm, just as the notification loop does.
        assertEquals("com.yy.LOOP_NEARBY",
                shadowOf(alarms().peekNextScheduledAlarm().operation).getSavedIntent().getAction());
    }

    @Test
    public void bootReschedulesAndLosingTheNetworkStopsTheLoop() throws Exception {
        // A boot broadcast schedules the notification alarm and sends the fork broadcast, even
        // though the loop flag is not set here.
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("com.yy.LOOP_NOTIFICATION",
                shadowOf(alarms().getNextScheduledAlarm().operation).getSavedIntent().getAction());
        boolean forked = false;
        for (Intent sent : shadowOf(app).getBroadcastIntents()) {
            // |= makes one matching action among all recorded broadcasts enough.
            forked |= "com.youyuan.yyhl.start.fork".equals(sent.getAction());
        }
        assertTrue(forked);

        pref.setOpenLoopPush(true);
        // A null active network reads as no connection, so the next connectivity broadcast
        // switches the loop flag off.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        app.sendBroadcast(new Intent("android.net.conn.CONNECTIVITY_CHANGE"));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(pref.isOpenLoopPush());
        // with the loop off the nearby alarm cancels itself and asks nothing
        AlarmReceiver.startNearByAlarm();
        fire("com.yy.LOOP_NEARBY", 120);
        // No alarm left after firing shows that the nearby alarm did not reschedule itself. The
        // newest thing id staying null shows that no poll ran.
        assertTrue(alarms().getScheduledAlarms().isEmpty());
        assertNull(pref.getNewestThingId());
    }
}
