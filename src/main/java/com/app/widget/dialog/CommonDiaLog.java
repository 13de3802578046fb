/*
 * newInstance keeps the type and texts in the arguments and the listener in a field; onCreateView
 * inflates the layout, writes the texts into text views in an order chosen by the type, shows an
 * optional picture and wires both buttons. Each button closes the dialog first, then calls the
 * matching listener method. newOneYuanInstance uses type 0 with no texts, so only its picture is
 * filled in. The listener is not kept in the arguments, so a dialog rebuilt by the system closes
 * without calling back.
 */
package com.app.widget.dialog;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.R;

/**
 * A confirm dialog with an OK and a cancel button. The texts depend on the type: type 5 takes
 * {message, title, description, OK text, cancel text}, the other types {title, message}. The
 * one-yuan dialog shows a picture instead of texts.
 */
public class CommonDiaLog extends DialogFragment {

    /**
     * Called after the dialog has been closed by the matching button.
     */
    public interface DialogListener {
        void onClickOk();

        void onClickCancal();
    }

    private DialogListener listener;

    public static CommonDiaLog newInstance(int type, String[] texts, DialogListener listener) {
        CommonDiaLog dialog = new CommonDiaLog();
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putStringArray("texts", texts);
        dialog.setArguments(args);
        dialog.listener = listener;
        return dialog;
    }

    public static CommonDiaLog newOneYuanInstance(DialogListener listener, int drawable) {
        // An empty texts array means the text loop in onCreateView writes nothing.
        CommonDiaLog dialog = newInstance(0, new String[0], listener);
        // Adds the picture to the bundle newInstance already stored as arguments, so onCreateView
        // finds it there.
        dialog.getArguments().putInt("drawable", drawable);
        return dialog;
    }

    public void show(FragmentManager manager) {
        show(manager, "CommonDiaLog");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.common_dialog_layout, container, false);
        String[] texts = getArguments().getStringArray("texts");
        // Type 5 maps five texts to message, title, description, OK and cancel; any other type
        // maps the first two to title and message, e.g. type 3 with {"A", "B", "C"} gives title A,
        // message B, and C goes unused.
        int[] slots = getArguments().getInt("type") == 5
                ? new int[]{R.id.common_dialog_message, R.id.common_dialog_title, R.id.common_dialog_desc,
                R.id.common_dialog_ok, R.id.common_dialog_cancel}
                : new int[]{R.id.common_dialog_title, R.id.common_dialog_message};
        // Stops at the shorter array: missing texts leave their views as the layout has them,
        // extra texts are ignored.
        for (int i = 0; i < slots.length && i < texts.length; i++) {
            TextView text = (TextView) view.findViewById(slots[i]);
            text.setText(texts[i]);
            text.setVisibility(View.VISIBLE);
        }
        // Bundle.getInt gives 0 for a missing key, so dialogs from newInstance alone show no
        // picture.
        int drawable = getArguments().getInt("drawable");
        if (drawable != 0) {
            ImageView image = (ImageView) view.findViewById(R.id.common_dialog_image);
            image.setImageResource(drawable);
            image.setVisibility(View.VISIBLE);
        }
        Button ok = (Button) view.findViewById(R.id.common_dialog_ok);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dismissAllowingStateLoss does not throw when the activity's state has already
                // been saved; the dialog is gone before the listener runs.
                dismissAllowingStateLoss();
                if (listener != null) {
                    listener.onClickOk();
                }
            }
        });
        // Same as OK: close first, then call back.
        view.findViewById(R.id.common_dialog_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
                if (listener != null) {
                    listener.onClickCancal();
                }
            }
        });
        return view;
    }
}
