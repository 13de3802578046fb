/*
 * Shows a full-screen, dimmed guide overlay that closes when its root view is tapped and then
 * tells an optional listener it was dismissed.
 */
package com.yy.leopard.business.gift;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.yy.leopard.R;
import com.yy.leopard.base.BaseDialogFragment;

public class ReceiveGiftGuideDialog extends BaseDialogFragment {
    @Override
    public void onCreate( @Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No title bar; theme 0 keeps the default dialog theme.
        setStyle(STYLE_NO_TITLE,0);
    }

    private OnDismissListener mOnDismissListener;

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Runs after the superclass handling on every dismissal, whether from the root tap or
        // another path.
        if (mOnDismissListener!=null){
            mOnDismissListener.onDismiss();
        }
    }

    @Nullable
    @Override
    public View onCreateView( @NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_receive_gift_guide,container,false);
        // A transparent window background lets only the inflated layout show over the dim.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        view.findViewById(R.id.cl_root).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        WindowManager.LayoutParams p = getDialog().getWindow().getAttributes();
        // -1 is MATCH_PARENT for both sizes; these are applied in onStart, when the dialog window
        // exists, with dimAmount 0.8 darkening what lies behind.
        p.width = -1;
        p.height = -1;
        p.dimAmount = 0.8f;
        getDialog().getWindow().setAttributes(p);
    }

    public void setOnDismissListener(OnDismissListener listener) {
        mOnDismissListener = listener;
    }

    public interface OnDismissListener{
        void onDismiss();
    }
}
