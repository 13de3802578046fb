package com.app.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.app.ui.adapter.viewholder.listener.ItemListener;

/**
 * The base of the app's list adapters: binding a row (through super) makes a tap on it reach the
 * item listener with the row's position.
 */
public abstract class BaseRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ItemListener itemListener;

    public void setOnItemListener(ItemListener itemListener) {
        this.itemListener = itemListener;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemListener != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                    itemListener.onItemClick(v, holder.getAdapterPosition());
                }
            }
        });
    }
}
