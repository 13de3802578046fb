package com.app.ui.activity;

import com.app.YYApplication;

/**
 * The signed-in user's profile: nickname, age, height and province.
 */
public class SettingUserInfoActivity extends SettingPageActivity {

    @Override
    protected CharSequence pageText() {
        return userInfo(YYApplication.getInstance().getCurrentUser());
    }
}
