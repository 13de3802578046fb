/*
 * Show-time block of a single cell filling one row.
 */
package com.yy.leopard.business.space.holder.wonderful;

import android.support.v4.app.FragmentActivity;

/**
 * The show-time block of 1 file.
 */
public class SpaceWonderfulOneHolder extends SpaceWonderfulBaseHolder {

    public SpaceWonderfulOneHolder(FragmentActivity activity) {
        super(activity, 1);
    }
}
