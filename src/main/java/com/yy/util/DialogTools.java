/*
 * Keeps at most one loading dialog on screen through a single shared instance: showing a new one
 * first dismisses and drops the previous one, and dismissing clears the reference, so a second
 * dismiss does nothing.
 */
package com.yy.util;

import android.content.Context;

import com.yy.widget.LoadingDialog;

/**
 * Holds the one loading dialog shown from places that have no base screen.
 */
public class DialogTools {

    private static final DialogTools INSTANCE = new DialogTools();

    private LoadingDialog loadingDialog;

    public static DialogTools getInstance() {
        return INSTANCE;
    }

    public void showLoadingDialog(Context context, String msg) {
        dismissLoadingDialog();
        loadingDialog = new LoadingDialog(context);
        loadingDialog.setMessage(msg);
        loadingDialog.show();
    }

    public void dismissLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        loadingDialog = null;
    }
}
