package com.app.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.app.R;
import com.app.YYApplication;
import com.yy.util.DisplayUtil;

/**
 * The rows of the settings list, one per item id in display order; the items are the ids as
 * strings. Ids without a title (19 to 21) are divider rows. The update row is marked while a newer
 * version is known.
 */
public class SettingAdapter extends BaseAdapter {

    /** The item id of the update row (SettingActivity.SETTING_CHECK_UPDATE). */
    private static final int CHECK_UPDATE = 4;

    private final Context context;
    private final byte[] items;
    private final String[] titles;

    public SettingAdapter(Context context, byte[] items) {
        this.context = context;
        this.items = items;
        this.titles = context.getResources().getStringArray(R.array.setting_item_titles);
    }

    private boolean isDivider(int position) {
        return titles[items[position]].isEmpty();
    }

    @Override
    public int getCount() {
        return items.length;
    }

    @Override
    public String getItem(int position) {
        return String.valueOf(items[position]);
    }

    @Override
    public long getItemId(int position) {
        return items[position];
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return isDivider(position) ? 1 : 0;
    }

    @Override
    public boolean isEnabled(int position) {
        return !isDivider(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (isDivider(position)) {
            return convertView != null ? convertView : View.inflate(context, R.layout.setting_list_item_divider, null);
        }
        TextView row = (TextView) convertView;
        if (row == null) {
            row = new TextView(context);
            int padding = DisplayUtil.dip2px(15);
            row.setPadding(padding, padding, padding, padding);
            row.setTextSize(16);
            row.setTextColor(0xFF333333);
        }
        String title = titles[items[position]];
        if (items[position] == CHECK_UPDATE && YYApplication.getInstance().isNewVersion()) {
            title = context.getString(R.string.setting_new_version, title);
        }
        row.setText(title);
        return row;
    }
}
