/*
 * Shows a full-screen dialog with no title bar that plays a bundled Lottie animation and one line
 * of text taken from a TaskInfoBean, then dismisses itself after 2500 ms. Callers build the
 * arguments with createBundle and pass them to newInstance, and initViews reads them back under
 * the same key. initEvents blocks the back key and outside touches, so the dialog closes through
 * the delayed dismiss rather than by user cancel. onStart also removes the dim behind the window.
 */
package com.yy.leopard.business.main.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.youyuan.engine.core.base.BaseDialog;
import com.yy.leopard.R;
import com.yy.leopard.bizutils.UIUtils;
import com.yy.leopard.business.fastqa.girl.response.TaskInfoBean;
import com.yy.leopard.databinding.DialogGirl10minutesShowBinding;

/**
 * 女性10分钟推荐动画
 */
public class GirlShow10MinutesDialog extends BaseDialog<DialogGirl10minutesShowBinding> implements View.OnClickListener {

    public static GirlShow10MinutesDialog newInstance(Bundle bundle) {
        GirlShow10MinutesDialog dialog = new GirlShow10MinutesDialog();
        dialog.setArguments(bundle);
        return dialog;
    }

    /**
     * Stores the bean under "taskInfoBean", the key that initViews reads back.
     */
    public static Bundle createBundle(TaskInfoBean bean) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("taskInfoBean", bean);
        return bundle;
    }

    private TaskInfoBean taskInfoBean;

    @Override
    public int getContentViewId() {
        return R.layout.dialog_girl_10minutes_show;
    }

    @Override
    public void initViews() {
        if (getArguments() != null) {
            mBinding.lottieView.setImageAssetsFolder("girl_exposure/");
            mBinding.lottieView.setAnimation("girl_exposure.json");
            mBinding.lottieView.playAnimation();
            UIUtils.postDelayed(new Runnable() {
                @Override
                public void run() {
                    dismiss();
                }
            }, 2500);
            // The bean's red packet count is placed before the fixed text, so a count of 10 shows
            // as "10" followed by that text.
            taskInfoBean = (TaskInfoBean) getArguments().getSerializable("taskInfoBean");
            mBinding.contentText.setText(taskInfoBean.getRedPacketCount() + "分钟强力推荐时间");
        }
        mBinding.lottieView.setImageAssetsFolder("girl_exposure/");
        mBinding.lottieView.setAnimation("girl_exposure.json");
        mBinding.lottieView.playAnimation();
        UIUtils.postDelayed(new Runnable() {
            @Override
            public void run() {
                dismiss();
            }
        }, 2500);
    }

    @Override
    public void initEvents() {
        // Returning true for KEYCODE_BACK consumes the back press before it can cancel the dialog.
        // Every other key returns false and is passed on.
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    return true;
                }
                return false;
            }
        });

        getDialog().setCanceledOnTouchOutside(false);
        getDialog().setCancelable(false);


    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops an animation that is still running if the dialog is destroyed before it finishes.
        if (mBinding.lottieView.isAnimating()) {
            mBinding.lottieView.cancelAnimation();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        final Window window = getDialog().getWindow();
        final WindowManager.LayoutParams attributes = window.getAttributes();
        // A dimAmount of 0 keeps the screen behind the dialog at full brightness.
        attributes.dimAmount = 0;
        window.setAttributes(attributes);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run here in onCreate, before the dialog is created, for the full-screen
        // style to apply.
        setStyle(STYLE_NO_TITLE, R.style.DialogFullScreen);
    }
}
