/*
 * Builds a bare FrameLayout with the fl_content id and hosts a CoseFragment in it through the
 * child fragment manager.
 */
package com.yy.leopard.business.cose.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.yy.leopard.R;

/**
 * The men's "want to chat" tab: a shell that holds the {@link CoseFragment} page.
 */
public class CoseShellFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout content = new FrameLayout(inflater.getContext());
        content.setId(R.id.fl_content);
        // Only on a fresh start: after a restore the child manager brings back its saved
        // CoseFragment, so adding again would stack a second page.
        if (savedInstanceState == null) {
            getChildFragmentManager().beginTransaction().add(R.id.fl_content, new CoseFragment()).commit();
        }
        return content;
    }
}
