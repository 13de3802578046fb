package com.app.widget.viewflow;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.app.ui.adapter.NearbyPersonListAdapter;

/**
 * The advert view of the nearby list: a row that holds no person gets one, which stays hidden
 * until an advert is bound to it.
 */
public class NearByAdLayout extends AdLayout {

    public NearByAdLayout(Context context) {
        super(context);
    }

    @Override
    protected String getClickTag() {
        return "ad_nearby_click";
    }

    public static void attach(Activity activity, ViewGroup row, int position) {
        if (row != null && !(row.getTag() instanceof NearbyPersonListAdapter.ViewHolderNearbyItem)
                && row.findViewById(ID) == null) {
            row.addView(new NearByAdLayout(activity));
        }
    }
}
