package com.app.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.app.R;
import com.app.model.UserBase;
import com.app.ui.YYBaseActivity;
import com.yy.ui.fragment.ActionBarFragment;

/**
 * A page opened from the settings: the title bar shows the label the manifest gives the screen,
 * with a back button, above the page's text.
 */
public class SettingPageActivity extends YYBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.setting_page_layout);
        ActionBarFragment actionBar = (ActionBarFragment) getSupportFragmentManager().findFragmentById(R.id.action_bar_fragment);
        actionBar.setTitleName(getTitle().toString());
        actionBar.setLeftBtnImage(R.drawable.btn_back_selector, new ActionBarFragment.IActionBarLeftOnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ((TextView) findViewById(R.id.setting_page_text)).setText(pageText());
    }

    /** The text of the page; none by default. */
    protected CharSequence pageText() {
        return null;
    }

    /** A user's nickname, age, height and province; null without a user. */
    protected CharSequence userInfo(UserBase user) {
        return user == null ? null : getString(R.string.setting_user_info, user.getNickName(), user.getAge(), user.getHeight(),
                user.getArea() == null ? "" : user.getArea().getProvinceName());
    }
}
