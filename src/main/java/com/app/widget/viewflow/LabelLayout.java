/*
 * Lays out a horizontal row of small tags, each a single-line label with white text on a colored
 * background. bindItems replaces any previous tags with one per string. Colors come from a fixed
 * palette of five that is reshuffled on each bind.
 */
package com.app.widget.viewflow;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.util.DrawableUtils;
import com.yy.util.BaseTools;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LabelLayout extends LinearLayout {

    /**
     * The palette is filled once in init, and bindItems shuffles it in place, so its order changes
     * from one bind to the next.
     */
    private List<Integer> colors = new ArrayList<>();

    public LabelLayout(Context context) {
        super(context);
        init();
    }

    public LabelLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setOrientation(LinearLayout.HORIZONTAL);

        colors.add(Color.parseColor("#F281AC"));
        colors.add(Color.parseColor("#F2BB81"));
        colors.add(Color.parseColor("#81AEF2"));
        colors.add(Color.parseColor("#DE81F2"));
        colors.add(Color.parseColor("#32CD32"));

    }

    /**
     * Builds one centered tag with 2.5dp margins and no background; the caller sets its text and
     * background.
     */
    public TextView createItem() {
        TextView tv = new TextView(getContext());
        tv.setPadding(BaseTools.dp2px(12),BaseTools.dp2px(3),BaseTools.dp2px(12),BaseTools.dp2px(3));
        tv.setGravity(Gravity.CENTER);
        tv.setTextColor(Color.WHITE);
        tv.setSingleLine();
        tv.setEllipsize(TextUtils.TruncateAt.END);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP,11);

        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;

        int m = BaseTools.dp2px(2.5f);
        params.setMargins( m, m, m, m);
        tv.setLayoutParams(params);
        return tv;
    }

    /**
     * Null or empty input just leaves the row cleared.
     */
    public void bindItems(List<String> items) {
        removeAllViews();
        if (items == null || items.isEmpty()){
            return;
        }
        Collections.shuffle(colors);

        for (int i = 0; i < items.size(); i++) {
            TextView item = createItem();
            item.setText(items.get(i));
            // Colors cycle once the items outnumber the palette: with seven items, the sixth and
            // seventh reuse the first and second shuffled colors.
            int color = colors.get(i % colors.size());
            // The same color goes in both color arguments, with a 3dp size argument.
            item.setBackgroundDrawable(DrawableUtils.createDrawable(color, color, BaseTools.dp2px(3)));
            addView(item);
        }
    }
}
