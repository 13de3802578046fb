/*
 * newInstance stores the questions, title and preselected index in the fragment's arguments, and
 * onCreateDialog reads them back into fields and builds a titled single-choice list with that
 * index checked. Tapping an item reports the question text and its position, then closes. The
 * listener is a plain field set through setOnCompleteListener, so a fragment rebuilt by the system
 * has none and a tap only closes it.
 */
package com.app.widget.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

/**
 * Picks one of the true-words questions; the chosen question and its index go to the listener.
 */
public class ChangeTrueWordDialog extends DialogFragment {

    public interface OnCompleteListener {
        void onComplete(String trueWord, int index);
    }

    private String[] list;
    private String title;
    private int index;
    private OnCompleteListener listener;

    /** index: the question selected when the list opens. */
    public static ChangeTrueWordDialog newInstance(String[] list, String title, int index) {
        ChangeTrueWordDialog dialog = new ChangeTrueWordDialog();
        // Arguments rather than fields, because the arguments bundle is handed back to a fragment
        // the system recreates.
        Bundle args = new Bundle();
        args.putStringArray("list", list);
        args.putString("title", title);
        args.putInt("index", index);
        dialog.setArguments(args);
        return dialog;
    }

    public void setOnCompleteListener(OnCompleteListener listener) {
        this.listener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = getArguments();
        list = args.getStringArray("list");
        title = args.getString("title");
        // Used as the checked item below; -1 leaves no question checked.
        index = args.getInt("index");
        return new AlertDialog.Builder(getActivity()).setTitle(title)
                .setSingleChoiceItems(list, index, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (listener != null) {
                            // which is the tapped position in list, so list[which] is the text
                            // that was shown for it.
                            listener.onComplete(list[which], which);
                        }
                        dismiss();
                    }
                }).create();
    }
}
