/*
 * Show-time block of 5 cells: a row of 2 above a row of 3.
 */
package com.yy.leopard.business.space.holder.wonderful;

import android.support.v4.app.FragmentActivity;

/**
 * The show-time block of 5 files.
 */
public class SpaceWonderfulFiveHolder extends SpaceWonderfulBaseHolder {

    public SpaceWonderfulFiveHolder(FragmentActivity activity) {
        super(activity, 2, 3);
    }
}
