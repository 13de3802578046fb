/*
 * Draws an incoming date invitation card and lets the user accept or refuse it. refreshView reads
 * the invitation from the message's ext and picks one of three button layouts by its operate code.
 * A tap on either button posts the choice to the server behind a loading dialog, but only while
 * that code is 0 or below. After a status 0 reply, update writes the new code into ext, saves the
 * message on a worker thread and calls setData, so the card takes on its accepted or refused
 * state.
 */
package com.yy.leopard.business.msg.chat.holders;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.yy.leopard.R;
import com.yy.leopard.bizutils.ThreadRequest;
import com.yy.leopard.bizutils.ThreadsUtil;
import com.yy.leopard.bizutils.ToolsUtil;
import com.yy.leopard.bizutils.UIUtils;
import com.yy.leopard.business.msg.chat.bean.DatingInvitationExt;
import com.yy.leopard.databinding.ChatItemDatingInvitationHolderBinding;
import com.yy.leopard.db.utils.MessageBeanDaoUtil;
import com.yy.leopard.entities.MessageBean;
import com.yy.leopard.http.HttpApiManger;
import com.yy.leopard.http.callback.base.GeneralRequestCallBack;
import com.yy.leopard.http.model.BaseResponse;
import com.yy.leopard.widget.dialog.LoadingDialogUitl;

import java.util.HashMap;

public class ChatItemDatingInvitationLeftHolder extends ChatBaseHolder<ChatItemDatingInvitationHolderBinding> {

    public ChatItemDatingInvitationLeftHolder() {
        super(R.layout.chat_item_dating_invitation_holder);
    }

    /**
     * Builds a rectangle filled with color, with a 1 px stroke of strokeColor and corners rounded
     * by radius pixels. Callers convert dp first: 5 dp for the card frame and 30 dp for the status
     * pills.
     */
    private GradientDrawable createDrawable(int color, int strokeColor, int radius) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setGradientType(GradientDrawable.RECTANGLE);
        drawable.setColor(color);
        drawable.setStroke(1, strokeColor);
        drawable.setCornerRadius(radius);
        return drawable;
    }

    /**
     * Builds a vertical gradient from the first colour at the top to the last at the bottom, with
     * 18 dp corners; in this file it is used only for the pending accept button.
     */
    private GradientDrawable crateGradientDrawable(int[] colors) {
        GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors);
        drawable.setGradientType(GradientDrawable.RECTANGLE);
        drawable.setCornerRadius(UIUtils.dpToPx(18));
        drawable.setShape(GradientDrawable.RECTANGLE);
        return drawable;
    }

    @Override
    public void refreshView() {
        setPortrait(mBinding.portrait);
        mBinding.layoutInvitationBg.setBackgroundDrawable(createDrawable(Color.TRANSPARENT, Color.parseColor("#E6E6E6"), UIUtils.dpToPx(5)));
        final DatingInvitationExt invitationExt = getData().getExtObject(DatingInvitationExt.class);
        // With no parsable ext, the texts and buttons are left as they are; only the portrait and
        // frame are set.
        if (invitationExt != null) {
            mBinding.tvInvitationTime.setText(invitationExt.getTime());
            mBinding.tvInvitationType.setText(invitationExt.getType());
            mBinding.tvInvitationPlace.setText(invitationExt.getPlace());
            mBinding.tvInvitationPlease.setText(invitationExt.getPlease());
            //operate==0 待操作 operate==1接受  operate==2拒绝
            final int status = invitationExt.getOperate();
            // Code 1 shows only the accept view as an "accepted" pill; code 2 shows only the
            // refuse view as a grey pill with 35 dp by 10 dp padding.
            if (status == 1) {
                mBinding.tvAccept.setVisibility(View.VISIBLE);
                mBinding.tvRefuse.setVisibility(View.GONE);
                mBinding.tvAccept.setText("已接受");
                mBinding.tvAccept.setBackgroundDrawable(createDrawable(Color.parseColor("#B8A1F9"), Color.TRANSPARENT, UIUtils.dpToPx(30)));
            } else if (status == 2) {
                mBinding.tvAccept.setVisibility(View.GONE);
                mBinding.tvRefuse.setVisibility(View.VISIBLE);
                mBinding.tvRefuse.setText("已拒绝");
                mBinding.tvRefuse.setTextColor(Color.WHITE);
                mBinding.tvRefuse.setPadding(UIUtils.dpToPx(35), UIUtils.dpToPx(10), UIUtils.dpToPx(35), UIUtils.dpToPx(10));
                mBinding.tvRefuse.setBackgroundDrawable(createDrawable(Color.parseColor("#CED0D5"), Color.TRANSPARENT, UIUtils.dpToPx(30)));
            } else {
                mBinding.tvAccept.setVisibility(View.VISIBLE);
                mBinding.tvRefuse.setVisibility(View.VISIBLE);
                mBinding.tvAccept.setText("接受邀请");
                mBinding.tvAccept.setBackgroundDrawable(crateGradientDrawable(new int[]{Color.parseColor("#734EF5"), Color.parseColor("#926DF9")}));
                mBinding.tvRefuse.setText("拒绝");
                mBinding.tvRefuse.setPadding(0, 0, 0, 0);
                mBinding.tvRefuse.setTextColor(Color.parseColor("#C2C4CB"));
            }
            mBinding.tvAccept.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // status is the code captured when this listener was set; any positive value,
                    // such as 1 or 2, makes the tap do nothing.
                    if (status > 0) {
                        return;
                    }
                    acceptOrRefuseInvite(1);
                }
            });

            mBinding.tvRefuse.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (status > 0) {
                        return;
                    }
                    acceptOrRefuseInvite(2);
                }
            });

        }
    }

    /**
     * Parses ext again from the current message, sets the new code and serialises it back with
     * fastjson before saving, so the stored row and the redraw carry the same code. The save runs
     * through ThreadsUtil, and setData is called straight away without waiting for it.
     */
    private void update(int operate) {
        final MessageBean messageBean = getData();
        DatingInvitationExt invitationExt = getData().getExtObject(DatingInvitationExt.class);
        if (invitationExt != null) {
            invitationExt.setOperate(operate);
            messageBean.setExt(JSON.toJSONString(invitationExt));
            ThreadsUtil.execute(new ThreadRequest<Object>() {
                @Override
                public Object run() {
                    MessageBeanDaoUtil.save(messageBean, false);
                    return null;
                }
            });
            //更新界面
            setData(messageBean);
        }
    }

    /**
     * Sends the sender's id, the message id, the invitation type, the is1v1 value and operate (1
     * to accept, 2 to refuse). The loading dialog is dismissed in both callbacks. Only a status 0
     * reply changes local state; any other reply shows a toast and leaves the card pending.
     */
    private void acceptOrRefuseInvite(final int operate) {

        HashMap<String, Object> params = new HashMap<>();

        MessageBean messageBean = getData();
        // This is called only from the button listeners, which refreshView sets only when ext
        // parsed to non-null, so ext is used here without a null check.
        final DatingInvitationExt invitationExt = messageBean.getExtObject(DatingInvitationExt.class);
        params.put("otherUserId", messageBean.getSendId());
        params.put("msgId", messageBean.getMsgId());
        params.put("type", invitationExt.getType());
        params.put("operate", operate);
        params.put("is1v1", invitationExt.getIs1v1());

        LoadingDialogUitl.show("", getActivity().getSupportFragmentManager(), true);

        HttpApiManger.getInstance().request("/envelope/acceptOrRefuseInvite", params, new GeneralRequestCallBack<BaseResponse>() {
            @Override
            protected void onSuccess(BaseResponse response) {
                LoadingDialogUitl.dismiss();
                if (response != null && response.getStatus() == 0) {
                    update(operate);
                } else {
                    ToolsUtil.showToast("加载失败");
                }
            }

            @Override
            protected void onFailure(int errorCode, String error) {
                super.onFailure(errorCode, error);
                LoadingDialogUitl.dismiss();
            }
        });


    }
}
