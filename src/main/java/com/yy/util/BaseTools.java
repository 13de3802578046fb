package com.yy.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.app.YYApplication;

/**
 * General helpers: manifest meta-data, dp conversion and toasts.
 */
public class BaseTools {

    /** The value of the application's manifest meta-data entry named key, as text; null when absent. */
    public static String getMeta(String key) {
        Context context = YYApplication.getInstance();
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Object value = info.metaData == null ? null : info.metaData.get(key);
            return value == null ? null : String.valueOf(value);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static int dp2px(float dp) {
        return DisplayUtil.dip2px(dp);
    }

    public static void showToast(String msg) {
        ToastUtil.showToast(msg);
    }
}
