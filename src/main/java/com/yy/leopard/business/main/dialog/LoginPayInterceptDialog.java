/*
 * Shows a countdown offer built from PayWelfareResponse.getCountDown() through createBundle and
 * newInstance. A CountDownTimer updates the label each second and closes the dialog when it runs
 * out. The close button and cancel set closedByUser before the dismissal. onDismiss stops the
 * timer and maps that flag to the value it reports.
 */
package com.yy.leopard.business.main.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.yy.leopard.R;
import com.yy.leopard.base.BaseDialogFragment;
import com.yy.leopard.business.main.response.PayWelfareResponse;
import com.yy.leopard.business.pay.PayInterceptH5Activity;
import com.yy.util.util.DateTimeUtils;

/**
 * The new-user pay welfare offer: the time left counts down; "open" shows the VIP page. Its
 * listener hears 0 when the user closed it and 1 when it was dismissed otherwise (the screen does
 * that once the user is VIP).
 */
public class LoginPayInterceptDialog extends BaseDialogFragment {

    /** Source of the VIP page opened from here. */
    private static final int SOURCE_PAY_WELFARE = 11;
    /**
     * Argument key for the remaining time in milliseconds, written by createBundle and read in
     * onCreateView.
     */
    private static final String COUNT_DOWN = "countDown";

    public interface OnDialogDismissListener {
        void onDialogDismiss(int success);
    }

    private OnDialogDismissListener onDialogDismissListener;
    private CountDownTimer timer;
    /**
     * Set by the close button and by onCancel before the dismissal, then read in onDismiss. Every
     * other way of closing leaves it false.
     */
    private boolean closedByUser;

    public static Bundle createBundle(PayWelfareResponse response) {
        Bundle bundle = new Bundle();
        bundle.putLong(COUNT_DOWN, response.getCountDown());
        return bundle;
    }

    public static LoginPayInterceptDialog newInstance(Bundle bundle) {
        LoginPayInterceptDialog dialog = new LoginPayInterceptDialog();
        dialog.setArguments(bundle);
        return dialog;
    }

    public void setOnDialogDismissListener(OnDialogDismissListener onDialogDismissListener) {
        this.onDialogDismissListener = onDialogDismissListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_login_pay_intercept, container, false);
        final TextView countDown = view.findViewById(R.id.tv_pay_countdown);
        // Counts down the time from the arguments in 1000 ms steps. For example, 90000 gives about
        // ninety label updates through DateTimeUtils.formatTime.
        timer = new CountDownTimer(getArguments().getLong(COUNT_DOWN), 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                countDown.setText(DateTimeUtils.formatTime(millisUntilFinished));
            }

            @Override
            public void onFinish() {
                // Running out closes the dialog without closedByUser, so the listener hears 1.
                dismissAllowingStateLoss();
            }
        }.start();
        view.findViewById(R.id.tv_pay_open).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opening the VIP page leaves this dialog open and its timer running.
                PayInterceptH5Activity.openVIP(getActivity(), SOURCE_PAY_WELFARE);
            }
        });
        view.findViewById(R.id.iv_pay_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closedByUser = true;
                dismiss();
            }
        });
        return view;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // onCancel covers back and outside taps. The flag is set before super because the
        // dismissal, and onDismiss, follow from it.
        closedByUser = true;
        super.onCancel(dialog);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Cancelling the timer stops onTick from writing to the label after the dialog has closed.
        timer.cancel();
        if (onDialogDismissListener != null) {
            onDialogDismissListener.onDialogDismiss(closedByUser ? 0 : 1);
        }
    }
}
