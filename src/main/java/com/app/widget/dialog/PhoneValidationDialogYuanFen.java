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

    private String title;
    private String text;
    private String button;

    public PhoneValidationDialogYuanFen() {
    }

    public PhoneValidationDialogYuanFen(String title, String text, String button) {
        this.title = title;
        this.text = text;
        this.button = button;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity()).setTitle(title).setMessage(text)
                .setPositiveButton(button, null).create();
    }
}
