package com.app.ui.fragment;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.app.db.YouYuanDb;
import com.app.model.Tweet;
import com.app.util.cache.YYPreferences;
import com.yy.ui.fragment.MyFragment;

import java.util.List;

/**
 * The "news" page of the list mode: the posts that the nearby poll stored, newest first, one plain
 * row each. The post screens (pictures, banner, comments) are not in this tree.
 */
public class NewThingFragment extends MyFragment {

    private ListView listView;
    private ArrayAdapter<String> adapter;

    /** The pager sits below the top bar in this layout, so the list needs no offset for it. */
    public void setNewThingFragment(LinearLayout topView, TextView title, ViewPager pager, int height) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        listView = new ListView(getActivity());
        adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1);
        listView.setAdapter(adapter);
        return listView;
    }

    @Override
    protected void onVisible(boolean isInit) {
        autoUpdateTweet();
    }

    /** Lists the stored posts again and shows the newest: the top of the list. */
    public void autoUpdateTweet() {
        if (adapter == null) {
            return;
        }
        YouYuanDb.getInstance().getTweetList(YYPreferences.getInstance().getConditionType(), new YouYuanDb.IGetDBCallBack<List<Tweet>>() {
            @Override
            public void callBack(List<Tweet> tweets) {
                adapter.clear();
                for (Tweet tweet : tweets) {
                    String name = tweet.getUserBase() == null ? "" : tweet.getUserBase().getNickName();
                    adapter.add(name + "：" + tweet.getContent() + "\n" + tweet.getTime());
                }
                listTopAction();
            }
        });
    }

    public void listTopAction() {
        if (listView != null) {
            listView.setSelection(0);
        }
    }

    /** The page has no rotating banner of its own. */
    public void startAutoScroll() {
    }

    public void stopAutoScroll() {
    }

    /** The page keeps no pictures of its own. */
    public void clearImageCache() {
    }
}
