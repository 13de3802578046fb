package com.youyuan.engine.core.adapter;

/**
 * An item of a {@link MultiTypeRecyclerAdapter}; its type picks the row layout.
 */
public interface MultiItemEntity {
    int getItemType();
}
