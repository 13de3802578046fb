/*
 * Gives the settings page its text: the app name and the build's version code.
 */
package com.app.ui.activity;

import com.app.R;
import com.app.YYApplication;
import com.calraro.tcyyhz.BuildConfig;

/**
 * About: the app's name and version.
 */
public class AboutActivity extends SettingPageActivity {

    @Override
    protected CharSequence pageText() {
        // VERSION_CODE is the integer build number, not the version name.
        return getString(R.string.about_version, YYApplication.getInstance().getAppName(), BuildConfig.VERSION_CODE);
    }
}
