package com.app.widget.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import com.app.R;

/**
 * Tells a paying user that the red pocket has already been used.
 */
public class RedPocketDialogUsed extends DialogFragment {

    public static RedPocketDialogUsed newInstance() {
        return new RedPocketDialogUsed();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity()).setMessage(R.string.red_pocket_used)
                .setPositiveButton(R.string.str_ok, null).create();
    }
}
