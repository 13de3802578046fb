package com.yy.leopard.business.space.activity;

import android.content.Context;
import android.content.Intent;

import com.app.ui.activity.WebViewActivity;
import com.yy.leopard.bizutils.UserUtil;

/**
 * The welfare centre, an H5 page of the server: the user's tasks and points, with the source that
 * opened it.
 */
public class WelfareActivity extends WebViewActivity {

    public static void openActivity(Context context, int source) {
        Intent intent = new Intent(context, WelfareActivity.class);
        intent.putExtra(EXTRA_URL, "/h5/welfare?userId=" + UserUtil.getUid() + "&source=" + source);
        context.startActivity(intent);
    }
}
