/*
 * Keeps at most one loading dialog on screen through a static reference. show first dismisses
 * whatever sDialog holds, then adds a new LoadingDialog fragment under TAG and stores it; dismiss
 * closes it and forgets it. The message reaches the fragment in its arguments bundle, so it is
 * read back whenever the dialog is built, including when the fragment is recreated. showDialog and
 * dismissDialog only forward to show and dismiss.
 */
package com.yy.leopard.widget.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * One small progress dialog at a time, with an optional message.
 */
public class LoadingDialogUitl {

    private static final String TAG = "LoadingDialog";
    /**
     * The last dialog passed to show, or null after dismiss. Being static, it is one dialog shared
     * by every caller of this class.
     */
    private static LoadingDialog sDialog;

    public static void show(String msg, FragmentManager fm, boolean cancelable) {
        dismiss();
        LoadingDialog dialog = new LoadingDialog();
        Bundle args = new Bundle();
        args.putString("msg", msg);
        dialog.setArguments(args);
        dialog.setCancelable(cancelable);
        // commitAllowingStateLoss lets show run even after the host has saved its state, where a
        // plain commit would throw. The transaction runs later, not at once.
        fm.beginTransaction().add(dialog, TAG).commitAllowingStateLoss();
        sDialog = dialog;
    }

    public static void showDialog(String msg, FragmentManager fm, boolean cancelable) {
        show(msg, fm, cancelable);
    }

    public static void dismiss() {
        if (sDialog != null) {
            // A dialog that is not attached, because its transaction has not run yet or it was
            // already removed, has no fragment manager. Such a dialog is only forgotten.
            if (sDialog.getFragmentManager() != null) {
                sDialog.dismissAllowingStateLoss();
            }
            sDialog = null;
        }
    }

    public static void dismissDialog() {
        dismiss();
    }

    /** A spinner above the message. */
    public static class LoadingDialog extends DialogFragment {

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            LinearLayout layout = new LinearLayout(getActivity());
            layout.setOrientation(LinearLayout.VERTICAL);
            layout.setGravity(Gravity.CENTER);
            // 16 dp of padding converted to pixels, so a density of 2.0 gives 32 px on each side.
            int padding = (int) (16 * getResources().getDisplayMetrics().density);
            layout.setPadding(padding, padding, padding, padding);
            layout.addView(new ProgressBar(getActivity()));
            String msg = getArguments() == null ? null : getArguments().getString("msg");
            if (!TextUtils.isEmpty(msg)) {
                TextView text = new TextView(getActivity());
                text.setText(msg);
                layout.addView(text);
            }
            Dialog dialog = new Dialog(getActivity());
            dialog.setContentView(layout);
            return dialog;
        }
    }
}
