/*
 * Show-time block of 4 cells, laid out as two rows of 2.
 */
package com.yy.leopard.business.space.holder.wonderful;

import android.support.v4.app.FragmentActivity;

/**
 * The show-time block of 4 files.
 */
public class SpaceWonderfulFourHolder extends SpaceWonderfulBaseHolder {

    public SpaceWonderfulFourHolder(FragmentActivity activity) {
        super(activity, 2, 2);
    }
}
