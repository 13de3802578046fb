package com.yy.leopard.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * Title bar of a screen, with a back button on the left.
 */
public class NavigationBar extends LinearLayout {

    private ImageView leftButton;

    public NavigationBar(Context context) {
        super(context);
        initViews(context);
    }

    public NavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    private void initViews(Context context) {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int size = (int) (48 * getResources().getDisplayMetrics().density);
        leftButton = new ImageView(context);
        addView(leftButton, new LayoutParams(size, size));
    }

    /** Sets what the back button on the left does. */
    public void setLeftClickListener(OnClickListener listener) {
        leftButton.setOnClickListener(listener);
    }
}
