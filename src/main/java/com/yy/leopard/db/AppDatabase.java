/*
 * Keeps chat messages and reward notices in one SQLite file, opened through a single instance per
 * application context. Callers get that instance, then one of its two inner DAOs. Both DAOs go
 * through the helper's readable and writable databases, so the tables are created on their first
 * use. Messages are keyed by msgId and replaced whole on rewrite, while a notice is stored once
 * and later changes only its status.
 */
package com.yy.leopard.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.yy.leopard.bizutils.UIUtils;
import com.yy.leopard.entities.MessageBean;
import com.yy.leopard.entities.NoticeBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's local store (SQLite): the chat messages and the official notices of the signed-in user.
 */
public class AppDatabase extends SQLiteOpenHelper {

    /**
     * The column order here fixes the cursor indices that query reads, 0 for msgId through 9 for
     * sendTime. Any change must keep the two in step.
     */
    private static final String MESSAGE_COLUMNS = "msgId, typeId, content, ext, sendId, receiveId, nickName, avatar, sendState, sendTime";
    private static AppDatabase mInstance;
    private final Context mContext;
    private final MessageDao mMessageDao = new MessageDao();
    private final NoticeDao mNoticeDao = new NoticeDao();

    private AppDatabase(Context context) {
        super(context, "leopard.db", null, 1);
        mContext = context;
    }

    /** The store of the running application. */
    public static synchronized AppDatabase getmInstance() {
        Context context = UIUtils.getContext();
        // A context from UIUtils that differs from the stored one makes a new helper and closes
        // the old one. The same context returns the stored instance.
        if (mInstance == null || mInstance.mContext != context) {
            if (mInstance != null) {
                mInstance.close();
            }
            mInstance = new AppDatabase(context);
        }
        return mInstance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Runs only when the file does not exist yet, on the first getReadableDatabase or
        // getWritableDatabase call.
        db.execSQL("CREATE TABLE message (msgId TEXT PRIMARY KEY, typeId TEXT, content TEXT, ext TEXT, sendId TEXT,"
                + " receiveId TEXT, nickName TEXT, avatar TEXT, sendState INTEGER, sendTime INTEGER)");
        db.execSQL("CREATE TABLE notice (id TEXT PRIMARY KEY, userId TEXT, type INTEGER, content TEXT, status TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public MessageDao messageDao() {
        return mMessageDao;
    }

    public NoticeDao noticeDao() {
        return mNoticeDao;
    }

    /** The chat messages. */
    public class MessageDao {

        /** Writes the message over the stored one with its msgId, or adds it. */
        public void insertOrReplace(MessageBean bean) {
            ContentValues values = new ContentValues();
            values.put("msgId", bean.getMsgId());
            values.put("typeId", bean.getTypeId());
            values.put("content", bean.getContent());
            values.put("ext", bean.getExt());
            values.put("sendId", bean.getSendId());
            values.put("receiveId", bean.getReceiveId());
            values.put("nickName", bean.getNickName());
            values.put("avatar", bean.getAvatar());
            values.put("sendState", bean.getSendState());
            values.put("sendTime", bean.getSendTime());
            // CONFLICT_REPLACE deletes the row with the same msgId and inserts this one, so every
            // column comes from the bean, nulls included.
            getWritableDatabase().insertWithOnConflict("message", null, values, SQLiteDatabase.CONFLICT_REPLACE);
        }

        /** The messages between the two users, oldest first. */
        public List<MessageBean> getChat(String uid, String otherUid) {
            // Both directions of the pair match. The args (uid, otherUid, otherUid, uid) fill the
            // two clauses in order, so getChat(A, B) returns a message from A to B and one from B
            // to A alike.
            return query("SELECT " + MESSAGE_COLUMNS + " FROM message WHERE (sendId = ? AND receiveId = ?)"
                    + " OR (sendId = ? AND receiveId = ?) ORDER BY sendTime", uid, otherUid, otherUid, uid);
        }

        /** The messages of a type that sendId sent to receiveId. */
        public List<MessageBean> getSent(String typeId, String sendId, String receiveId) {
            return query("SELECT " + MESSAGE_COLUMNS + " FROM message WHERE typeId = ? AND sendId = ? AND receiveId = ?",
                    typeId, sendId, receiveId);
        }

        public void delete(String msgId) {
            // Deleting a msgId that is not stored removes nothing.
            getWritableDatabase().delete("message", "msgId = ?", new String[]{msgId});
        }

        private List<MessageBean> query(String sql, String... args) {
            List<MessageBean> list = new ArrayList<>();
            // The cursor is closed in finally, so it is released even if a getter throws. An empty
            // result gives an empty list, never null.
            Cursor cursor = getReadableDatabase().rawQuery(sql, args);
            try {
                while (cursor.moveToNext()) {
                    MessageBean bean = new MessageBean();
                    bean.setMsgId(cursor.getString(0));
                    bean.setTypeId(cursor.getString(1));
                    bean.setContent(cursor.getString(2));
                    bean.setExt(cursor.getString(3));
                    bean.setSendId(cursor.getString(4));
                    bean.setReceiveId(cursor.getString(5));
                    bean.setNickName(cursor.getString(6));
                    bean.setAvatar(cursor.getString(7));
                    bean.setSendState(cursor.getInt(8));
                    bean.setSendTime(cursor.getLong(9));
                    list.add(bean);
                }
            } finally {
                cursor.close();
            }
            return list;
        }
    }

    /** The official notices: rewards the user can claim. */
    public class NoticeDao {

        /** The notices of the user in the status ("0" open, "1" claimed). */
        public List<NoticeBean> getNotices(String userId, String status) {
            List<NoticeBean> list = new ArrayList<>();
            // The three columns match the order of the NoticeBean constructor. The status filter
            // compares text, so status must be passed as "0" or "1".
            Cursor cursor = getReadableDatabase().rawQuery(
                    "SELECT id, type, content FROM notice WHERE userId = ? AND status = ?", new String[]{userId, status});
            try {
                while (cursor.moveToNext()) {
                    list.add(new NoticeBean(cursor.getString(0), cursor.getInt(1), cursor.getString(2)));
                }
            } finally {
                cursor.close();
            }
            return list;
        }

        /** Stores a notice of the user; a stored notice with its id keeps its status. */
        public void save(String userId, NoticeBean notice) {
            ContentValues values = new ContentValues();
            values.put("id", notice.getId());
            values.put("userId", userId);
            values.put("type", notice.getType());
            values.put("content", notice.getContent());
            // Every new notice starts open. With CONFLICT_IGNORE, a notice whose id is already
            // stored keeps its whole row, content and user included, and this call changes
            // nothing.
            values.put("status", "0");
            getWritableDatabase().insertWithOnConflict("notice", null, values, SQLiteDatabase.CONFLICT_IGNORE);
        }

        public void setStatus(String id, String status) {
            ContentValues values = new ContentValues();
            values.put("status", status);
            // An id with no row updates zero rows and raises no error.
            getWritableDatabase().update("notice", values, "id = ?", new String[]{id});
        }
    }
}
