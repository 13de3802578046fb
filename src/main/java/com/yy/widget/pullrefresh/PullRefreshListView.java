/*
 * Turns touch and scroll events into two listener calls. onTouchEvent notes where a press began
 * and, on release at the top of the list after a long enough downward drag, asks for a refresh.
 * onScroll asks for more rows once per row count when the last row shows while load-more is on,
 * and setPullLoadEnable adds or removes the footer spinner.
 */
package com.yy.widget.pullrefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.yy.util.DisplayUtil;

/**
 * A ListView that asks its listener to refresh when pulled down from the top, and to load more
 * when its last row (a spinner while loading more is on) comes into view.
 */
public class PullRefreshListView extends ListView implements AbsListView.OnScrollListener {

    public interface IXListViewListener {
        void onRefresh();

        void onLoadMore();
    }

    private static final int PULL_DISTANCE_DP = 80;

    private IXListViewListener listener;
    private boolean pullRefreshEnable = true;
    private boolean pullLoadEnable;
    /** Row count when load-more was last asked, so that each new page may ask once more. */
    private int askedAtCount = -1;
    private ProgressBar footer;
    /**
     * -1 means no press is being tracked, so a release without a seen press never refreshes.
     */
    private float downY = -1;

    public PullRefreshListView(Context context) {
        super(context);
        setOnScrollListener(this);
    }

    public PullRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnScrollListener(this);
    }

    public void setXListViewListener(IXListViewListener listener) {
        this.listener = listener;
    }

    public void setPullRefreshEnable(boolean enable) {
        pullRefreshEnable = enable;
    }

    public void setPullLoadEnable(boolean enable) {
        // Returning early keeps the footer from being added twice.
        if (enable == pullLoadEnable) {
            return;
        }
        pullLoadEnable = enable;
        if (enable) {
            footer = new ProgressBar(getContext());
            // The footer carries no data and cannot be selected.
            addFooterView(footer, null, false);
        } else {
            removeFooterView(footer);
            footer = null;
        }
        askedAtCount = -1;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_UP:
                boolean atTop = getFirstVisiblePosition() == 0 && (getChildCount() == 0 || getChildAt(0).getTop() >= 0);
                // At density 2.0 the threshold is 160 px: a press at y 100 released at y 300 moves
                // 200 px and refreshes.
                if (pullRefreshEnable && listener != null && downY >= 0 && atTop
                        && ev.getY() - downY > DisplayUtil.dip2px(PULL_DISTANCE_DP)) {
                    listener.onRefresh();
                }
                downY = -1;
                break;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        boolean footerShown = pullLoadEnable && totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount;
        // A new page raises the row count, so the next time the end shows the listener is asked
        // again; the same count never asks twice in a row.
        if (footerShown && totalItemCount != askedAtCount && listener != null) {
            askedAtCount = totalItemCount;
            listener.onLoadMore();
        } else if (!footerShown) {
            // Scrolling away from the end lets it ask again on return, even with the same count.
            askedAtCount = -1;
        }
    }
}
