/*
 * Shows the payment prompt of the map dating flow, which MapYaoYueDialog opens when the invitation
 * check returns an isPay other than 1. The pay URL travels in the arguments bundle. The pay button
 * logs an event, closes the dialog and hands the URL to the host YYBaseActivity's web view. The
 * close button only logs and dismisses.
 */
package com.app.widget.dialog;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.app.R;
import com.app.ui.YYBaseActivity;
import com.wbtech.ums.UmsAgent;

public class MapYaoYuePayDialog extends DialogFragment {

    /**
     * Argument key for the pay URL, read only when the pay button is tapped.
     */
    private static String PAY_URL = "PAY_URL";

    public MapYaoYuePayDialog() {
    }


    public static MapYaoYuePayDialog newInstance(String payUrl) {
        MapYaoYuePayDialog dialog = new MapYaoYuePayDialog();
        Bundle bundle = new Bundle();
        bundle.putString(PAY_URL, payUrl);
        dialog.setArguments(bundle);
        return dialog;

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Dialog dialog = getDialog();
        //设置无标题
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        //设置dialog背景透明
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(0));
        //设置dialog动画
        window.setWindowAnimations(R.style.zoom_dialog);
        //设置是否可以被返回符合隐藏
        setCancelable(false);
        // Inflated without a parent; the DialogFragment installs the returned view as the dialog
        // content.
        return View.inflate(getActivity(), R.layout.map_yaoyue_pay_dialog, null);
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        View bottomLayout = view.findViewById(R.id.bottomLayout);

        //设置背景圆角
        if (bottomLayout.getBackground() != null && (bottomLayout
                .getBackground() instanceof GradientDrawable)) {
            GradientDrawable background = (GradientDrawable) bottomLayout
                    .getBackground();
            float cornerR = 16f;
            // Same radii as the invitation card: the top corners stay square and the bottom two
            // are rounded by 16 pixels.
            background.setCornerRadii(new float[]{0f, 0f, 0f, 0f, cornerR, cornerR, cornerR, cornerR});
        }

        //关闭按钮点击
        view.findViewById(R.id.iv_close).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UmsAgent.onEvent(getActivity(), "map_dating_dialog_pay_btnCancel");
                        dismiss();
                    }
                });

        //立即去购买
        view.findViewById(R.id.tv_pay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentActivity activity = getActivity();
                // The tap does nothing unless the host is a YYBaseActivity and arguments exist; if
                // the key is missing, getString returns null and that null is passed on.
                if(activity != null && activity instanceof YYBaseActivity && getArguments() != null){
                    UmsAgent.onEvent(activity, "map_dating_dialog_pay_btnOK");
                    dismiss();
                    ((YYBaseActivity)activity).showWebViewActivity(getArguments().getString(PAY_URL),"");
                }
            }
        });
    }

    /**
     * Shown the same way as MapYaoYueDialog: skipped when already added, and after the activity's
     * state is saved the fragment is added with a state-loss commit.
     */
    public void show(FragmentManager fragmentManager) {
        if (!this.isAdded()) {
            try {
                show(fragmentManager, "dialog");
            } catch (IllegalStateException e) {
                e.printStackTrace();

                FragmentTransaction ft = fragmentManager.beginTransaction();
                ft.add(this, "dialog");
                ft.commitAllowingStateLoss();
            }
        }
    }


}
