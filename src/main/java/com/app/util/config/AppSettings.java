package com.app.util.config;

import com.app.YYApplication;
import com.app.model.OtherCfg;
import com.app.model.User;
import com.app.util.cache.YYPreferences;

/**
 * Settings of the signed-in user, kept in the same store as YYPreferences.
 */
public class AppSettings {

    private static final AppSettings INSTANCE = new AppSettings();

    public static AppSettings getInstance() {
        return INSTANCE;
    }

    private static YYPreferences store() {
        return YYPreferences.getInstance();
    }

    public int getInt(String key, int defValue) {
        return store().getInt(key, defValue);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return store().getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        store().putBoolean(key, value);
    }

    /** The session token of the signed-in user. */
    public String getToken() {
        return YYApplication.getInstance().getToken();
    }

    /** 1 turns on the "@" picker in group chat. */
    public int getInputMode() {
        return getInt("inputMode", 0);
    }

    public String getUserId() {
        User user = YYApplication.getInstance().getCurrentUser();
        return user == null ? null : user.getId();
    }

    /** The current user's gender, 0 man and 1 woman; 0 with nobody signed in. */
    public int getGender() {
        User user = YYApplication.getInstance().getCurrentUser();
        return user == null ? 0 : user.getGender();
    }

    public int getSex() {
        return getGender();
    }

    /** Which members a group's page lists: 0 (men) the active ones, 1 (women) the men. */
    public int getUserType() {
        return getGender();
    }

    /** Keeps the group chat switches of the configuration, read with getInt under their names. */
    public void saveGroupCfg(OtherCfg cfg) {
        String[] keys = {"inputMode", "multiGroupFlag", "girlMultiGroupFlag", "groupMainFlag"};
        for (int i = 0; i < keys.length; i++) {
            store().putInt(keys[i], cfg.getGroupFlags()[i]);
        }
    }

    public void saveHeadImage(String url) {
        store().setHeadUrl(url);
    }

    public int getScreenWidth() {
        return store().getScreenWidth();
    }
}
