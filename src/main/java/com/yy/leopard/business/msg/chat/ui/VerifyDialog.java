package com.yy.leopard.business.msg.chat.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;

import com.yy.leopard.R;
import com.yy.leopard.base.BaseDialogFragment;

/**
 * Shows that a role-play answer is being checked, then its result. type 0: a text answer, 1: a
 * voice answer.
 */
public class VerifyDialog extends BaseDialogFragment {

    private int mType;

    public int getType() {
        return mType;
    }

    public void setType(int type) {
        mType = type;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        setCancelable(false);
        return new AlertDialog.Builder(getActivity()).setMessage(R.string.chat_verifying).create();
    }

    /** The result: above 0 right, else wrong. */
    public void result(int result) {
        if (getDialog() != null) {
            ((AlertDialog) getDialog()).setMessage(getString(result > 0 ? R.string.chat_verify_right : R.string.chat_verify_wrong));
        }
    }
}
