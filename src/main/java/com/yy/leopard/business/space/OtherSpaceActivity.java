/*
 * Reuses the whole profile of MySpaceActivity and hooks into showHeader: the first header also
 * requests the talk status. When the server says to show the panel, an InteractPannelDialog is
 * built from the panel view and the header's icon and sex. The latest header is kept in mHeader
 * because the panel arguments and the chat launch both read the nickname and icon from it.
 */
package com.yy.leopard.business.space;

import android.app.Activity;
import android.os.Bundle;

import com.yy.leopard.business.gift.GiftDialog;
import com.yy.leopard.business.msg.chat.ui.ChatActivity;
import com.yy.leopard.business.space.dialog.InteractPannelDialog;
import com.yy.leopard.business.space.response.MySpaceHeaderResponse;

/**
 * Someone else's profile: the profile of {@link MySpaceActivity}, plus the interaction panel the
 * server may offer the viewer on it. Its play choice opens the gift dialog (interaction 1) or the
 * chat (interaction 2).
 */
public class OtherSpaceActivity extends MySpaceActivity implements InteractPannelDialog.OnPlayClickListener {

    private MySpaceHeaderResponse mHeader;

    public static void openActivity(Activity activity, long userId, int source) {
        activity.startActivity(intent(activity, OtherSpaceActivity.class, userId, source));
    }

    @Override
    protected void showHeader(MySpaceHeaderResponse header) {
        // Only the first header asks for talk status, so the header reload after a follow does not
        // show the panel again.
        boolean first = mHeader == null;
        mHeader = header;
        super.showHeader(header);
        if (first) {
            mModel.talkStatus(mUserId).observe(this, status -> {
                if (status != null && status.getShowPanel() == 1 && status.getPanelView() != null) {
                    Bundle args = new Bundle();
                    args.putSerializable("panelView", status.getPanelView());
                    args.putString("headUrl", mHeader.getUserIconUrl());
                    args.putInt("sex", mHeader.getSex());
                    InteractPannelDialog dialog = new InteractPannelDialog();
                    dialog.setArguments(args);
                    dialog.setOnPlayClickListener(this);
                    dialog.show(getSupportFragmentManager());
                }
            });
        }
    }

    @Override
    public void onPlayClick(int interactType) {
        // Any type other than 1 opens the chat, not only type 2. mHeader is set here because the
        // panel is shown only after a header has arrived.
        if (interactType == 1) {
            GiftDialog.newInstant(1, String.valueOf(mUserId)).show(getSupportFragmentManager());
        } else {
            ChatActivity.openActivity(this, 0, String.valueOf(mUserId), mHeader.getNickname(), mHeader.getUserIconUrl());
        }
    }
}
