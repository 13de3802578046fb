package com.app.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.R;
import com.app.ui.YYBaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The home screen after sign-in: a bottom bar of tabs, each showing one of the app's main
 * fragments, which cast their activity to this class for the members they call.
 */
public class HomeActivity extends YYBaseActivity {

    private final List<Fragment> fragments = new ArrayList<>();
    private LinearLayout tabBar;
    private int current = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_activity);
        tabBar = (LinearLayout) findViewById(R.id.home_tabs);
        if (!fragments.isEmpty()) {
            select(0);
        }
    }

    /** Adds a tab to the bar for a fragment. */
    private void addTab(int title, Fragment fragment) {
        final int index = fragments.size();
        fragments.add(fragment);
        TextView tab = (TextView) getLayoutInflater().inflate(R.layout.home_tab_item, tabBar, false);
        tab.setText(title);
        tab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                select(index);
            }
        });
        tabBar.addView(tab);
    }

    /** Shows the tab's fragment, adding it the first time, and hides the one shown before. */
    public void select(int index) {
        if (index == current) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (current >= 0) {
            transaction.hide(fragments.get(current));
            tabBar.getChildAt(current).setSelected(false);
        }
        Fragment fragment = fragments.get(index);
        if (fragment.isAdded()) {
            transaction.show(fragment);
        } else {
            transaction.add(R.id.home_content, fragment);
        }
        transaction.commitAllowingStateLoss();
        tabBar.getChildAt(index).setSelected(true);
        current = index;
    }
}
