package com.yy.leopard.widget.viewpager;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yy.leopard.R;

/**
 * Tabs for a support ViewPager: one tab per page titled by the adapter, a bar under the selected
 * tab that follows the paging, and red dots on the tabs marked for them. A click on a tab
 * selects its page.
 */
public class PagerSlidingTabSupStrip extends LinearLayout {

    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private int currentPosition;
    private float currentOffset;
    private boolean showRedDots;
    private boolean[] redDotStates;

    public PagerSlidingTabSupStrip(Context context) {
        this(context, null);
    }

    public PagerSlidingTabSupStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setWillNotDraw(false);
        density = getResources().getDisplayMetrics().density;
        indicatorPaint.setColor(getResources().getColor(R.color.binding_accent));
        dotPaint.setColor(getResources().getColor(R.color.binding_dot));
    }

    /** Builds the tabs from the pager's adapter and follows the pager from now on. */
    public void setViewPager(final ViewPager pager) {
        removeAllViews();
        PagerAdapter adapter = pager.getAdapter();
        int count = adapter == null ? 0 : adapter.getCount();
        int padding = (int) (12 * density);
        for (int i = 0; i < count; i++) {
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setTextSize(16);
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(padding, 0, padding, 0);
            final int position = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    pager.setCurrentItem(position);
                }
            });
            addView(tab, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                currentPosition = position;
                currentOffset = positionOffset;
                invalidate();
            }

            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });
        currentPosition = pager.getCurrentItem();
        currentOffset = 0;
        selectTab(currentPosition);
    }

    /** Marks which tabs get a red dot; no tab gets one while show is false. */
    public void setRedDotStates(boolean show, boolean[] states) {
        showRedDots = show;
        redDotStates = states;
    }

    /** Redraws the red dots after setRedDotStates. */
    public void refreshRedDots() {
        invalidate();
    }

    private void selectTab(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTypeface(null, i == position ? Typeface.BOLD : Typeface.NORMAL);
        }
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (currentPosition >= getChildCount()) {
            return;
        }
        View tab = getChildAt(currentPosition);
        float left = tab.getLeft();
        float right = tab.getRight();
        // While paging, the bar slides toward the next tab by the paged fraction.
        if (currentOffset > 0 && currentPosition + 1 < getChildCount()) {
            View next = getChildAt(currentPosition + 1);
            left += (next.getLeft() - left) * currentOffset;
            right += (next.getRight() - right) * currentOffset;
        }
        float barHeight = 3 * density;
        canvas.drawRect(left, getHeight() - barHeight, right, getHeight(), indicatorPaint);
        if (!showRedDots || redDotStates == null) {
            return;
        }
        float radius = 3 * density;
        for (int i = 0; i < Math.min(redDotStates.length, getChildCount()); i++) {
            if (redDotStates[i]) {
                View dotTab = getChildAt(i);
                canvas.drawCircle(dotTab.getRight() - 2 * radius, dotTab.getTop() + 4 * radius, radius, dotPaint);
            }
        }
    }
}
