/*
 * Mirrors the server's letter list into the local msg_box table and always draws the list from
 * that table. A server answer replaces every stored row in one transaction, then onRefreshData
 * reads the rows back, newest first. A failed request redraws from what is already stored. The
 * greeting count of the last answer feeds the adapter's greetings row, and the unread total goes
 * out on the bus after each redraw. The recommended users form a footer that showRecommend
 * rebuilds whenever the list is set or cleared.
 */
package com.app.ui.fragment;

import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.R;
import com.app.api.InterfaceUrlConstants;
import com.app.api.RequestManager;
import com.app.db.YouYuanDb;
import com.app.event.UpdateMsgCountEvent;
import com.app.model.MsgBox;
import com.app.model.Search;
import com.app.model.UserBase;
import com.app.model.response.GetMsgBoxListResponse;
import com.app.ui.activity.MemberSpaceActivity;
import com.app.ui.adapter.PersonalLetterListAdapter;
import com.app.util.EventBusHelper;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.yy.ui.fragment.MyFragment;
import com.yy.util.DisplayUtil;
import com.yy.util.net.NewHttpResponeCallBack;
import com.yy.widget.pullrefresh.PullRefreshListView;

import java.util.ArrayList;

/**
 * The letters tab of the mailbox: the greetings row, then the letters the server holds for the user,
 * kept in the local store (whose read marks "ignore all unread" changes), and under them the users
 * recommended to write to. The unread count goes out as {@link UpdateMsgCountEvent}.
 */
public class PersonalLetterListFragment extends MyFragment implements NewHttpResponeCallBack,
        PullRefreshListView.IXListViewListener {

    /**
     * Writes each MsgBox into the json column and reads it back in onRefreshData, so both
     * directions use the same field names.
     */
    private final Gson gson = new Gson();
    private PullRefreshListView listView;
    private PersonalLetterListAdapter adapter;
    private LinearLayout recommendView;
    private ArrayList<Search> recommendList;
    /**
     * Greeting count of the last server answer; it is 0 until one arrives and is kept across later
     * local redraws.
     */
    private int sayHelloMsgCount;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        listView = new PullRefreshListView(getActivity());
        listView.setXListViewListener(this);
        recommendView = new LinearLayout(getActivity());
        recommendView.setOrientation(LinearLayout.VERTICAL);
        // Added before setAdapter, which older ListView versions require for footers; passed as
        // not selectable, so only the footer's own rows react to taps.
        listView.addFooterView(recommendView, null, false);
        adapter = new PersonalLetterListAdapter();
        listView.setAdapter(adapter);
        // Shows a list that was set before the view existed, when showRecommend returned early.
        showRecommend();
        return listView;
    }

    @Override
    protected void onVisible(boolean isInit) {
        if (isInit) {
            refreshData();
        }
    }

    /** Fetches the letters from the server. */
    public void refreshData() {
        RequestManager.getInstance().request(InterfaceUrlConstants.URL_GETMSGBOXLIST, GetMsgBoxListResponse.class, this);
    }

    /**
     * true asks the server, whose answer rewrites the store; false only redraws from the store,
     * with no network.
     */
    public void onRefresh(boolean fromServer) {
        if (fromServer) {
            refreshData();
        } else {
            onRefreshData();
        }
    }

    @Override
    public void onRefresh() {
        refreshData();
    }

    /**
     * Nothing is fetched on load-more; each refresh requests the whole list.
     */
    @Override
    public void onLoadMore() {
    }

    /** Shows the letters of the local store again and announces the unread count. */
    public void onRefreshData() {
        if (adapter == null) {
            return;
        }
        ArrayList<MsgBox> list = new ArrayList<MsgBox>();
        // The json column holds each box as the server sent it, while the isRead column may since
        // have been changed in the store; copying the column value into the object before parsing
        // lets the stored read mark win.
        Cursor c = YouYuanDb.getInstance().getReadableDatabase().rawQuery("SELECT json, isRead FROM msg_box ORDER BY time DESC", null);
        try {
            while (c.moveToNext()) {
                JsonObject row = JsonParser.parseString(c.getString(0)).getAsJsonObject();
                row.addProperty("isRead", c.getInt(1));
                list.add(gson.fromJson(row, MsgBox.class));
            }
        } finally {
            // Closed in finally, so a row that fails to parse still releases the cursor.
            c.close();
        }
        adapter.clearData();
        adapter.setData(list);
        adapter.setDirItem(sayHelloMsgCount, 1, PersonalLetterListAdapter.DIR_NEW_THING_POSITION);
        adapter.notifyDataSetChanged();
        // The store counts the unread letters and the total is posted from its callback, after the
        // rows are already drawn.
        YouYuanDb.getInstance().getAllUnreadMsgBoxCount(new YouYuanDb.IGetDBCallBack<Integer>() {
            @Override
            public void callBack(Integer count) {
                EventBusHelper.getDefault().post(new UpdateMsgCountEvent(count));
            }
        });
    }

    public void listTopAction() {
        if (listView != null) {
            listView.setSelection(0);
        }
    }

    public void setRecommendList(ArrayList<Search> list) {
        recommendList = list;
        showRecommend();
    }

    public void clearRecommendList() {
        recommendList = null;
        showRecommend();
    }

    /** One row per recommended user under the letters; a row opens the user's profile. */
    private void showRecommend() {
        // recommendView is null until onCreateView; the list stays in recommendList and is drawn
        // there.
        if (recommendView == null) {
            return;
        }
        recommendView.removeAllViews();
        adapter.setIsRecommnet(recommendList != null && !recommendList.isEmpty());
        if (recommendList == null) {
            return;
        }
        int padding = DisplayUtil.dip2px(15);
        for (Search search : recommendList) {
            final UserBase user = search.getUserBase();
            TextView row = new TextView(getActivity());
            row.setPadding(padding, padding, padding, padding);
            row.setText(getString(R.string.letter_recommend_row, user.getNickName(), user.getAge()));
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tapped row's own user goes along as the extra userBase.
                    startActivity(new Intent(getActivity(), MemberSpaceActivity.class).putExtra("userBase", user));
                }
            });
            recommendView.addView(row);
        }
    }

    @Override
    public void onResponeStart(String apiName) {
    }

    @Override
    public void onLoading(String apiName, long count, long current) {
    }

    /** The server's letters replace the stored ones. */
    @Override
    public void onSuccess(String apiName, Object object) {
        GetMsgBoxListResponse response = (GetMsgBoxListResponse) object;
        sayHelloMsgCount = response.getSayHelloMsgCount();
        SQLiteDatabase db = YouYuanDb.getInstance().getWritableDatabase();
        // The delete and the inserts commit together; if any of them throws, endTransaction
        // without setTransactionSuccessful rolls back and the old rows stay.
        db.beginTransaction();
        try {
            // Every old row goes, so letters the server no longer returns disappear and its read
            // marks replace local ones; a null list leaves the table empty.
            db.delete("msg_box", null, null);
            if (response.getListMsgBox() != null) {
                for (MsgBox box : response.getListMsgBox()) {
                    ContentValues values = new ContentValues();
                    values.put("id", box.getId());
                    values.put("uid", box.getUid());
                    values.put("type", box.getType());
                    values.put("isRead", box.getIsRead());
                    values.put("time", box.getTime());
                    values.put("json", gson.toJson(box));
                    db.insert("msg_box", null, values);
                }
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        onRefreshData();
    }

    @Override
    public void onFailure(String apiName, Throwable error, int errorNo, String strMsg) {
        // A failed request still draws the stored letters, with the last known greeting count.
        onRefreshData();
    }
}
