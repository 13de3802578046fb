/*
 * Renders the same question-test bubble with the right-hand layout. The portrait is bound, the ext
 * JSON is parsed for its tips text, and a freshly built ChatItemBaseMGQuestionHolder is nested,
 * centered, inside flCartContainer. A missing ext or question part stops the refresh after the
 * portrait.
 */
package com.yy.leopard.business.msg.chat.holders;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.yy.leopard.R;
import com.yy.leopard.business.msg.chat.bean.MatchGoQuqestionExt;
import com.yy.leopard.comutils.JsonUtils;
import com.yy.leopard.databinding.ChatItemMgQuestionRightHolderBinding;

/**
 * 问题测试 气泡
 */
public class ChatItemMGQuestionRightHolder extends ChatBaseHolder<ChatItemMgQuestionRightHolderBinding> {

    public ChatItemMGQuestionRightHolder() {
        super(R.layout.chat_item_mg_question_right_holder);
    }

    @Override
    public void refreshView() {
        setPortrait(mBinding.portrait);

        ChatItemBaseMGQuestionHolder mChatItemBaseMGQuestionHolder = null;

        MatchGoQuqestionExt matchGoQuqestionExt = JsonUtils.fromJson(getData().getExt(), MatchGoQuqestionExt.class);
        // This return comes before tvContent and the container are updated.
        if (matchGoQuqestionExt == null || matchGoQuqestionExt.getMGQuestionExt() == null) {
            return;
        }
        MatchGoQuqestionExt.MGQuestionExtBean mGQuestionExtBean = matchGoQuqestionExt.getMGQuestionExt();

        setContentText(mBinding.tvContent, mGQuestionExtBean.getTips());

        mChatItemBaseMGQuestionHolder = new ChatItemBaseMGQuestionHolder();
        mChatItemBaseMGQuestionHolder.setActivity(getActivity());
        mChatItemBaseMGQuestionHolder.setUid(getOtherUid());
        mChatItemBaseMGQuestionHolder.getRootView();
        FrameLayout.LayoutParams itemCardUnlockHolderParams =
                new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        itemCardUnlockHolderParams.gravity = Gravity.CENTER;
        // Removing old children first means a rebound item holds only the card for the current
        // message.
        mBinding.flCartContainer.removeAllViews();
        mBinding.flCartContainer.addView(mChatItemBaseMGQuestionHolder.getRootView(), itemCardUnlockHolderParams);
        // The nested holder receives its activity and uid before its view is built, and its data
        // only after the view is attached.
        mChatItemBaseMGQuestionHolder.setData(getData());
    }

}
