/*
 * Shows the points a gift claim brought in a plain alert with one OK button. newInstance packs the
 * values into the fragment arguments and onCreateDialog reads them back, so they survive the
 * fragment being recreated.
 */
package com.yy.leopard.business.space.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;

import com.yy.leopard.R;
import com.yy.leopard.base.BaseDialogFragment;
import com.yy.leopard.business.msg.chat.bean.PushTipJurisdictionWindowView;

/**
 * The points a claimed gift brought, with the extra reward when it succeeded. The notification
 * prompt that came with the gift is kept by the chat (ChatActivity#setPushTipJurisdictionWindowView).
 */
public class GetPointDialog extends BaseDialogFragment {

    public static GetPointDialog newInstance(String describe, int integralCount, int rewardIntegral,
                                             boolean successGetReward, PushTipJurisdictionWindowView pushTip) {
        GetPointDialog dialog = new GetPointDialog();
        Bundle args = new Bundle();
        args.putString("describe", describe);
        args.putInt("integralCount", integralCount);
        // The reward is stored as 0 unless the claim succeeded, so onCreateDialog needs no
        // separate flag. With integralCount 10, rewardIntegral 5 and success false, only the
        // points line shows.
        args.putInt("rewardIntegral", successGetReward ? rewardIntegral : 0);
        dialog.setArguments(args);
        return dialog;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = getArguments();
        String message = getString(R.string.chat_get_point, args.getInt("integralCount"));
        // A zero or negative reward adds no second line.
        if (args.getInt("rewardIntegral") > 0) {
            message += "\n" + getString(R.string.chat_get_point_reward, args.getInt("rewardIntegral"));
        }
        return new AlertDialog.Builder(getActivity()).setTitle(args.getString("describe")).setMessage(message)
                .setPositiveButton(R.string.chat_ok, null).create();
    }
}
