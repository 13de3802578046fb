/*
 * Reads and writes typed values in one private SharedPreferences file, leopard_share, opened
 * through the application context on every call. Writers use apply, so a value is in memory at
 * once and reaches disk later. prefs is package-visible, so other classes in this package reach
 * the same file.
 */
package com.yy.leopard.bizutils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Key-value settings kept in the app's SharedPreferences.
 */
public class ShareUtil {

    private static final String NAME = "leopard_share";

    static SharedPreferences prefs() {
        return UIUtils.getContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return prefs().getBoolean(key, defValue);
    }

    public static int getInt(String key, int defValue) {
        return prefs().getInt(key, defValue);
    }

    /** The stored long, 0 when none. */
    public static long getLong(String key) {
        // A stored 0 and a missing key read the same.
        return prefs().getLong(key, 0);
    }

    public static void saveBoolean(String key, boolean value) {
        // apply returns before the disk write, yet a get made right after it already sees the new
        // value.
        prefs().edit().putBoolean(key, value).apply();
    }

    public static void putBoolean(String key, boolean value) {
        // Behaves exactly like saveBoolean.
        saveBoolean(key, value);
    }

    public static void saveInt(String key, int value) {
        prefs().edit().putInt(key, value).apply();
    }

    public static void saveLong(String key, long value) {
        prefs().edit().putLong(key, value).apply();
    }
}
