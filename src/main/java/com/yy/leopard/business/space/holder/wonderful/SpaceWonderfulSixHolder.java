/*
 * Show-time block of 6 cells, laid out as two rows of 3.
 */
package com.yy.leopard.business.space.holder.wonderful;

import android.support.v4.app.FragmentActivity;

/**
 * The show-time block of 6 files.
 */
public class SpaceWonderfulSixHolder extends SpaceWonderfulBaseHolder {

    public SpaceWonderfulSixHolder(FragmentActivity activity) {
        super(activity, 3, 3);
    }
}
