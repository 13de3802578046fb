/*
 * Show-time block of 3 cells, all in one row.
 */
package com.yy.leopard.business.space.holder.wonderful;

import android.support.v4.app.FragmentActivity;

/**
 * The show-time block of 3 files.
 */
public class SpaceWonderfulThreeHolder extends SpaceWonderfulBaseHolder {

    public SpaceWonderfulThreeHolder(FragmentActivity activity) {
        super(activity, 3);
    }
}
