/*
 * A TextView that sends a friend request for the user whose id is stored in its tag when tapped. A
 * click logs an analytics event, shows the host activity's loading dialog, and issues an
 * AddFriendRequest. The callback then reports the outcome. On success it posts an
 * EventGroupUserState, disables the view and shows the server message. On failure it toasts a
 * message. Both paths dismiss the dialog if the activity is still alive.
 */
package com.app.widget.viewflow;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.app.api.RequestManager;
import com.app.event.EventGroupUserState;
import com.app.model.request.AddFriendRequest;
import com.app.model.response.AddFriendResponse;
import com.app.ui.YYBaseActivity;
import com.app.util.EventBusHelper;
import com.yy.util.ToastUtil;
import com.yy.util.net.NewHttpResponeCallBack;

public class MemberAddFriendLayout extends TextView implements View.OnClickListener {

    /**
     * Taken from the constructor's context and used only to show and dismiss the loading dialog.
     */
    private YYBaseActivity activity;

    public MemberAddFriendLayout(Context context) {
        super(context);
        // The view must be created with a YYBaseActivity context; any other context makes this
        // cast throw ClassCastException.
        activity = (YYBaseActivity) context;
        setOnClickListener(this);
    }

    public MemberAddFriendLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        activity = (YYBaseActivity) context;
        setOnClickListener(this);
    }

    @Override
    public void onClick(View paramView) {
        // The view's tag holds the id of the user to add as a friend
        Object id = paramView.getTag();
        // A null or non-String tag, or an empty string, makes the click do nothing.
        if (null != id && id instanceof String) {
            if (!TextUtils.isEmpty((String) id)) {
                final String f_id = (String) id;
                com.wbtech.ums.UmsAgent.onEvent(getContext(), "groupChatAddFriendBtn");
                activity.showLoadingDialog("加载中....");
                RequestManager.getInstance().request(new AddFriendRequest(f_id, 1), AddFriendResponse.class, new NewHttpResponeCallBack.SimpleImpl() {
                    @Override
                    public void onSuccess(String url, Object data) {
                        super.onSuccess(url, data);
                        if (null != data && data instanceof AddFriendResponse) {
                            AddFriendResponse response = (AddFriendResponse) data;
                            // Only an isSucceed of 1 counts as success; any other value is routed
                            // through onFailure so it shares the toast and dialog handling.
                            if (1 == response.getIsSucceed()) {
                                EventBusHelper.getDefault().post(new EventGroupUserState());
                                // Disabling the view after a successful add keeps further taps
                                // from sending the same request again.
                                MemberAddFriendLayout.this.setEnabled(false);
                                ToastUtil.showToast(response.getMsg());
                                if (!MemberAddFriendLayout.this.activity.isFinishing()) {
                                    MemberAddFriendLayout.this.activity.dismissLoadingDialog();
                                }
                            } else {
                                // The server message is passed as the error text, so the toast
                                // shows it instead of the fallback unless it is empty.
                                onFailure(url, null, -1, response.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onFailure(String paramString, Throwable paramThrowable, int paramInt, String paramString1) {
                        super.onFailure(paramString, paramThrowable, paramInt, paramString1);
                        ToastUtil.showToast(TextUtils.isEmpty(paramString1) ? "加好友失败" : paramString1);
                        // The request can finish after the screen has closed, so dismissal is
                        // skipped once the activity is finishing.
                        if (!MemberAddFriendLayout.this.activity.isFinishing()) {
                            MemberAddFriendLayout.this.activity.dismissLoadingDialog();
                        }
                    }
                });

            }
        }
    }

}
