/*
 * Shows a full-screen dialog built from fragment arguments: a serialized panel bean, a head image
 * URL and a sex flag. onCreateView inflates the layout, binds the views, fills them from the
 * arguments and then wires the two buttons, in that order, because the fill step needs the bound
 * views. The play button logs a click, hands the panel's interaction type (1 or 2) to a registered
 * listener and closes. The look button only logs and closes. onResume stretches the window to
 * screen size over a coloured background.
 */
package com.yy.leopard.business.space.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.youyuan.engine.core.imageloader.ImageLoadManager;
import com.yy.leopard.R;
import com.yy.leopard.analytics.UmsAgentApiManager;
import com.yy.leopard.base.BaseDialogFragment;
import com.yy.leopard.bizutils.UIUtils;
import com.yy.leopard.business.space.bean.PanelView;

public class InteractPannelDialog extends BaseDialogFragment implements View.OnClickListener {
    private ImageView ivHead;
    private TextView tvTitle;
    private TextView tvContent;
    private TextView tvPlay;
    private TextView tvLook;
    private PanelView panelView;
    private String headUrl;
    private int sex;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Starts with a transparent background; onResume replaces it with the colour parsed there.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        View view = inflater.inflate(R.layout.dialog_intetace_pannel, container, false);
        initView(view);
        initDatas();
        initEvent();
        return view;
    }

    private void initView(View view) {
        ivHead = view.findViewById(R.id.iv_head);
        tvTitle = view.findViewById(R.id.tv_title);
        tvContent = view.findViewById(R.id.tv_content);
        tvPlay = view.findViewById(R.id.tv_play);
        tvLook = view.findViewById(R.id.tv_look);
    }

    /**
     * 初始化数据
     */
    private void initDatas() {
        // Expects arguments under the keys panelView, headUrl and sex. getInt yields 0 when sex is
        // absent, which selects the man default icon below.
        Bundle datas = getArguments();
        panelView = (PanelView) datas.getSerializable("panelView");
        headUrl = datas.getString("headUrl");
        sex = datas.getInt("sex");
        Log.e("TAG", "headUrl:" + headUrl);
        if (panelView != null) {
            tvTitle.setText(panelView.getTitle());
            tvContent.setText(panelView.getContent());
            tvPlay.setText(panelView.getEnterContent());
            tvLook.setText(panelView.getLeaveContent());
        }
        // Sex 0 picks the man default icon as both placeholder and error image; any other value
        // picks the woman icon.
        ImageLoadManager.getInstance().displayImageWithDefault(getContext(), headUrl, ivHead, sex == 0 ? R.mipmap.icon_man_default : R.mipmap.icon_woman_default,
                sex == 0 ? R.mipmap.icon_man_default : R.mipmap.icon_woman_default);
        UmsAgentApiManager.onInteractPanelShow(panelView.getInteractivetType());
    }

    /**
     * 处理点击事件
     */
    private void initEvent() {
        tvPlay.setOnClickListener(this);
        tvLook.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_play:
                UmsAgentApiManager.onInteractPanelPlayClick();
                // Only types 1 and 2 are forwarded, and the listener receives the same number. Any
                // other type, or a missing listener, just dismisses.
                if (panelView.getInteractivetType() == 1 && onPlayClickListener != null) {
                    onPlayClickListener.onPlayClick(1);
                } else if (panelView.getInteractivetType() == 2 && onPlayClickListener != null) {
                    onPlayClickListener.onPlayClick(2);
                }
                dismiss();
                break;
            case R.id.tv_look:
                UmsAgentApiManager.onInteractPanelLookClick();
                dismiss();
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Window window = this.getDialog().getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#4d000000")));
        WindowManager.LayoutParams params = window.getAttributes();
        // Sizes the window to the full screen on every resume, after the dialog window exists.
        params.width = UIUtils.getScreenWidth();
        params.height = UIUtils.getScreenHeight();
        window.setAttributes(params);
    }

    /**
     * Set by the host before showing. While null, play clicks only log and dismiss.
     */
    private OnPlayClickListener onPlayClickListener;

    public OnPlayClickListener getOnPlayClickListener() {
        return onPlayClickListener;
    }

    public void setOnPlayClickListener(OnPlayClickListener onPlayClickListener) {
        this.onPlayClickListener = onPlayClickListener;
    }

    public interface OnPlayClickListener {

        /**
         * interactType is 1 or 2, copied from the panel's interaction type.
         */
        void onPlayClick(int interactType);
    }
}
