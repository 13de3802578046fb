package com.app.widget.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.NumberPicker;

import com.app.R;

/**
 * Picks a range (lower and upper bound) of age or height; "不限" stands for no bound. The listener
 * gets the tag and both bounds as text.
 */
public class MatcherDialog extends DialogFragment {

    public interface OnCompleteListener {
        void onComplete(String tag, Object min, Object max);
    }

    private static final String ANY = "不限";

    private String tag;
    private String min;
    private String max;
    private OnCompleteListener listener;

    /** tag "change_age_range" picks ages 18-60, any other tag heights 140-200 cm. */
    public static MatcherDialog newInstance(String tag, String min, String max) {
        MatcherDialog dialog = new MatcherDialog();
        dialog.tag = tag;
        dialog.min = min;
        dialog.max = max;
        return dialog;
    }

    public void setOnCompleteListener(OnCompleteListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restored after recreation, the dialog has lost its tag, bounds and listener, so it
        // closes; the user opens the picker again from its row.
        if (savedInstanceState != null && listener == null) {
            dismiss();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        int from = "change_age_range".equals(tag) ? 18 : 140;
        int to = "change_age_range".equals(tag) ? 60 : 200;
        final String[] values = new String[to - from + 2];
        values[0] = ANY;
        for (int i = from; i <= to; i++) {
            values[i - from + 1] = String.valueOf(i);
        }
        View view = View.inflate(getActivity(), R.layout.matcher_dialog, null);
        final NumberPicker minPicker = picker(view, R.id.matcher_min, values, min);
        final NumberPicker maxPicker = picker(view, R.id.matcher_max, values, max);
        return new AlertDialog.Builder(getActivity()).setView(view)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (listener != null) {
                            listener.onComplete(tag, values[minPicker.getValue()], values[maxPicker.getValue()]);
                        }
                    }
                }).create();
    }

    private static NumberPicker picker(View view, int id, String[] values, String current) {
        NumberPicker picker = (NumberPicker) view.findViewById(id);
        picker.setMinValue(0);
        picker.setMaxValue(values.length - 1);
        picker.setDisplayedValues(values);
        for (int i = 1; i < values.length; i++) {
            if (values[i].equals(current)) {
                picker.setValue(i);
            }
        }
        return picker;
    }
}
