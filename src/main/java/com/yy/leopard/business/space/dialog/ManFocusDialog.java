/*
 * Presents two three-column grids of suggested users from a serialized follow-guide response and
 * lets the user follow all of them in one request. newInstance stores the response in the
 * arguments. onCreateView reads it back, fills both grids, joins every user id from both lists
 * into a comma-separated string and creates the follow model. The back key is swallowed, so the
 * dialog closes only through its buttons or the follow result. A batch-follow result posts a
 * tab-selection event on success, shows a toast and dismisses, and every dismissal then notifies
 * the optional dismiss listener.
 */
package com.yy.leopard.business.space.dialog;

import android.arch.lifecycle.Observer;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.youyuan.engine.core.viewmodel.ModelProvider;
import com.yy.leopard.R;
import com.yy.leopard.analytics.UmsAgentApiManager;
import com.yy.leopard.base.BaseDialogFragment;
import com.yy.leopard.bizutils.ToolsUtil;
import com.yy.leopard.business.msg.favor.SelectFocusTabEvent;
import com.yy.leopard.business.msg.follow.model.FollowedModel;
import com.yy.leopard.business.space.adapter.ManFocusdAdapter;
import com.yy.leopard.business.space.response.GuideFollowResponse;
import com.yy.leopard.business.user.bean.SimpleUserInfo;
import com.yy.leopard.http.model.BaseResponse;

import org.greenrobot.eventbus.EventBus;

public class ManFocusDialog extends BaseDialogFragment implements View.OnClickListener {
    private FollowedModel followedModel;
    private String ids;
    private OnDismissListener mOnDismissListener;
    private GuideFollowResponse response;

    /**
     * Stores the response under the key bean, which is where initView looks for it; a dialog built
     * without these arguments has nothing to read.
     */
    public static ManFocusDialog newInstance(GuideFollowResponse response) {
        ManFocusDialog manFocusDialog = new ManFocusDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable("bean", response);
        manFocusDialog.setArguments(bundle);
        return manFocusDialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_man_focus, container, false);
        initView(view);
        initEvent();
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Returning true consumes the back key; other keys pass through.
                return keyCode == KeyEvent.KEYCODE_BACK;
            }
        });
        return view;
    }

    private void initView(View view) {
        response = (GuideFollowResponse) getArguments().getSerializable("bean");
        // Without a response the dialog dismisses early and ids stays unset.
        if (null == response) {
            dismiss();
            return;
        }
        UmsAgentApiManager.onManFocusDialogShow();
        view.findViewById(R.id.btn_focus).setOnClickListener(this);
        view.findViewById(R.id.tv_close).setOnClickListener(this);
        RecyclerView recycler_yanzhi = view.findViewById(R.id.recycler_yanzhi);
        recycler_yanzhi.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        RecyclerView recycler_xingzuo = view.findViewById(R.id.recycler_xingzuo);
        recycler_xingzuo.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        ManFocusdAdapter adapterYanzhi = new ManFocusdAdapter(response.getList1());
        ManFocusdAdapter adapterXingzuo = new ManFocusdAdapter(response.getList2());
        recycler_xingzuo.setAdapter(adapterXingzuo);
        recycler_yanzhi.setAdapter(adapterYanzhi);
        // Example: users 11 and 12 in the first list and 13 in the second build "11,12,13,"; the
        // trailing comma is cut below.
        StringBuilder sb = new StringBuilder();
        for (SimpleUserInfo info : response.getList1()) {
            sb.append(info.getUserId() + ",");
        }
        for (SimpleUserInfo info : response.getList2()) {
            sb.append(info.getUserId() + ",");
        }
        // An empty builder means both lists were empty. ids then stays null instead of taking an
        // out-of-range substring ending at -1.
        if (sb.length() != 0) {
            ids = sb.substring(0, sb.length() - 1);
        }
    }

    private void initEvent() {
        followedModel = ModelProvider.get(this, FollowedModel.class);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // The window feature must be requested before the superclass installs the dialog content,
        // so this call comes before super.onActivityCreated.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        super.onActivityCreated(savedInstanceState);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        // -1 is MATCH_PARENT for width and height, making the window full screen.
        getDialog().getWindow().setLayout(-1, -1);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The listener runs after the fragment's own dismissal handling, for every dismiss path
        // including the batch-follow callback.
        super.onDismiss(dialog);
        if (mOnDismissListener != null) {
            mOnDismissListener.onDismiss();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_focus:
                // The observer is bound to this fragment's lifecycle. Status 0 counts as success;
                // a non-null failure shows the server's toast message; a null response only
                // dismisses.
                followedModel.batchFollow(ids).observe(this, new Observer<BaseResponse>() {
                    @Override
                    public void onChanged(@Nullable BaseResponse response) {
                        if (response != null && response.getStatus() == 0) {
                            EventBus.getDefault().post(new SelectFocusTabEvent());
                            ToolsUtil.showToast("关注成功");
                        } else if (response != null) {
                            ToolsUtil.showToast(response.getToastMsg());
                        }
                        dismiss();
                    }
                });
                // Click code 1 is logged when the request is sent, before its result arrives; code
                // 2 marks the close button.
                UmsAgentApiManager.onManFocusDialogClick(1);
                break;
            case R.id.tv_close:
                UmsAgentApiManager.onManFocusDialogClick(2);
                dismiss();
                break;
        }
    }

    public void setOnDismissListener(OnDismissListener onDismissListener) {
        this.mOnDismissListener = onDismissListener;
    }

    public interface OnDismissListener {
        void onDismiss();
    }
}
