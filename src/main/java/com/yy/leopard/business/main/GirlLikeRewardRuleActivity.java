package com.yy.leopard.business.main;

import android.content.Context;
import android.content.Intent;

import com.app.ui.activity.WebViewActivity;

/**
 * The rules of the girls' like tasks and their rewards, a web page whose address the task list
 * gives.
 */
public class GirlLikeRewardRuleActivity extends WebViewActivity {

    public static void openActivity(Context context, String ruleUrl) {
        Intent intent = new Intent(context, GirlLikeRewardRuleActivity.class);
        intent.putExtra(EXTRA_URL, ruleUrl);
        context.startActivity(intent);
    }
}
