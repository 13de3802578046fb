/*
 * Shows a dialog with another user's avatar and nickname, taken from its arguments, plus cancel
 * and confirm buttons. Each button records a choice in operate and dismisses the dialog. onDismiss
 * then posts that choice together with the uid to /envelope/commentResult, so the request goes out
 * on every dismissal path, including a tap outside. Because operate starts at 1, a dismissal
 * without pressing either button is sent as 1.
 */
package com.yy.leopard.business.msg.chat.ui;

import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.youyuan.engine.core.imageloader.ImageLoadManager;
import com.yy.leopard.R;
import com.yy.leopard.base.BaseDialogFragment;
import com.yy.leopard.bizutils.DrawableUtils;
import com.yy.leopard.bizutils.UIUtils;
import com.yy.leopard.databinding.ChatAppraiseBinding;
import com.yy.leopard.http.HttpApiManger;
import com.yy.leopard.http.callback.base.GeneralRequestCallBack;
import com.yy.leopard.http.model.BaseResponse;

import java.util.HashMap;

public class ChatAppraiseDialog extends BaseDialogFragment {

    private static final String EXTRA_URL = "extra_url";
    private static final String EXTRA_NICKNAME = "extra_nickname";
    private static final String EXTRA_UID = "extra_uid";
    private ChatAppraiseBinding binding;
    /**
     * 0 after cancel, 1 after confirm, and 1 for any other dismissal because of this default.
     */
    private int operate = 1;
    private String uid;

    /**
     * Values go into the arguments Bundle so the fragment can read them again if it is recreated.
     */
    public static ChatAppraiseDialog newInstance(String imgUrl, String nickname, String uid) {

        ChatAppraiseDialog fragment = new ChatAppraiseDialog();

        Bundle args = new Bundle();
        args.putString(EXTRA_URL, imgUrl);
        args.putString(EXTRA_NICKNAME, nickname);
        args.putString(EXTRA_UID, uid);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Override
    public void onStart() {
        super.onStart();
        // 控制宽高
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        params.dimAmount = 0f;
        getDialog().getWindow().setAttributes(params);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.chat_appraise, null, false);
        // 白色背景
        binding.bgLayout.setBackgroundDrawable(DrawableUtils.createRoundDrawable(Color.WHITE, Color.WHITE, UIUtils.dp2px(12)));
        // 按钮背景色
        binding.tvCancel.setBackgroundDrawable(DrawableUtils.createRoundDrawable(Color.WHITE, Color.parseColor("#733FDB"), UIUtils.dp2px(25)));
        binding.tvOk.setBackgroundDrawable(DrawableUtils.createGradientDrawable(new int[]{Color.parseColor("#8361ff"), Color.parseColor("#e57bff")}, UIUtils.dp2px(25), GradientDrawable.Orientation.LEFT_RIGHT));
        // 头像边框
        binding.ivIcon.setBorderWidth(UIUtils.dp2px(1));
        // 取消
        binding.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Must be set before dismissing, since onDismiss reads operate to build the
                // request.
                operate = 0;
                dismissAllowingStateLoss();
            }
        });
        // 确定
        binding.tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                operate = 1;
                dismissAllowingStateLoss();
            }
        });
        // 数据填充进去
        Bundle args = getArguments();
        if (args != null) {
            String imgUrl = args.getString(EXTRA_URL, "");
            String nickname = args.getString(EXTRA_NICKNAME, "");
            if (!TextUtils.isEmpty(imgUrl)) {
                // The default image is used both as placeholder and on load failure; with an empty
                // URL the layout's own image stays.
                ImageLoadManager.getInstance().displayImageWithDefault(getActivity(), imgUrl, binding.ivIcon, R.mipmap.icon_woman_default, R.mipmap.icon_woman_default);
            }
            if (!TextUtils.isEmpty(nickname)) {
                binding.tvName.setText(nickname);
            }
            // A missing uid becomes "", which makes commentResult skip the request.
            uid = args.getString(EXTRA_UID, "");
        }

        // A transparent window background lets only the rounded white bgLayout show.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().setCanceledOnTouchOutside(true);
        return binding.getRoot();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Runs for cancel, confirm and outside-tap dismissals alike.
        commentResult();
    }

    private void commentResult() {
        if (TextUtils.isEmpty(uid)) {
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("operate", operate);
        map.put("otherUserId", uid);
        // The response is not used: success does nothing and failure only falls back to the base
        // callback.
        HttpApiManger.getInstance().request("/envelope/commentResult", map, new GeneralRequestCallBack<BaseResponse>() {
            @Override
            protected void onSuccess(BaseResponse data) {
            }

            @Override
            protected void onFailure(int code, String message) {
                super.onFailure(code, message);
            }
        });
    }
}
