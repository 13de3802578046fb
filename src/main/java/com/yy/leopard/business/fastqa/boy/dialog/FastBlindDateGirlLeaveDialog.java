package com.yy.leopard.business.fastqa.boy.dialog;

import android.os.Bundle;

import com.yy.leopard.R;

/**
 * Tells the user that the date is over, by its reason (1 time out, 2 no round to play, 3 no answer
 * to the urges); its one button calls the listener's onCancel.
 */
public class FastBlindDateGirlLeaveDialog extends FastBlindDateExitDialog {

    private int mReason;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCancelable(false);
    }

    public void setReason(int reason) {
        mReason = reason;
    }

    @Override
    protected String getContent() {
        return getString(mReason == 1 ? R.string.fastqa_leave_timeout
                : mReason == 3 ? R.string.fastqa_leave_urged : R.string.fastqa_leave_error);
    }

    @Override
    protected int getCancelText() {
        return R.string.fastqa_leave_ok;
    }

    @Override
    protected boolean hasConfirm() {
        return false;
    }
}
