/*
 * Turns a polled PushMsg into a single status-bar notification. It uses one static method and
 * keeps no state beyond two constants. The text is the message's own text or, failing that, the
 * first mailbox row's message. The title is the message title or the app name.
 */
package com.app.receiver;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.app.YYApplication;
import com.app.model.MsgBox;
import com.app.model.PushMsg;
import com.app.ui.activity.WelcomeActivity;
import com.yy.util.string.StringUtils;

import java.util.ArrayList;

/**
 * Shows a polled message in the status bar; a tap opens the start screen (from=pushNewMessage).
 */
public class ShowNotification {

    /**
     * Android 8 and later require this channel to exist before notify.
     */
    static final String CHANNEL = "push";
    /**
     * A fixed id, so each new notification replaces the one still shown.
     */
    static final int NOTIFICATION_ID = 1;

    /** A poll that brought nothing to show (no text, no message) shows nothing. */
    public static void bindPushInfo(PushMsg pushMsg) {
        String text = pushMsg.getText();
        ArrayList<MsgBox> boxes = pushMsg.getListMsgBox();
        // Empty text with rows ["hi"] shows "hi". With a null or empty list, the text stays empty
        // and the next check returns.
        if (StringUtils.isEmpty(text) && boxes != null && !boxes.isEmpty()) {
            text = boxes.get(0).getMsg();
        }
        if (StringUtils.isEmpty(text)) {
            return;
        }
        YYApplication app = YYApplication.getInstance();
        String title = StringUtils.isEmpty(pushMsg.getTitle()) ? app.getAppName() : pushMsg.getTitle();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL, app.getAppName(),
                    NotificationManager.IMPORTANCE_DEFAULT));
        }
        Intent intent = new Intent(app, WelcomeActivity.class);
        intent.putExtra("from", "pushNewMessage");
        // Needed because the activity is started from the application context, not from an
        // activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and refreshes its
        // extras. FLAG_IMMUTABLE is required from Android 12.
        PendingIntent open = PendingIntent.getActivity(app, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        manager.notify(NOTIFICATION_ID, new NotificationCompat.Builder(app, CHANNEL)
                .setSmallIcon(android.R.drawable.stat_notify_chat)
                .setContentTitle(title)
                .setContentText(text)
                .setContentIntent(open)
                .setAutoCancel(true)
                .build());
    }
}
