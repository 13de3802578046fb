/*
 * Shows a one-button tip dialog built with AlertDialog and records in ShareUtil that it has
 * appeared. A host that wants to act on the button registers an OnReplyListener before the dialog
 * is shown.
 */
package com.yy.leopard.business.friends.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;

import com.yy.leopard.R;
import com.yy.leopard.base.BaseDialogFragment;
import com.yy.leopard.bizutils.ShareUtil;

/**
 * Tells a girl how to claim a heart gift: answer the question. Once shown, HAS_SHOW_BECKONING_TIPS
 * is set, so it is shown only once.
 */
public class BeckoningChatTipsDialog extends BaseDialogFragment {

    private OnReplyListener mOnReplyListener;

    public interface OnReplyListener {
        void onReply();
    }

    public void setOnReplyListener(OnReplyListener listener) {
        mOnReplyListener = listener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The flag is saved when the dialog is built, not when the button is tapped, so it is set
        // even if the user backs out without replying.
        ShareUtil.saveBoolean("HAS_SHOW_BECKONING_TIPS", true);
        return new AlertDialog.Builder(getActivity()).setMessage(R.string.chat_beckoning_tips)
                .setPositiveButton(R.string.chat_beckoning_reply, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // With no listener set, the button only closes the dialog, since
                        // AlertDialog buttons dismiss it by default.
                        if (mOnReplyListener != null) {
                            mOnReplyListener.onReply();
                        }
                    }
                }).create();
    }
}
