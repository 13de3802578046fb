/*
 * Show-time block of 2 cells side by side in one row.
 */
package com.yy.leopard.business.space.holder.wonderful;

import android.support.v4.app.FragmentActivity;

/**
 * The show-time block of 2 files.
 */
public class SpaceWonderfulTwoHolder extends SpaceWonderfulBaseHolder {

    public SpaceWonderfulTwoHolder(FragmentActivity activity) {
        super(activity, 2);
    }
}
