package com.yy.leopard.widget;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * A footer row of a {@link HeaderAndFooterWrapper}: shows the view it is given.
 */
public class BaseFooterHolder extends RecyclerView.ViewHolder {

    public BaseFooterHolder(View itemView) {
        super(itemView);
    }
}
