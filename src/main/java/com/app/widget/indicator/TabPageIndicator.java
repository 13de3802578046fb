/*
 * Builds a horizontal row of equal-width tabs from a ViewPager's adapter and keeps it in step by
 * registering itself as the pager's page listener: onPageSelected marks the matching tab, and
 * every page callback is passed on to the listener set with setOnPageChangeListener. Each tab is a
 * LinearLayout whose child 0 is the title and child 1 the badge; select and badge rely on that
 * order. The badge methods ignore indexes with no tab, so they only take effect after setViewPager
 * has built the tabs.
 */
package com.app.widget.indicator;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yy.util.DisplayUtil;

/**
 * The tab row of a ViewPager: one tab per page, titled by the adapter's page titles, each with a
 * badge (a number, or a drawable alone) beside the title. Tapping a tab shows its page.
 */
public class TabPageIndicator extends LinearLayout implements ViewPager.OnPageChangeListener {

    /**
     * Read by the tab click handlers, so tabs switch the pager most recently given to
     * setViewPager.
     */
    private ViewPager pager;
    private ViewPager.OnPageChangeListener listener;

    public TabPageIndicator(Context context) {
        this(context, null);
    }

    public TabPageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setViewPager(ViewPager viewPager) {
        // Only a different pager clears the tabs and registers this listener; calling again with
        // the same pager keeps the existing tabs.
        if (pager != viewPager) {
            pager = viewPager;
            viewPager.addOnPageChangeListener(this);
            removeAllViews();
        }
        // A pager with no adapter counts as 0 pages and gets no tabs.
        int count = viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getCount();
        // Starts at the current tab count: with 3 tabs and 5 pages only tabs 3 and 4 are added,
        // existing titles are not redrawn, and tabs beyond the page count stay.
        for (int i = getChildCount(); i < count; i++) {
            addTab(i, viewPager.getAdapter().getPageTitle(i));
        }
        select(viewPager.getCurrentItem());
    }

    public void setViewPager(ViewPager viewPager, int index) {
        setViewPager(viewPager);
        // The explicit select covers the case where no page-selected callback arrives, such as an
        // index equal to the current item.
        viewPager.setCurrentItem(index);
        select(index);
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.listener = listener;
    }

    /**
     * index is final so the click handler below can capture it and switch to that page.
     */
    private void addTab(final int index, CharSequence title) {
        LinearLayout tab = new LinearLayout(getContext());
        tab.setGravity(Gravity.CENTER);
        int pad = DisplayUtil.dip2px(10);
        tab.setPadding(pad, pad, pad, pad);
        TextView text = new TextView(getContext());
        text.setText(title);
        text.setTextSize(15);
        tab.addView(text);
        TextView badge = new TextView(getContext());
        badge.setTextSize(10);
        badge.setTextColor(0xFFFFFFFF);
        badge.setGravity(Gravity.CENTER);
        // Hidden until one of the show methods makes it visible.
        badge.setVisibility(GONE);
        tab.addView(badge);
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                pager.setCurrentItem(index);
            }
        });
        // Width 0 with weight 1 gives every tab an equal share of the row.
        addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    }

    private void select(int index) {
        for (int i = 0; i < getChildCount(); i++) {
            View tab = getChildAt(i);
            // setSelected lets state-based backgrounds react, and the title of the selected tab
            // alone turns bold.
            tab.setSelected(i == index);
            ((TextView) ((LinearLayout) tab).getChildAt(0)).setTypeface(null, i == index ? Typeface.BOLD : Typeface.NORMAL);
        }
    }

    /** The badge of a tab; null when the tab does not exist (yet). */
    private TextView badge(int index) {
        // Returns null for a negative index or one past the last tab, which the show methods treat
        // as "do nothing".
        return index >= 0 && index < getChildCount() ? (TextView) ((LinearLayout) getChildAt(index)).getChildAt(1) : null;
    }

    /** Shows the count on the drawable beside the tab's title; 0 or less hides it. */
    public void showTabMsgCountView(int index, int count, int drawable) {
        TextView badge = badge(index);
        if (badge != null) {
            // Counts above 99 are capped in the text: 150 shows "99+", 7 shows "7".
            badge.setText(count > 99 ? "99+" : String.valueOf(count));
            badge.setBackgroundResource(drawable);
            // With count 0 or less the text and background are still set, but the badge is hidden.
            badge.setVisibility(count > 0 ? VISIBLE : GONE);
        }
    }

    /** Shows the drawable alone beside the tab's title while count is above 0. */
    public void showTabMsgView(int index, int count, int drawable) {
        TextView badge = badge(index);
        if (badge != null) {
            // Text cleared so the badge shows the drawable alone.
            badge.setText(null);
            badge.setBackgroundResource(drawable);
            badge.setVisibility(count > 0 ? VISIBLE : GONE);
        }
    }

    /** Shows the drawable beside the tab's title as a dot. */
    public void showTabRedDotView(int index, int drawable) {
        // A fixed count of 1 makes the badge visible.
        showTabMsgView(index, 1, drawable);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Forwarded unchanged; the indicator itself acts only on onPageSelected.
        if (listener != null) {
            listener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        // The tabs are updated before the caller's listener hears of the new page.
        select(position);
        if (listener != null) {
            listener.onPageSelected(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (listener != null) {
            listener.onPageScrollStateChanged(state);
        }
    }
}
