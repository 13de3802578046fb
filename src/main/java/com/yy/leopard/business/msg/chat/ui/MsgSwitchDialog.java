/*
 * Hosts one of three payment-related layouts inside a single dialog, chosen by the dialogType
 * stored in its arguments, with optional string args filling in its texts. addChildView clears the
 * root and inflates the matching layout, logging an analytics event for each of the three known
 * types. The privilege and explain layouts have an unlock button that calls toPay. toPay asks
 * ChatModel for the payment signing status, then either opens the H5 payment page or starts a
 * no-password payment. A 1-second fast-click check and clickFlag keep more than one payment
 * attempt from starting at a time.
 */
package com.yy.leopard.business.msg.chat.ui;

import android.arch.lifecycle.Observer;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.youyuan.engine.core.viewmodel.ModelProvider;
import com.yy.leopard.R;
import com.yy.leopard.analytics.UmsAgentApiManager;
import com.yy.leopard.base.BaseDialogFragment;
import com.yy.leopard.bizutils.ShareUtil;
import com.yy.leopard.bizutils.ToolsUtil;
import com.yy.leopard.business.msg.chat.ChatModel;
import com.yy.leopard.business.msg.chat.bean.GoSmsNoPasswordPayResponse;
import com.yy.leopard.business.msg.chat.bean.SignStatusResponse;
import com.yy.leopard.business.pay.PayInterceptH5Activity;
import com.yy.util.util.ClickUtils;

/**
 * IM左右切换付费弹窗
 */
public class MsgSwitchDialog extends BaseDialogFragment {

    /**
     * Container that addChildView empties and refills with the chosen layout.
     */
    private RelativeLayout rootView = null;
    /**
     * Stays 0 when there are no arguments, which falls through to the empty default view.
     */
    private int dialogType = 0;
    private String[] args = null;
    /**
     * 1 while a toPay request is waiting for its result; reset to 0 when a result arrives.
     */
    private int clickFlag = 0;

    public interface DialogType {
        int MSG_SWITCH_PRIVILEGE = 1;   // 特权
        int MSG_SWITCH_BALANCE = 2;     // 资产
        int MSG_SWITCH_EXPLAIN = 3;     // 说明
    }

    public static MsgSwitchDialog newInstance(int dialogType) {
        // Passes "" as the single vararg, so args becomes a one-element array; for the explain
        // type this sets the content text to an empty string.
        return newInstance(dialogType, "");
    }

    public static MsgSwitchDialog newInstance(int dialogType, String... args) {
        MsgSwitchDialog dialog = new MsgSwitchDialog();
        Bundle bundle = new Bundle();
        bundle.putInt("dialogType", dialogType);
        bundle.putStringArray("args", args);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getArgumentsData();
        rootView = (RelativeLayout) inflater.inflate(R.layout.dialog_msg_switch, null, false);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Privilege and balance dialogs cannot be closed by touching outside; every other type
        // can.
        if(dialogType == DialogType.MSG_SWITCH_PRIVILEGE || dialogType == DialogType.MSG_SWITCH_BALANCE) {
            getDialog().setCanceledOnTouchOutside(false);
        } else {
            getDialog().setCanceledOnTouchOutside(true);
        }
        // Only type -1 consumes the back key, since returning true for KEYCODE_BACK blocks it;
        // that type then gets the empty default view.
        if(dialogType == -1) {
            getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    return keyCode == KeyEvent.KEYCODE_BACK;
                }
            });
        }
        addChildView();
        return rootView;
    }

    private void getArgumentsData() {
        Bundle data = getArguments();
        if(data != null) {
            dialogType = data.getInt("dialogType", 0);
            args = data.getStringArray("args");
        }
    }

    private void addChildView() {
        rootView.removeAllViews();
        View childView = null;
        switch (dialogType) {
            case DialogType.MSG_SWITCH_PRIVILEGE:
                // 会员特权快速解锁
                UmsAgentApiManager.onEvent("switchPrivilege");
                // Inflated with the application context rather than the activity.
                childView = View.inflate(getActivity().getApplicationContext(), R.layout.dialog_msg_switch_privilege, null);
                childView.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dismissAllowingStateLoss();
                    }
                });
                childView.findViewById(R.id.bt_unlock).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        toPay();
                    }
                });
                break;
            case DialogType.MSG_SWITCH_BALANCE:
                // 自己的宝石余额
                UmsAgentApiManager.onEvent("switchBalance");
                childView = View.inflate(getActivity().getApplicationContext(), R.layout.dialog_msg_switch_balance, null);
                childView.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dismissAllowingStateLoss();
                    }
                });
                // Texts are filled only when exactly three args are given: [0] is the balance
                // shown after the label and two spaces, [1] the title, [2] the content; otherwise
                // the layout defaults stay. This layout has no unlock button wired.
                if(args != null && args.length == 3) {
                    StringBuffer stringBuffer = new StringBuffer();
                    stringBuffer.append("宝石余额").append("  ").append(args[0]);
                    ((TextView)childView.findViewById(R.id.tv_diamondNumber)).setText(stringBuffer.toString());
                    ((TextView)childView.findViewById(R.id.tv_title)).setText(args[1]);
                    ((TextView)childView.findViewById(R.id.tv_content)).setText(args[2]);
                }
                break;
            case DialogType.MSG_SWITCH_EXPLAIN:
                // 单纯的解释信息
                UmsAgentApiManager.onEvent("switchExplain");
                childView = View.inflate(getActivity().getApplicationContext(), R.layout.dialog_msg_switch_explain, null);
                TextView tvContent = ((TextView)childView.findViewById(R.id.tv_content));
                if(args != null && args.length > 0) {
                    tvContent.setText(args[0]);
                }
                childView.findViewById(R.id.bt_unlock).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        toPay();
                    }
                });
                break;
            default:
                // Unknown types get a blank View, so only the transparent window is shown.
                childView = new View(getContext());
                break;
        }
        rootView.addView(childView);
        // Requests layout and redraw after the children were replaced.
        rootView.requestLayout();
        rootView.invalidate();
    }

    private void toPay() {
        if (ClickUtils.isFastClick(1000)) return;
        if (clickFlag == 1) {
            return;
        }
        clickFlag = 1;
        ChatModel chatModel = ModelProvider.get(this, ChatModel.class);
        // Observed with this fragment as lifecycle owner, so results are delivered only while it
        // is active.
        chatModel.signStatus().observe(this, new Observer<SignStatusResponse>() {
            @Override
            public void onChanged(@Nullable SignStatusResponse signStatusResponse) {
                // A null result resets the flag so the user can tap again; the dialog stays open.
                if (signStatusResponse == null) {
                    clickFlag = 0;
                    return;
                }
                int signAlipay = signStatusResponse.getSignAlipay();
                int signHuabei = signStatusResponse.getSignHuabei();
                // Neither signing is active (value 1): log, open the H5 payment page and close
                // this dialog.
                if (signAlipay != 1 && signHuabei != 1) {
                    clickFlag = 0;
                    UmsAgentApiManager.onEvent("msgPayIntercept");
                    PayInterceptH5Activity.openDiamond(getActivity(), 23);
                    dismissAllowingStateLoss();
                } else {
                    // Otherwise try the no-password payment; a non-zero status shows its toast
                    // message, and the dialog closes whether or not a response arrived.
                    chatModel.goSmsNoPasswordPay().observe(MsgSwitchDialog.this, new Observer<GoSmsNoPasswordPayResponse>() {
                        @Override
                        public void onChanged(@Nullable GoSmsNoPasswordPayResponse goSmsNoPasswordPayResponse) {
                            clickFlag = 0;
                            if (goSmsNoPasswordPayResponse != null) {
                                if (goSmsNoPasswordPayResponse.getStatus() != 0) {
                                    ToolsUtil.showToast(goSmsNoPasswordPayResponse.getToastMsg());
                                }
                            }
                            dismissAllowingStateLoss();
                        }
                    });
                }
                // Both flags are stored on every non-null result, right after the branch starts
                // and before any payment result comes back.
                ShareUtil.saveBoolean("sign_Alipay", signAlipay == 1);
                ShareUtil.saveBoolean("sign_Huabei", signHuabei == 1);
            }
        });
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Only calls super; all view setup happens in onCreateView.
        super.onViewCreated(view, savedInstanceState);
    }
}
