/*
 * Builds a one-button alert that formats the point count into the chat_new_user_gift string. The
 * count travels in the fragment arguments, so create the dialog with newInstance: onCreateDialog
 * reads the count back from those arguments.
 */
package com.yy.leopard.business.msg.chat.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;

import com.yy.leopard.R;
import com.yy.leopard.base.BaseDialogFragment;

/**
 * The points of the new-user gift just received.
 */
public class NewUserGiftGetDialog extends BaseDialogFragment {

    public static NewUserGiftGetDialog newInstance(int integralCount) {
        NewUserGiftGetDialog dialog = new NewUserGiftGetDialog();
        Bundle args = new Bundle();
        args.putInt("integralCount", integralCount);
        dialog.setArguments(args);
        return dialog;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The OK button has no listener, so tapping it only dismisses the dialog.
        return new AlertDialog.Builder(getActivity())
                .setMessage(getString(R.string.chat_new_user_gift, getArguments().getInt("integralCount")))
                .setPositiveButton(R.string.chat_ok, null).create();
    }
}
