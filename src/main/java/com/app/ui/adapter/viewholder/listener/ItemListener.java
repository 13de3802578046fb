package com.app.ui.adapter.viewholder.listener;

import android.view.View;

/**
 * Told when a row of a list is tapped.
 */
public interface ItemListener {
    void onItemClick(View view, int position);
}
