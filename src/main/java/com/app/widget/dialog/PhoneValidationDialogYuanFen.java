package com.app.widget.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

/**
 * The one-time prompt to verify the mobile number: a title, the text and the button text, the
 * three parts of the server's prompt content.
 */
public class PhoneValidationDialogYuanFen extends DialogFragment {

    public PhoneValidationDialogYuanFen() {
    }

    /** The parts are kept as arguments, which a fragment recreated by the system gets back. */
    public PhoneValidationDialogYuanFen(String title, String text, String button) {
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("text", text);
        args.putString("button", button);
        setArguments(args);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = getArguments();
        return new AlertDialog.Builder(getActivity()).setTitle(args.getString("title"))
                .setMessage(args.getString("text")).setPositiveButton(args.getString("button"), null).create();
    }
}
