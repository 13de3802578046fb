/*
 * Wraps an inflated heart gift row so callers reach its RecyclerView through a typed field instead
 * of looking it up by id; the constructor maps the view tree once, with the root in slot 0 and the
 * list in slot 1.
 */
package com.yy.leopard.databinding;

import android.databinding.DataBindingComponent;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;

import com.yy.leopard.R;

/**
 * Binding of chat_item_heart_girl_left: the heart gift row: the list of gift cards.
 */
public class ChatItemHeartGirlLeftBinding extends PlainBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final RecyclerView rvHeart;

    static {
        // R.id.rv_heart goes to slot 1, so the array size of 2 passed to mapBindings below is the
        // highest slot plus one.
        sViewsWithIds.put(R.id.rv_heart, 1);
    }

    public ChatItemHeartGirlLeftBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 2, null, sViewsWithIds);
        ((View) bindings[0]).setTag(null);
        rvHeart = (RecyclerView) bindings[1];
        setRootTag(root);
    }
}
