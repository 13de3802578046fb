package com.app.db;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.util.ArrayMap;

import com.app.YYApplication;
import com.app.api.RequestManager;
import com.app.event.EventUpdateGroupMsg;
import com.app.model.GroupMessage;
import com.app.model.Image;
import com.app.model.MsgBox;
import com.app.model.ThemeMsg;
import com.app.model.UserBase;
import com.app.model.response.GetGroupMsgV2Response;
import com.app.ui.adapter.GroupChatAdapter;
import com.app.util.EventBusHelper;
import com.app.util.config.AppSettings;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.yy.util.net.NewHttpResponeCallBack;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The signed-in user's group chats on this device: each theme's messages and its row in the group
 * list (last message, unread and "@" counts), the apply times of group invites. Loading also asks
 * the server for the group messages that arrived since the last answer, stores them and posts
 * {@link EventUpdateGroupMsg}. Everything runs on the main thread.
 */
public class AppCacheManager {

    public interface MsgCallback<T> {
        void callBack(T data);
    }

    private static final String PREFS = "group_cache";
    private static AppCacheManager instance;

    private final YYApplication app = YYApplication.getInstance();
    private final Gson gson = new Gson();
    private final Handler main = new Handler(Looper.getMainLooper());
    /** Themes whose chat is open: their new messages don't count as unread. */
    private final Set<String> openThemes = new HashSet<>();

    /** A row of the group list, read out as a MsgBox. */
    private static class ThemeRow {
        String themeId, title, realGroupId, groupIconUrl, msg, time, img1, img2, img3, img4;
        UserBase userBase;
        int lively, atCount, newMsgCount;
    }

    public static synchronized AppCacheManager getInstance() {
        if (instance == null || instance.app != YYApplication.getInstance()) {
            instance = new AppCacheManager();
        }
        return instance;
    }

    public static AppCacheManager getInstance(Context context) {
        return getInstance();
    }

    /**
     * Opens a theme's chat: answers its cached messages, oldest first, then fetches newer ones.
     * Answers come in a later turn of the main thread, as from a store.
     */
    public void loadGroupMsgs(String themeId, MsgCallback<List<GroupMessage>> callback) {
        openThemes.add(themeId);
        answer(callback, messages(themeId));
    }

    /** Answers the group list rows, latest first, then fetches newer messages. */
    public void loadGroupMsgs(MsgCallback<List<MsgBox>> callback) {
        ArrayList<MsgBox> boxes = new ArrayList<>();
        for (ThemeRow row : rows().values()) {
            boxes.add(gson.fromJson(gson.toJson(row), MsgBox.class));
        }
        answer(callback, boxes);
    }

    private <T> void answer(final MsgCallback<T> callback, final T data) {
        main.post(new Runnable() {
            @Override
            public void run() {
                callback.callBack(data);
                sync();
            }
        });
    }

    /** Stores a message of the user's own in its theme. */
    public void saveMessage(GroupMessage message, MsgCallback<GroupMessage> callback) {
        LinkedHashMap<String, ThemeRow> rows = rows();
        List<GroupMessage> list = messages(message.getThemeId());
        add(rows, message.getThemeId(), message.getThemeTitle(), null, list, message);
        putMessages(message.getThemeId(), list);
        putRows(rows);
        if (callback != null) {
            callback.callBack(message);
        }
    }

    public void deleteMessage(String msgId) {
        for (String themeId : rows().keySet()) {
            List<GroupMessage> list = messages(themeId);
            for (GroupMessage m : list) {
                if (m.getMsgId() != null && m.getMsgId().equals(msgId)) {
                    list.remove(m);
                    putMessages(themeId, list);
                    return;
                }
            }
        }
    }

    /** Closes a theme's chat: its new messages count as unread again. */
    public void removeTheme(String themeId) {
        openThemes.remove(themeId);
    }

    public void setThemeRead(String themeId) {
        LinkedHashMap<String, ThemeRow> rows = rows();
        ThemeRow row = rows.get(themeId);
        if (row != null) {
            row.newMsgCount = 0;
            row.atCount = 0;
            putRows(rows);
        }
    }

    /** Theme id to the time ("yyyy-MM-dd HH:mm:ss") the user applied to join its group. */
    public ArrayMap<String, String> getGroupApplyTimes() {
        String json = prefs().getString(key("applyTimes"), null);
        return json == null ? null : gson.<ArrayMap<String, String>>fromJson(json, new TypeToken<ArrayMap<String, String>>() { }.getType());
    }

    public void setGroupApplyTimes(ArrayMap<String, String> times) {
        prefs().edit().putString(key("applyTimes"), gson.toJson(times)).apply();
    }

    /** The apply times of the invite dialog: the same record as {@link #getGroupApplyTimes()}. */
    public ArrayMap<String, String> getInvitationTimes() {
        return getGroupApplyTimes();
    }

    public void saveInvitationTimes(ArrayMap<String, String> times) {
        setGroupApplyTimes(times);
    }

    /** Asks the server for the messages after the last answer's time. */
    private void sync() {
        Map<String, String> request = new HashMap<>();
        request.put("lastTime", prefs().getString(key("lastTime"), ""));
        RequestManager.getInstance().request("/groupChat/getGroupMsgV2", request, GetGroupMsgV2Response.class,
                new NewHttpResponeCallBack.SimpleImpl() {
                    @Override
                    public void onSuccess(String apiName, Object object) {
                        store((GetGroupMsgV2Response) object);
                    }
                });
    }

    /** Stores an answer and posts the messages that were not stored before. */
    private void store(GetGroupMsgV2Response response) {
        if (response == null || response.getThemeMsgs() == null) {
            return;
        }
        LinkedHashMap<String, ThemeRow> rows = rows();
        List<ThemeMsg> fresh = new ArrayList<>();
        for (ThemeMsg theme : response.getThemeMsgs()) {
            List<GroupMessage> list = messages(theme.getGroupId());
            ThemeRow row = add(rows, theme.getGroupId(), theme.getGroupName(), theme.getRealGroupId(), list);
            row.groupIconUrl = theme.getGroupIconUrl();
            row.lively = theme.getLively();
            List<GroupMessage> added = new ArrayList<>();
            if (theme.getGroupMsgs() != null) {
                for (GroupMessage m : theme.getGroupMsgs()) {
                    m.setThemeId(theme.getGroupId());
                    m.setThemeTitle(theme.getGroupName());
                    if (!list.contains(m)) {
                        added.add(m);
                        add(rows, theme.getGroupId(), theme.getGroupName(), theme.getRealGroupId(), list, m);
                    }
                }
            }
            putMessages(theme.getGroupId(), list);
            if (!added.isEmpty()) {
                theme.setGroupMsgs(added);
                fresh.add(theme);
            }
        }
        putRows(rows);
        if (response.getLastTime() != null) {
            prefs().edit().putString(key("lastTime"), response.getLastTime()).apply();
        }
        if (!fresh.isEmpty()) {
            EventBusHelper.getDefault().post(new EventUpdateGroupMsg(fresh));
        }
    }

    /** Adds messages to a theme's list and brings its row up to date; returns the row. */
    private ThemeRow add(LinkedHashMap<String, ThemeRow> rows, String themeId, String title, String realGroupId,
            List<GroupMessage> list, GroupMessage... added) {
        ThemeRow row = rows.remove(themeId);
        if (row == null) {
            row = new ThemeRow();
            row.themeId = themeId;
        }
        row.title = title != null ? title : row.title;
        row.realGroupId = realGroupId != null ? realGroupId : row.realGroupId;
        UserBase me = YYApplication.getInstance().getCurrentUser();
        for (GroupMessage m : added) {
            if (list.contains(m)) {
                continue;
            }
            list.add(m);
            row.userBase = m.getUserBase();
            row.msg = m.getContent();
            row.time = m.getTime();
            if (!openThemes.contains(themeId) && m.getMsgType() != GroupChatAdapter.GroupMsgType.GROUP_MSG_TXT_MYSELF) {
                row.newMsgCount++;
                if (me != null && m.getContent() != null && m.getContent().contains("@" + me.getNickName())) {
                    row.atCount++;
                }
            }
            Image image = m.getUserBase() == null ? null : m.getUserBase().getImage();
            String url = image == null ? null : image.getImageUrl();
            if (url != null && !url.equals(row.img1) && !url.equals(row.img2) && !url.equals(row.img3)) {
                row.img4 = row.img3;
                row.img3 = row.img2;
                row.img2 = row.img1;
                row.img1 = url;
            }
        }
        // the latest row first
        LinkedHashMap<String, ThemeRow> rest = new LinkedHashMap<>(rows);
        rows.clear();
        rows.put(themeId, row);
        rows.putAll(rest);
        return row;
    }

    private List<GroupMessage> messages(String themeId) {
        String json = prefs().getString(key("msgs_" + themeId), null);
        List<GroupMessage> list = json == null ? null
                : gson.<List<GroupMessage>>fromJson(json, new TypeToken<ArrayList<GroupMessage>>() { }.getType());
        return list == null ? new ArrayList<GroupMessage>() : list;
    }

    private void putMessages(String themeId, List<GroupMessage> list) {
        prefs().edit().putString(key("msgs_" + themeId), gson.toJson(list)).apply();
    }

    private LinkedHashMap<String, ThemeRow> rows() {
        String json = prefs().getString(key("themes"), null);
        LinkedHashMap<String, ThemeRow> rows = json == null ? null
                : gson.<LinkedHashMap<String, ThemeRow>>fromJson(json, new TypeToken<LinkedHashMap<String, ThemeRow>>() { }.getType());
        return rows == null ? new LinkedHashMap<String, ThemeRow>() : rows;
    }

    private void putRows(LinkedHashMap<String, ThemeRow> rows) {
        prefs().edit().putString(key("themes"), gson.toJson(rows)).apply();
    }

    /** Keys are kept apart per signed-in user. */
    private String key(String name) {
        return AppSettings.getInstance().getUserId() + "_" + name;
    }

    private SharedPreferences prefs() {
        return YYApplication.getInstance().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
