package com.yy.util;

import android.widget.Toast;

import com.app.YYApplication;

/**
 * Short toasts shown with the application context.
 */
public class ToastUtil {

    public static void showToast(String msg) {
        Toast.makeText(YYApplication.getInstance(), msg, Toast.LENGTH_SHORT).show();
    }
}
