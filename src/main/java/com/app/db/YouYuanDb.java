/*
 * Keeps the app's local SQLite data in five tables and serves it in two ways. The async members
 * queue jobs on one worker thread, so the jobs run one at a time in the order they were submitted,
 * and each job posts its result to the main thread. The record and task-state members query on the
 * caller's thread and return directly. Tweets and mailbox rows are stored as Gson JSON of the
 * model object; the other tables use plain columns keyed by uid, and saving to a keyed table
 * replaces any earlier row for that uid.
 */
package com.app.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Handler;
import android.os.Looper;

import com.app.YYApplication;
import com.app.model.CommissionedRecord;
import com.app.model.InvitationRecord;
import com.app.model.MsgBox;
import com.app.model.Tweet;
import com.app.model.User;
import com.app.model.db.DBTask;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The app's local store (SQLite): news of the nearby poll, mailbox rows, the daily invitation
 * records and the user's task state. Callbacks of the async members arrive on the main thread.
 */
public class YouYuanDb extends SQLiteOpenHelper {

    /**
     * Receives a query result on the main thread; the async getters post to it without a null
     * check, so a callback must be supplied.
     */
    public interface IGetDBCallBack<T> {
        void callBack(T result);
    }

    /**
     * Optional listener: null skips the post; otherwise it runs on the main thread after the batch
     * is committed.
     */
    public interface ISaveOkListener {
        void onSaveOk();
    }

    /**
     * Gets the number of mailbox rows the update changed, on the main thread; the count is 0 when
     * none matched.
     */
    public interface IFilterOkListener {
        void onFilterOk(int filterCount);
    }

    private static final String COMMISSIONED = "db_commissioned_record";
    private static final String INVITATION = "db_invitation_record";
    /**
     * Shared store; it is only replaced inside the synchronized getInstance(Context).
     */
    private static YouYuanDb instance;

    /**
     * Always an application context; getInstance compares it by reference to decide whether to
     * reuse this store.
     */
    private final Context context;
    /**
     * One Gson is shared by the worker thread and by synchronous callers; Gson instances may be
     * used from several threads.
     */
    private final Gson gson = new Gson();
    /**
     * One thread runs every async job, so a save queued before a read finishes before that read
     * starts.
     */
    private final ExecutorService worker = Executors.newSingleThreadExecutor();
    private final Handler main = new Handler(Looper.getMainLooper());

    private YouYuanDb(Context context) {
        // Uses file youyuan.db at schema version 1; SQLiteOpenHelper calls onCreate only when that
        // database does not yet exist.
        super(context, "youyuan.db", null, 1);
        this.context = context;
    }

    public static YouYuanDb getInstance() {
        return getInstance(YYApplication.getInstance());
    }

    /** One store per application; a new application (a new run) opens its own. */
    public static synchronized YouYuanDb getInstance(Context context) {
        // Reducing any activity or service context to its application context maps them all to one
        // store.
        Context app = context.getApplicationContext();
        if (instance == null || instance.context != app) {
            instance = new YouYuanDb(app);
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // _id grows with each insert, which gives getTweetList its newest-first order; isRead
        // starts at 0, so saved tweets count as unread.
        db.execSQL("CREATE TABLE tweet (_id INTEGER PRIMARY KEY AUTOINCREMENT, conditionType INTEGER, isRead INTEGER DEFAULT 0, json TEXT)");
        db.execSQL("CREATE TABLE msg_box (id TEXT PRIMARY KEY, uid TEXT, type INTEGER, isRead INTEGER, time TEXT, json TEXT)");
        db.execSQL("CREATE TABLE " + COMMISSIONED + " (uid TEXT PRIMARY KEY, commissionedTime TEXT, commissionedCount INTEGER, invitationId TEXT)");
        db.execSQL("CREATE TABLE " + INVITATION + " (uid TEXT PRIMARY KEY, releaseTime TEXT, releaseCount INTEGER)");
        db.execSQL("CREATE TABLE task_state (uid TEXT PRIMARY KEY, sayHelloRecommendData TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Hands result to cb later on the main thread, after the worker job that called this has
     * returned.
     */
    private <T> void post(final IGetDBCallBack<T> cb, final T result) {
        main.post(new Runnable() {
            @Override
            public void run() {
                cb.callBack(result);
            }
        });
    }

    /**
     * Returns the first column of the first row, or 0 when there is no row; a COUNT(*) query
     * always yields one row.
     */
    private int count(String sql, String... args) {
        Cursor c = getReadableDatabase().rawQuery(sql, args);
        try {
            return c.moveToFirst() ? c.getInt(0) : 0;
        } finally {
            c.close();
        }
    }

    /** Stores the fetched news as unread under the search condition they were fetched for. */
    public void saveTweetListAsync(final List<Tweet> tweets, final int conditionType, final ISaveOkListener listener) {
        worker.execute(new Runnable() {
            @Override
            public void run() {
                // One transaction commits the whole batch at once; an exception before
                // setTransactionSuccessful makes endTransaction roll the batch back and skips the
                // listener.
                SQLiteDatabase db = getWritableDatabase();
                db.beginTransaction();
                try {
                    for (Tweet tweet : tweets) {
                        ContentValues values = new ContentValues();
                        values.put("conditionType", conditionType);
                        values.put("json", gson.toJson(tweet));
                        db.insert("tweet", null, values);
                    }
                    db.setTransactionSuccessful();
                } finally {
                    db.endTransaction();
                }
                // Runs only after endTransaction, so reads queued from the listener see the new
                // rows; an empty list still reaches it.
                if (listener != null) {
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onSaveOk();
                        }
                    });
                }
            }
        });
    }

    /** The news stored under the condition, newest first. */
    public void getTweetList(final int conditionType, final IGetDBCallBack<List<Tweet>> cb) {
        worker.execute(new Runnable() {
            @Override
            public void run() {
                List<Tweet> tweets = new ArrayList<>();
                // The condition is bound as a string but still matches the INTEGER column, because
                // SQLite gives it the column's numeric affinity. Example: saving [a, b] gives b
                // the higher _id, so the list comes back as b, a.
                Cursor c = getReadableDatabase().rawQuery("SELECT json FROM tweet WHERE conditionType = ? ORDER BY _id DESC",
                        new String[]{String.valueOf(conditionType)});
                try {
                    while (c.moveToNext()) {
                        tweets.add(gson.fromJson(c.getString(0), Tweet.class));
                    }
                } finally {
                    c.close();
                }
                // When no rows match, the callback gets an empty list, not null.
                post(cb, tweets);
            }
        });
    }

    /** The number of unread news stored under the condition. */
    public void getAllUnreadTweetCount(final int conditionType, final IGetDBCallBack<Integer> cb) {
        worker.execute(new Runnable() {
            @Override
            public void run() {
                // Example: three tweets saved under condition 2 give 3 for condition 2 and 0 for
                // any other condition.
                post(cb, count("SELECT COUNT(*) FROM tweet WHERE isRead = 0 AND conditionType = ?", String.valueOf(conditionType)));
            }
        });
    }

    /** The number of unread mailbox rows. */
    public void getAllUnreadMsgBoxCount(final IGetDBCallBack<Integer> cb) {
        worker.execute(new Runnable() {
            @Override
            public void run() {
                post(cb, count("SELECT COUNT(*) FROM msg_box WHERE isRead = 0"));
            }
        });
    }

    /** Marks the unread mailbox rows of one kind read; the listener gets how many changed. */
    public void filterUnreadMsgBox(final int type, final IFilterOkListener listener) {
        worker.execute(new Runnable() {
            @Override
            public void run() {
                ContentValues values = new ContentValues();
                values.put("isRead", 1);
                // update returns the number of rows it changed; rows that are already read fail
                // the isRead = 0 clause, so a repeat call reports 0.
                final int changed = getWritableDatabase().update("msg_box", values, "isRead = 0 AND type = ?", new String[]{String.valueOf(type)});
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        // Called without a null check, so callers must pass a listener.
                        listener.onFilterOk(changed);
                    }
                });
            }
        });
    }

    /** The newest row of the system account (uid "1"), or null. */
    public MsgBox getMsgAdmin() {
        // Runs on the caller's thread. Rows are ordered by the time column compared as text, and
        // only the first row is decoded; returns null when there is none.
        Cursor c = getReadableDatabase().rawQuery("SELECT json FROM msg_box WHERE uid = ? ORDER BY time DESC LIMIT 1", new String[]{"1"});
        try {
            return c.moveToFirst() ? gson.fromJson(c.getString(0), MsgBox.class) : null;
        } finally {
            c.close();
        }
    }

    /**
     * Synchronous lookup by uid; returns null when that uid has no row.
     */
    public CommissionedRecord getCommissionedRecord(String uid) {
        Cursor c = getReadableDatabase().query(COMMISSIONED, new String[]{"commissionedTime", "commissionedCount", "invitationId"}, "uid = ?", new String[]{uid}, null, null, null);
        try {
            return c.moveToFirst() ? new CommissionedRecord(uid, c.getString(0), c.getInt(1), c.getString(2)) : null;
        } finally {
            c.close();
        }
    }

    public void saveCommissionedRecord(CommissionedRecord record) {
        ContentValues values = new ContentValues();
        values.put("uid", record.getUid());
        values.put("commissionedTime", record.getCommissionedTime());
        values.put("commissionedCount", record.getCommissionedCount());
        values.put("invitationId", record.getInvitationId());
        // CONFLICT_REPLACE deletes any row with the same uid before inserting this one, so the
        // record is replaced whole, not merged.
        getWritableDatabase().insertWithOnConflict(COMMISSIONED, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public InvitationRecord getInvitationRecord(String uid) {
        Cursor c = getReadableDatabase().query(INVITATION, new String[]{"releaseTime", "releaseCount"}, "uid = ?", new String[]{uid}, null, null, null);
        try {
            // InvitationRecord takes uid as its last argument, unlike CommissionedRecord, so the
            // constructor argument order differs between the two.
            return c.moveToFirst() ? new InvitationRecord(c.getString(0), c.getInt(1), uid) : null;
        } finally {
            c.close();
        }
    }

    public void saveInvitationRecord(InvitationRecord record) {
        ContentValues values = new ContentValues();
        values.put("uid", record.getUid());
        values.put("releaseTime", record.getReleaseTime());
        values.put("releaseCount", record.getReleaseCount());
        getWritableDatabase().insertWithOnConflict(INVITATION, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /**
     * Supplies the task-state key: the current user's id, or a fixed fallback when nobody is
     * signed in, so all signed-out calls share one row.
     */
    private static String userId() {
        User user = YYApplication.getInstance().getCurrentUser();
        return user == null ? "" : user.getId();
    }

    /** The signed-in user's task state; an empty one when none is stored yet. */
    public DBTask getTaskState() {
        // Always returns an object; sayHelloRecommendData keeps DBTask's default when the user has
        // no row.
        DBTask task = new DBTask();
        Cursor c = getReadableDatabase().query("task_state", new String[]{"sayHelloRecommendData"}, "uid = ?", new String[]{userId()}, null, null, null);
        try {
            if (c.moveToFirst()) {
                task.setSayHelloRecommendData(c.getString(0));
            }
        } finally {
            c.close();
        }
        return task;
    }

    public void saveTaskState(DBTask task) {
        ContentValues values = new ContentValues();
        values.put("uid", userId());
        values.put("sayHelloRecommendData", task.getSayHelloRecommendData());
        // Replaces the user's whole row; the key comes from userId(), not from task.
        getWritableDatabase().insertWithOnConflict("task_state", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }
}
