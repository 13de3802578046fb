/*
 * Builds a loading dialog in code: a spinner and a message text in one horizontal row with 16 dp
 * of padding. Touching outside does not close it, while the back key cancels it and reports
 * through the optional back-cancel listener.
 */
package com.yy.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.yy.util.DisplayUtil;

/**
 * A spinner with a message, shown while a request runs. Only the back key closes it.
 */
public class LoadingDialog extends Dialog {

    private final TextView messageView;

    public LoadingDialog(Context context) {
        super(context);
        // Must come before setContentView; the framework throws if a window feature is requested
        // after content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCanceledOnTouchOutside(false);
        // At density 2.0 this gives 32 px.
        int padding = DisplayUtil.dip2px(16);
        LinearLayout layout = new LinearLayout(context);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        layout.setPadding(padding, padding, padding, padding);
        layout.addView(new ProgressBar(context));
        messageView = new TextView(context);
        messageView.setPadding(padding, 0, 0, 0);
        layout.addView(messageView);
        setContentView(layout);
    }

    public void setMessage(CharSequence message) {
        messageView.setText(message);
    }

    /** Called when the back key closes the dialog. */
    public void setOnBackCancelListener(final IOnBackCancelListener listener) {
        // A null listener clears any earlier one; the wrapper runs only on cancel, not on a plain
        // dismiss().
        setOnCancelListener(listener == null ? null : new OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                listener.onBackCancel(dialog);
            }
        });
    }

    public interface IOnBackCancelListener {
        void onBackCancel(DialogInterface dialog);
    }

    public interface OnBackCancelListener extends IOnBackCancelListener {
    }
}
