package com.app.ui.activity;

/**
 * A page opened from the settings or the mailbox; its title comes from the manifest.
 */
public class SettingReplyActivity extends SettingPageActivity {
}
