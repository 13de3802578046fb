package com.yy.leopard.business.msg.chat.holders;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.youyuan.engine.core.imageloader.ImageLoadManager;
import com.yy.leopard.R;
import com.yy.leopard.bizutils.UIUtils;
import com.yy.leopard.bizutils.UserUtil;
import com.yy.leopard.business.msg.chat.ui.ChatActivity;
import com.yy.leopard.databinding.ChatItemBasePortraitBinding;
import com.yy.leopard.entities.MessageBean;

/**
 * A row of the chat screen: it inflates its binding layout once and shows each message set on it
 * ({@link #refreshView()}).
 */
public abstract class ChatBaseHolder<B extends ViewDataBinding> extends RecyclerView.ViewHolder {

    protected B mBinding;
    private MessageBean mData;
    private ChatActivity mActivity;

    public ChatBaseHolder(int layoutId) {
        this(DataBindingUtil.<B>inflate(LayoutInflater.from(UIUtils.getContext()), layoutId, null, false));
    }

    private ChatBaseHolder(B binding) {
        super(binding.getRoot());
        mBinding = binding;
        itemView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public abstract void refreshView();

    public MessageBean getData() {
        return mData;
    }

    public void setData(MessageBean data) {
        mData = data;
        refreshView();
    }

    public ChatActivity getActivity() {
        return mActivity;
    }

    public void setActivity(ChatActivity activity) {
        mActivity = activity;
    }

    /** The user the chat is with. */
    public String getOtherUid() {
        return mActivity.getOtherUid();
    }

    public int getItemPosition() {
        return getAdapterPosition();
    }

    protected void setContentText(TextView view, String content) {
        view.setText(content == null ? "" : content);
    }

    /** The portrait of the message's sender. */
    protected void setPortrait(ChatItemBasePortraitBinding portrait) {
        setOtherPortrait(portrait, mData.getSendId());
    }

    /** The portrait of user uid: the current user's or the chat partner's. */
    protected void setOtherPortrait(ChatItemBasePortraitBinding portrait, String uid) {
        String url = String.valueOf(UserUtil.getUid()).equals(uid) ? UserUtil.getUserHeadIcon() : mActivity.getOtherPortrait();
        if (!TextUtils.isEmpty(url)) {
            ImageLoadManager.getInstance().displayImageWithDefault(mActivity, url, portrait.portraitImage,
                    R.mipmap.icon_woman_default, R.mipmap.icon_woman_default);
        } else {
            portrait.portraitImage.setImageResource(R.mipmap.icon_woman_default);
        }
    }

    /** The send-state mark: hidden once sent (0), shown while sending (1) or after a failure (2). */
    protected void sendState(int state, View stateView) {
        stateView.setVisibility(state == 0 ? View.GONE : View.VISIBLE);
    }
}
