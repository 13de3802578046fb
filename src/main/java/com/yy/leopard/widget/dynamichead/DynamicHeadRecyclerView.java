/*
 * Sets its layout manager in the constructor to a horizontal, non-reversed LinearLayoutManager, so
 * the heads scroll sideways in one row whether the view is built in code or inflated.
 */
package com.yy.leopard.widget.dynamichead;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A list of heads laid out in one horizontal row.
 */
public class DynamicHeadRecyclerView extends RecyclerView {

    public DynamicHeadRecyclerView(Context context) {
        this(context, null);
    }

    public DynamicHeadRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
    }
}
