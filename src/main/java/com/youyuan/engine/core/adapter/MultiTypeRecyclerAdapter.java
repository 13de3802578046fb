package com.youyuan.engine.core.adapter;

import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;

import java.util.List;

/**
 * {@link BaseQuickAdapter} whose rows use a layout chosen by each item's type; register every type
 * with {@link #addItemType(int, int)}.
 */
public abstract class MultiTypeRecyclerAdapter<T extends MultiItemEntity, VH extends RecyclerView.ViewHolder>
        extends BaseQuickAdapter<T, VH> {

    private final SparseIntArray mLayouts = new SparseIntArray();

    public MultiTypeRecyclerAdapter(List<T> data) {
        super(0, data);
    }

    protected void addItemType(int type, int layoutResId) {
        mLayouts.put(type, layoutResId);
    }

    @Override
    public int getItemViewType(int position) {
        return getData().get(position).getItemType();
    }

    @Override
    protected int getLayoutId(int viewType) {
        return mLayouts.get(viewType);
    }
}
