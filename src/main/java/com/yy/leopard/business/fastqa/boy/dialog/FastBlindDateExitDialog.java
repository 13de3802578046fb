/*
 * Inflates a two-button confirm layout and fills its content, cancel label and confirm visibility
 * from three protected hooks that subclasses override. Either click dismisses the dialog first and
 * then calls the listener.
 */
package com.yy.leopard.business.fastqa.boy.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.yy.leopard.R;
import com.yy.leopard.base.BaseDialogFragment;
import com.yy.leopard.inter.CommonDialogListener;

/**
 * Asks whether to leave the 1v1 date: "leave" calls the listener's onCancel, "stay" its onConfirm.
 */
public class FastBlindDateExitDialog extends BaseDialogFragment {

    /**
     * May stay null; both clicks check it, so the dialog still dismisses without one.
     */
    private CommonDialogListener mListener;

    public void setCommonDialogListener(CommonDialogListener listener) {
        mListener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_fastqa_confirm, container, false);
        ((TextView) view.findViewById(R.id.tv_fastqa_dialog_content)).setText(getContent());
        TextView cancel = view.findViewById(R.id.tv_fastqa_dialog_cancel);
        TextView confirm = view.findViewById(R.id.tv_fastqa_dialog_confirm);
        cancel.setText(getCancelText());
        // The confirm label is fixed here, not a hook; subclasses hide the button through
        // hasConfirm instead.
        confirm.setText(R.string.fastqa_exit_stay);
        confirm.setVisibility(hasConfirm() ? View.VISIBLE : View.GONE);
        cancel.setOnClickListener(v -> {
            // On both buttons, dismissing comes before the callback.
            dismiss();
            if (mListener != null) {
                mListener.onCancel();
            }
        });
        confirm.setOnClickListener(v -> {
            dismiss();
            if (mListener != null) {
                mListener.onConfirm();
            }
        });
        return view;
    }

    protected String getContent() {
        return getString(R.string.fastqa_exit_content);
    }

    /**
     * Returns a string resource id, not text; setText(int) resolves it.
     */
    protected int getCancelText() {
        return R.string.fastqa_exit_leave;
    }

    protected boolean hasConfirm() {
        return true;
    }
}
