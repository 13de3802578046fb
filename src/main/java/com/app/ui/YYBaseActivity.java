package com.app.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.app.YYApplication;
import com.app.ui.activity.WebViewActivity;
import com.app.ui.activity.WelcomeActivity;
import com.yy.widget.LoadingDialog;

/**
 * The base of the app's screens: a loading dialog, the web page screens and signing in again.
 */
public class YYBaseActivity extends AppCompatActivity {

    protected Context mContext;
    private LoadingDialog mLoadingDialog;
    private boolean mInitViewShowMenu = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
    }

    /** Whether the head menu may show on this screen; a screen that hides it for some users overrides this. */
    protected boolean canShowHeadMenu() {
        return mInitViewShowMenu;
    }

    /** Called before onCreate by screens that start without the head menu. */
    public void setIsInitViewShowMenu(boolean initViewShowMenu) {
        mInitViewShowMenu = initViewShowMenu;
    }

    public void showLoadingDialog(String message) {
        if (isFinishing()) {
            return;
        }
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(this);
        }
        mLoadingDialog.setMessage(message);
        if (!mLoadingDialog.isShowing()) {
            mLoadingDialog.show();
        }
    }

    public void dismissLoadingDialog() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    public LoadingDialog getLoadingDialog() {
        return mLoadingDialog;
    }

    public void showWebViewActivity(String url, String title) {
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra(WebViewActivity.EXTRA_URL, url);
        intent.putExtra(WebViewActivity.EXTRA_TITLE, title);
        startActivity(intent);
    }

    /** The web page as a dialog over this screen, with the two button texts shown under it. */
    public void showWebViewDialogActivity(String url, String title, String text1, String text2) {
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra(WebViewActivity.EXTRA_URL, url);
        intent.putExtra(WebViewActivity.EXTRA_TITLE, title);
        intent.putExtra(WebViewActivity.EXTRA_TEXTS, new String[]{text1, text2});
        startActivity(intent);
    }

    /** Ends the session and signs in again from the start. */
    public void restartLogin() {
        YYApplication.getInstance().setToken(null);
        YYApplication.getInstance().setCurrentUser(null);
        Intent intent = new Intent(this, WelcomeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }
}
