package com.app.util;

import android.app.Activity;
import android.content.Intent;

/**
 * Asks the home screen to show its recommendation of the given type once the calling screen
 * closes, by the broadcast "com.yy.SHOW_POWER_RECOMMEND" with the type in "type".
 */
public class PowerRecommendHelper {

    public static void showRecommend(Activity activity, int type) {
        Intent intent = new Intent("com.yy.SHOW_POWER_RECOMMEND");
        intent.setPackage(activity.getPackageName());
        intent.putExtra("type", type);
        activity.sendBroadcast(intent);
    }

    public static void release(Activity activity, int type) {
        showRecommend(activity, type);
    }
}
