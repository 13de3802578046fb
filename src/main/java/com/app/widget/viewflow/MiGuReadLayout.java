/*
 * Builds in code a single clickable row: a white 60dp bar with a left title and a right arrow,
 * followed by a 0.5dp grey divider. The row stays hidden until bind gets both a title and a URL. A
 * tap then asks the host activity to open that URL in its web view screen, so the context must be
 * a YYBaseActivity.
 */
package com.app.widget.viewflow;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.R;
import com.app.ui.YYBaseActivity;
import com.yy.util.BaseTools;

/**
 * 咪咕阅读模块
 */
public class MiGuReadLayout extends LinearLayout {
    /**
     * Clickable bar holding the title and the arrow; bind attaches the listener here, not on the
     * whole layout, so the divider is not clickable.
     */
    private RelativeLayout layout;
    /**
     * Title text; its initial text is replaced by every successful bind.
     */
    private TextView content;

    public MiGuReadLayout(Context context) {
        super(context);
        initViews();
    }

    public MiGuReadLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    /**
     * May be called repeatedly: each call either hides the row or resets its title and replaces
     * the click listener with one for the new URL.
     */
    public void bind(final String title, final String clickUrl) {
        // Either value missing hides the whole row, divider included, and leaves the earlier
        // listener in place.
        if (TextUtils.isEmpty(title) || TextUtils.isEmpty(clickUrl)) {
            setVisibility(GONE);
            return;
        } else {
            setVisibility(VISIBLE);
        }
        content.setText(title);
        layout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ((YYBaseActivity) getContext()).showWebViewActivity(clickUrl, title);
            }
        });
    }


    private void initViews() {
        setOrientation(VERTICAL);
        // Hidden from the start so an unbound row takes no space.
        setVisibility(GONE);
        layout = new RelativeLayout(getContext());
        layout.setBackgroundColor(Color.WHITE);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams
                (LinearLayout.LayoutParams.MATCH_PARENT, BaseTools.dp2px(60));
        layout.setLayoutParams(params);

        content = new TextView(getContext());
        content.setText("咪咕有缘悦读会");
        content.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        content.setTextColor(Color.parseColor("#FF7F00"));
        RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Left edge plus vertical centre keeps the title centred in the 60dp bar with a 15dp
        // inset.
        params1.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        params1.addRule(RelativeLayout.CENTER_VERTICAL);
        params1.leftMargin = BaseTools.dp2px(15);
        content.setLayoutParams(params1);
        layout.addView(content);

        ImageView arrow = new ImageView(getContext());
        arrow.setImageResource(R.drawable.arrow_next);
        RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // The arrow mirrors the title on the right edge with a 12dp inset.
        params2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        params2.addRule(RelativeLayout.CENTER_VERTICAL);
        params2.rightMargin = BaseTools.dp2px(12);
        arrow.setLayoutParams(params2);
        layout.addView(arrow);

        View bottom = new View(getContext());
        bottom.setBackgroundColor(Color.parseColor("#DCDCDC"));
        LinearLayout.LayoutParams params3 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, BaseTools.dp2px(0.5f));
        bottom.setLayoutParams(params3);
        // Adding order sets the vertical order: bar first, divider below it.
        addView(layout);
        addView(bottom);
    }
}
