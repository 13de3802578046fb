package com.yy.leopard.base;

import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;

/** A dialog of the leopard screens; {@link #show(FragmentManager)} shows it under its class name. */
public class BaseDialogFragment extends DialogFragment {

    public void show(FragmentManager manager) {
        show(manager, getClass().getSimpleName());
    }
}
