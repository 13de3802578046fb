/*
 * Draws the other side's answer row in the question game: text, portrait, an optional analysis
 * text, and one of two icons that shows whether the answer is revealed. The analysis and the
 * reveal flag come from the message's ext JSON.
 */
package com.yy.leopard.business.msg.chat.holders;

import android.text.TextUtils;
import android.view.View;

import com.yy.leopard.R;
import com.yy.leopard.business.msg.chat.bean.MatchGoAnswerExt;
import com.yy.leopard.comutils.JsonUtils;
import com.yy.leopard.databinding.ChatItemMgAnswerLeftHolderBinding;
import com.yy.leopard.db.utils.MessageBeanDaoUtil;

public class ChatItemMGAnswerLeftHolder extends ChatBaseHolder<ChatItemMgAnswerLeftHolderBinding> {
    public ChatItemMGAnswerLeftHolder() {
        super(R.layout.chat_item_mg_answer_left_holder);
    }

    @Override
    public void refreshView() {
        setContentText(mBinding.tvContent, getData().getContent());
        setPortrait(mBinding.portrait);
        // Each refresh starts from the hidden default, so a row with no ext, or with no nested
        // bean, ends with the analysis hidden and the hidden icon shown.
        mBinding.tvAnalyze.setVisibility(View.GONE);
        mBinding.ivAnswerShown.setVisibility(View.GONE);
        mBinding.ivAnswerHidden.setVisibility(View.VISIBLE);
        MatchGoAnswerExt matchGoAnswerExt = JsonUtils.fromJson(getData().getExt(), MatchGoAnswerExt.class);
        if (matchGoAnswerExt != null) {
            MatchGoAnswerExt.MGAnswerExtBean mgAnsExt = matchGoAnswerExt.getMGAnsExt();
            if (mgAnsExt != null) {
                String mgAnswerAnalyze = mgAnsExt.getMGAnswerAnalyze();
                // Because the getter maps null to an empty string, the analysis appears only when
                // the server sent non-empty text.
                if (!TextUtils.isEmpty(mgAnswerAnalyze)) {
                    mBinding.tvAnalyze.setVisibility(View.VISIBLE);
                    mBinding.tvAnalyze.setText(mgAnswerAnalyze);
                }
                // Only a value of 1 reveals the answer. On that path, each refresh also records
                // the reveal through MessageBeanDaoUtil.showAnswersTo, passing the other user's
                // uid and the game id.
                if (mgAnsExt.getMGAnsIsShow() == 1) {
                    mBinding.ivAnswerShown.setVisibility(View.VISIBLE);
                    mBinding.ivAnswerHidden.setVisibility(View.GONE);
                    //更新数据库
                    MessageBeanDaoUtil.showAnswersTo(getData(), getOtherUid(), mgAnsExt.getMgGameId());
                }
            }
        }
    }
}
