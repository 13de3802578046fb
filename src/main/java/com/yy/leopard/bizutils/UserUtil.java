package com.yy.leopard.bizutils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.yy.leopard.entities.User;

import java.util.Map;

/**
 * The signed-in user, kept as JSON in the settings and cached in memory.
 */
public class UserUtil {

    private static final String KEY_USER = "CURRENT_USER";
    private static final Gson GSON = new Gson();
    private static User sUser;

    /** The stored user; an empty one when none is stored. */
    public static synchronized User getUser() {
        if (sUser == null) {
            String json = ShareUtil.prefs().getString(KEY_USER, null);
            sUser = json == null ? null : GSON.fromJson(json, User.class);
            if (sUser == null) {
                sUser = new User();
            }
        }
        return sUser;
    }

    /**
     * Writes the fields that the user carries over the stored ones, so a User carrying only a few
     * fields updates just those.
     */
    public static synchronized void saveUser(User user) {
        JsonObject stored = GSON.toJsonTree(getUser()).getAsJsonObject();
        for (Map.Entry<String, JsonElement> e : GSON.toJsonTree(user).getAsJsonObject().entrySet()) {
            stored.add(e.getKey(), e.getValue());
        }
        String json = GSON.toJson(stored);
        ShareUtil.prefs().edit().putString(KEY_USER, json).apply();
        sUser = GSON.fromJson(json, User.class);
    }

    public static long getUid() {
        return getUser().getUserId();
    }

    public static String getUserHeadIcon() {
        return getUser().getUserIcon();
    }

    /** 0 man, 1 woman. */
    public static int getUserSex() {
        return getUser().getSex();
    }

    public static boolean isMan() {
        return getUserSex() == 0;
    }

    public static boolean isVip() {
        return getUser().getVipLevel() > 0;
    }

    public static boolean isRolePlayMode() {
        return getUser().getRolePlayMode() == 1;
    }
}
