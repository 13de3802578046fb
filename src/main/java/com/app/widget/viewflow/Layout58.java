package com.app.widget.viewflow;

import android.view.View;

/**
 * Callbacks of the list rows that show users.
 */
public class Layout58 {

    /** A tap on the row of an item. */
    public interface OnItemClickListener<T> {
        void onItemClick(T item, View view);
    }
}
