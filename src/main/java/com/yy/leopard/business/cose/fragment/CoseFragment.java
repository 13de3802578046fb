package com.yy.leopard.business.cose.fragment;

import android.os.Bundle;
import android.view.View;

import com.yy.leopard.business.main.PeopleListFragment;
import com.yy.leopard.widget.NearbyIcon;

/**
 * The "want to chat" page: the people who want to chat now, under the rotating avatars of the
 * people nearby.
 */
public class CoseFragment extends PeopleListFragment {

    @Override
    protected String getPath() {
        return "/cose/coseList";
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        NearbyIcon nearbyIcon = new NearbyIcon(getContext());
        mHeader.addView(nearbyIcon);
        nearbyIcon.requestNearbyPersons();
    }
}
