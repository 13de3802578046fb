package com.app.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import com.app.ui.YYBaseActivity;
import com.app.ui.fragment.MapUsersFragment;

/**
 * The map of nearby users on a screen of its own (opened with the "lbsFlag" extra after the
 * label picker).
 */
public class MapUsersActivity extends YYBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout content = new FrameLayout(this);
        content.setId(View.generateViewId());
        setContentView(content);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(content.getId(), new MapUsersFragment()).commit();
        }
    }
}
