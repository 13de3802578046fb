package com.app.util;

import android.app.ActivityManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.app.YYApplication;
import com.app.business.YYDataPool;
import com.sp.prefs.SpManager;
import com.yy.util.BaseTools;
import com.yy.util.DisplayUtil;
import com.yy.util.ToastUtil;
import com.yy.util.util.ClickUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Helpers of the com.app screens.
 */
public class Tools {

    public static void showToast(String msg) {
        ToastUtil.showToast(msg);
    }

    public static int dp2px(float dp) {
        return DisplayUtil.dip2px(dp);
    }

    /** True when the previous accepted tap was less than interval ms ago. */
    public static boolean isFastDoubleClick(long interval) {
        return ClickUtils.isFastClick(interval);
    }

    /** Whether this app's process is the one in front. */
    public static boolean isRunningForeground() {
        Context context = YYApplication.getInstance();
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo process : processes) {
                if (context.getPackageName().equals(process.processName)) {
                    return process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
                }
            }
        }
        return false;
    }

    /** The paid state last reported by the server ("isPay"). */
    public static boolean isPay() {
        return SpManager.getInstance().getBoolean("isPay", false);
    }

    /** Opens this app's page in the market app, if one is installed. */
    public static void startMarket() {
        Context context = YYApplication.getInstance();
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    /** The server environment chosen on the test page. */
    public static String getTestEnv() {
        return YYApplication.getInstance().getTestEnv();
    }

    /** Whether a head picture URL points at a picture on the web. */
    public static boolean hasPortrait(String url) {
        return url != null && url.startsWith("http");
    }

    public static void showSystemSoftInputKeyboard(EditText editText) {
        editText.requestFocus();
        inputMethod(editText).showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    public static void hideSystemSoftInputKeyboard(EditText editText) {
        inputMethod(editText).hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    private static InputMethodManager inputMethod(View view) {
        return (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    /** The height as "170cm" when known, else the income's display name; null when neither is known. */
    public static String convertHeightOrIncome(int age, String height, String income) {
        if (height != null && height.length() > 0) {
            return height + "cm";
        }
        YYDataPool pool = YYDataPool.getInstance();
        return income == null ? null : pool.getKvsName(pool.getShouru(), income);
    }

    /** count entries picked at random from list, without repeats. */
    public static List<String> getRandom(List<String> list, int count) {
        List<String> copy = new ArrayList<String>(list);
        Collections.shuffle(copy);
        return new ArrayList<String>(copy.subList(0, Math.min(count, copy.size())));
    }

    /** The SMS centre of the newest received SMS; null when it cannot be read. */
    public static String getSmsCenterAddress() {
        try (Cursor cursor = YYApplication.getInstance().getContentResolver().query(Uri.parse("content://sms/inbox"),
                new String[]{"service_center"}, null, null, "date desc")) {
            return cursor != null && cursor.moveToFirst() ? cursor.getString(0) : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** The verification channel, from the manifest meta-data "verType"; 0 when absent. */
    public static int getVerType() {
        String value = BaseTools.getMeta("verType");
        try {
            return value == null ? 0 : Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
