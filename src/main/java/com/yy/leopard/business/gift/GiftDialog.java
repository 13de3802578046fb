/*
 * Fetches the gift list when the view is created and adds one TextView per gift to a LinearLayout.
 * A tap on an item stores it in mPicked and highlights it. The send button posts mPicked together
 * with the Bundle arguments from newInstant, and closes the dialog on status 0. Dismissal is
 * passed on to an optional outside listener.
 */
package com.yy.leopard.business.gift;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yy.leopard.R;
import com.yy.leopard.base.BaseDialogFragment;
import com.yy.leopard.bizutils.ToolsUtil;
import com.yy.leopard.bizutils.UIUtils;
import com.yy.leopard.business.gift.response.GiftBean;
import com.yy.leopard.business.gift.response.GiftListResponse;
import com.yy.leopard.http.HttpApiManger;
import com.yy.leopard.http.callback.base.GeneralRequestCallBack;
import com.yy.leopard.http.model.BaseResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * The full gift dialog: lists the gifts from the server; the picked one is sent to the user "uid"
 * with the "source" it was opened from, and the dialog closes once the server takes it.
 */
public class GiftDialog extends BaseDialogFragment {

    private DialogInterface.OnDismissListener mOnDismissListener;
    private LinearLayout mList;
    private GiftBean mPicked;

    /**
     * The source and uid go into the fragment arguments, not fields, so they are still there if
     * the system recreates the dialog; send() reads them back from there.
     */
    public static GiftDialog newInstant(int source, String uid) {
        GiftDialog dialog = new GiftDialog();
        Bundle args = new Bundle();
        args.putInt("source", source);
        args.putString("uid", uid);
        dialog.setArguments(args);
        return dialog;
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        mOnDismissListener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_gift, container, false);
        mList = view.findViewById(R.id.ll_gift_list);
        view.findViewById(R.id.tv_gift_send).setOnClickListener(v -> send());
        // The list is requested again each time the view is made. Until the answer comes the row
        // is empty and mPicked stays null, so send does nothing.
        HttpApiManger.getInstance().request("/gift/giftList", new GeneralRequestCallBack<GiftListResponse>() {
            @Override
            protected void onSuccess(GiftListResponse response) {
                // The answer may arrive after the dialog has left its activity; isAdded() stops
                // addGift, whose getContext() and getString() need an attached fragment.
                if (response.getGiftList() != null && isAdded()) {
                    for (GiftBean gift : response.getGiftList()) {
                        addGift(gift);
                    }
                }
            }
        });
        return view;
    }

    private void addGift(GiftBean gift) {
        TextView item = new TextView(getContext());
        item.setGravity(Gravity.CENTER);
        // A free gift shows the free label instead of its price. For example, a gift named Rose
        // costing 10 shows "Rose" and "10" on two lines.
        item.setText(gift.getGiftName() + "\n" + (gift.getPrice() == 0 ? getString(R.string.fastqa_gift_free) : gift.getPrice()));
        item.setLayoutParams(new LinearLayout.LayoutParams(UIUtils.dpToPx(72), UIUtils.dpToPx(72)));
        item.setOnClickListener(v -> {
            mPicked = gift;
            // Every child is repainted, so only the tapped item keeps the highlight and the
            // previous pick loses it.
            for (int i = 0; i < mList.getChildCount(); i++) {
                mList.getChildAt(i).setBackgroundColor(mList.getChildAt(i) == v ? Color.parseColor("#FFFFD54F") : Color.TRANSPARENT);
            }
        });
        mList.addView(item);
    }

    private void send() {
        // A tap on send with nothing picked is ignored, and no request goes out.
        if (mPicked == null) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("otherUserId", getArguments().getString("uid"));
        params.put("giftId", mPicked.getGiftId());
        params.put("source", getArguments().getInt("source"));
        HttpApiManger.getInstance().request("/gift/sendGift", params, new GeneralRequestCallBack<BaseResponse>() {
            @Override
            protected void onSuccess(BaseResponse response) {
                // On a non-zero status the server's toast is shown and the dialog stays open, so
                // the user can pick again.
                if (response.getStatus() == 0) {
                    // The answer may come after the activity has saved its state, and plain
                    // dismiss() could fail there.
                    dismissAllowingStateLoss();
                } else {
                    ToolsUtil.showToast(response.getToastMsg());
                }
            }
        });
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The base dismissal runs first, then the outside listener is told.
        super.onDismiss(dialog);
        if (mOnDismissListener != null) {
            mOnDismissListener.onDismiss(dialog);
        }
    }
}
