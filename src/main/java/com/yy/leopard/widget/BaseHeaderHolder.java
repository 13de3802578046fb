package com.yy.leopard.widget;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * A header row of a {@link HeaderAndFooterWrapper}: shows the view it is given.
 */
public class BaseHeaderHolder extends RecyclerView.ViewHolder {

    public BaseHeaderHolder(View itemView) {
        super(itemView);
    }
}
