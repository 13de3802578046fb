package com.app.util;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.app.YYApplication;
import com.app.model.OtherCfg;
import com.app.model.response.GetConfigInfoResponse;
import com.yy.util.DisplayUtil;
import com.yy.util.ToastUtil;

import java.util.Random;

/**
 * Helpers of the group-chat screens.
 */
public class UiUtils {

    private static final Random RANDOM = new Random();

    public static void showToast(String msg) {
        ToastUtil.showToast(msg);
    }

    /** A toast kept for about duration ms (Android offers 2 s and 3.5 s). */
    public static void showToast(String msg, int duration) {
        Toast.makeText(YYApplication.getInstance(), msg, duration > 2000 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    public static void toast(String msg) {
        showToast(msg);
    }

    public static void showMessage(String msg) {
        showToast(msg);
    }

    public static int dip2px(float dp) {
        return DisplayUtil.dip2px(dp);
    }

    public static int dp2px(float dp) {
        return dip2px(dp);
    }

    public static int dpToPx(float dp) {
        return dip2px(dp);
    }

    public static int dipToPx(float dp) {
        return dip2px(dp);
    }

    /** A random whole number from min to max, both included. */
    public static int randomInt(int min, int max) {
        return min + RANDOM.nextInt(max - min + 1);
    }

    /** A dialog can be shown while the app is in front. */
    public static boolean canShowDialog() {
        return Tools.isRunningForeground();
    }

    public static void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /** Whether the config requires users to upload a head picture (isUploadPhotoUserInfoFlag 1). */
    public static boolean isAvatarChecked() {
        OtherCfg cfg = otherCfg();
        return cfg != null && cfg.getIsUploadPhotoUserInfoFlag() == 1;
    }

    /** Whether the config lets users upload videos (uploadVideoFlag 1). */
    public static boolean isVideoAllowed() {
        OtherCfg cfg = otherCfg();
        return cfg != null && cfg.getUploadVideoFlag() == 1;
    }

    private static OtherCfg otherCfg() {
        GetConfigInfoResponse config = YYApplication.getInstance().getConfigInfo();
        return config == null ? null : config.getOtherCfg();
    }
}
