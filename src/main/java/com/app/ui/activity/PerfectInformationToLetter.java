package com.app.ui.activity;

import com.app.model.UserBase;

/**
 * Asks the user (extra "userBase") to complete the profile before writing: shows what it holds.
 */
public class PerfectInformationToLetter extends SettingPageActivity {

    @Override
    protected CharSequence pageText() {
        return userInfo((UserBase) getIntent().getSerializableExtra("userBase"));
    }
}
