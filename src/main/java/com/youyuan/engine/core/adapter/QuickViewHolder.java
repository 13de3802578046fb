package com.youyuan.engine.core.adapter;

import android.view.View;

/**
 * Holder base for rows that keep their own state (for example a video row); it has all of
 * {@link BaseViewHolder}'s helpers.
 */
public class QuickViewHolder extends BaseViewHolder {

    public QuickViewHolder(View view) {
        super(view);
    }
}
