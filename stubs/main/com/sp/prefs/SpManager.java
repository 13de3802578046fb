/*
 * Stand-in for the com.sp SDK's preference manager, which no registry serves: a SharedPreferences
 * file of its own ("sp_manager").
 */
package com.sp.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.app.YYApplication;

public class SpManager {

    private static final SpManager INSTANCE = new SpManager();

    public static SpManager getInstance() {
        return INSTANCE;
    }

    private SharedPreferences prefs() {
        return YYApplication.getInstance().getSharedPreferences("sp_manager", Context.MODE_PRIVATE);
    }

    public void putBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defValue) {
        return prefs().getBoolean(key, defValue);
    }
}
