package com.app.util.cache;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;

import com.app.YYApplication;
import com.app.model.User;
import com.app.util.config.AppSettings;
import com.yy.util.date.DateUtils;

/**
 * The app's stored settings and polling state (SharedPreferences "yy_prefs").
 */
public class YYPreferences {

    public static final String NAME = "yy_prefs";

    private static final YYPreferences INSTANCE = new YYPreferences();

    public static YYPreferences getInstance() {
        return INSTANCE;
    }

    private SharedPreferences prefs() {
        return YYApplication.getInstance().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return prefs().getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    public int getInt(String key, int defValue) {
        return prefs().getInt(key, defValue);
    }

    public void putInt(String key, int value) {
        prefs().edit().putInt(key, value).apply();
    }

    public long getLong(String key, long defValue) {
        return prefs().getLong(key, defValue);
    }

    public String getString(String key) {
        return prefs().getString(key, null);
    }

    private void putString(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    /** 1 shows new messages in a window, otherwise as a notification. */
    public int getMsgWarnType() {
        return getInt("msgWarnType", 0);
    }

    public void setMsgWarnType(int type) {
        putInt("msgWarnType", type);
    }

    /** "1" keeps the service account's letter at the top of the mailbox. */
    public String getServiceTop() {
        return getString("serviceTop");
    }

    /** The thumbnail of the head picture the user last uploaded. */
    public String getHeadUrl() {
        return getString("headUrl");
    }

    public void setHeadUrl(String url) {
        putString("headUrl", url);
    }

    public int getLoginTimes(String uid) {
        return getInt(uid + "_loginTimes", 0);
    }

    /** Stores the login count and takes now as the last login time. */
    public void setLoginTimes(String uid, int times) {
        putInt(uid + "_loginTimes", times);
        putString(uid + "_lastLoginTime", DateUtils.format("yyyy-MM-dd HH:mm:ss"));
    }

    public String getLastLoginTime(String uid) {
        return getString(uid + "_lastLoginTime");
    }

    public String getRegisterTime(String uid) {
        return getString(uid + "_registerTime");
    }

    public void setRegisterTime(String uid, String time) {
        putString(uid + "_registerTime", time);
    }

    public boolean isOpenLoopPush() {
        return getBoolean("openLoopPush", false);
    }

    public void setOpenLoopPush(boolean open) {
        putBoolean("openLoopPush", open);
    }

    public int getGender() {
        return AppSettings.getInstance().getGender();
    }

    /** The province of the current user's area, 0 when unknown. */
    public int getProvinceId() {
        User user = YYApplication.getInstance().getCurrentUser();
        return user != null && user.getArea() != null ? user.getArea().getProvinceId() : 0;
    }

    public String getNewestThingId() {
        return getString("newestThingId");
    }

    public void setNewestThingId(String id) {
        putString("newestThingId", id);
    }

    public void setMsgBoxTweetLastId(String id) {
        putString("msgBoxTweetLastId", id);
    }

    /** Seconds between message polls while the app is in front. */
    public long getLoopTime() {
        return getLong("loopTime", 30);
    }

    /** Seconds between message polls while the app is in the background. */
    public long getBgLoopTime() {
        return getLong("bgLoopTime", 300);
    }

    public String getMessageBoxId() {
        return getString("messageBoxId");
    }

    public void setMessageBoxId(String id) {
        putString("messageBoxId", id);
    }

    public String getMessageTime() {
        return getString("messageTime");
    }

    public void setMessageTime(String time) {
        putString("messageTime", time);
    }

    /** The filter the stored tweets were fetched with. */
    public int getConditionType() {
        return getInt("conditionType", 0);
    }

    public int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public int getScreenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }
}
