package com.app.ui.activity;

/**
 * A page opened from the settings or the mailbox; its title comes from the manifest.
 */
public class SettingLoverWomanActivity extends SettingPageActivity {
}
