package com.app.ui.fragment;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.yy.ui.fragment.MyFragment;

/**
 * The "news" page of the list mode. The posts themselves (their rows, banner and pictures) belong
 * to the news screens, which this tree does not hold; the page keeps the list the tab scrolls.
 */
public class NewThingFragment extends MyFragment {

    private ListView listView;

    /** The pager sits below the top bar in this layout, so the list needs no offset for it. */
    public void setNewThingFragment(LinearLayout topView, TextView title, ViewPager pager, int height) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        listView = new ListView(getActivity());
        return listView;
    }

    @Override
    protected void onVisible(boolean isInit) {
    }

    /** Shows the newest posts: the top of the list. */
    public void autoUpdateTweet() {
        listTopAction();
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
