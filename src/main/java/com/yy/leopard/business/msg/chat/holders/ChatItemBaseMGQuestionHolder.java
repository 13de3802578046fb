/*
 * Shows a question game message as a title over a list of tappable options and submits the chosen
 * option. refreshView parses the message's ext into a question bean whose selectPos (-1 for none)
 * both highlights an option and blocks further taps. submitMGAns posts the game id and option
 * index. On status 0 it marks this game's answers through MessageBeanDaoUtil, saves the returned
 * chats, highlights the option and writes the updated ext back to the database. On -10002 it opens
 * the VIP page instead. setUid and setActivity should be called before a submit, because the reply
 * handling reads both fields.
 */
package com.yy.leopard.business.msg.chat.holders;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.youyuan.engine.core.adapter.BaseQuickAdapter;
import com.yy.leopard.R;
import com.yy.leopard.app.Constant;
import com.yy.leopard.bizutils.ShareUtil;
import com.yy.leopard.bizutils.ToolsUtil;
import com.yy.leopard.business.holder.BaseHolder;
import com.yy.leopard.business.msg.chat.adapter.MatchGoOptionAdapter;
import com.yy.leopard.business.msg.chat.bean.MatchGoQAResponse;
import com.yy.leopard.business.msg.chat.bean.MatchGoQuqestionExt;
import com.yy.leopard.business.pay.PayInterceptH5Activity;
import com.yy.leopard.comutils.JsonUtils;
import com.yy.leopard.databinding.ChatItemBaseMgQuestionHolderBinding;
import com.yy.leopard.db.AppDatabase;
import com.yy.leopard.db.utils.MessageBeanDaoUtil;
import com.yy.leopard.entities.MessageBean;
import com.yy.leopard.http.HttpApiManger;
import com.yy.leopard.http.callback.base.GeneralRequestCallBack;
import com.yy.leopard.socketio.chathandler.MessageChatHandler;
import com.yy.util.util.ClickUtils;

import java.util.HashMap;

public class ChatItemBaseMGQuestionHolder extends BaseHolder<MessageBean> implements View.OnClickListener {

    private ChatItemBaseMgQuestionHolderBinding mBinding;
    private MatchGoOptionAdapter adapter;
    /**
     * Passed to MessageBeanDaoUtil.showAnswersFrom after a successful submit and to
     * PayInterceptH5Activity.openVIP on a -10002 reply.
     */
    private String uid;
    /**
     * Context used to open the VIP page on a -10002 reply.
     */
    private Activity mActivity;

    public String getUid() {
        return uid == null ? "" : uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public Activity getActivity() {
        return mActivity;
    }

    public void setActivity(Activity activity) {
        mActivity = activity;
    }

    @Override
    protected View initView() {
        mBinding = (ChatItemBaseMgQuestionHolderBinding) inflate(R.layout.chat_item_base_mg_question_holder);
        return mBinding.getRoot();
    }

    @Override
    public void refreshView() {
        MatchGoQuqestionExt matchGoQuqestionExt = JsonUtils.fromJson(getData().getExt(), MatchGoQuqestionExt.class);
        // When fromJson yields null or the nested question bean is absent, the whole row is hidden
        // instead of drawn empty.
        if (matchGoQuqestionExt != null && matchGoQuqestionExt.getMGQuestionExt() != null) {
            mBinding.getRoot().setVisibility(View.VISIBLE);
            final MatchGoQuqestionExt.MGQuestionExtBean mgQuestionExt = matchGoQuqestionExt.getMGQuestionExt();
            mBinding.tvMgTitle.setText(mgQuestionExt.getTitle());
            // A new adapter is built on each refresh, so the highlighted index always comes from
            // the stored ext and never from an earlier adapter.
            adapter = new MatchGoOptionAdapter(mgQuestionExt.getOption());
            mBinding.rvMgOption.setLayoutManager(new LinearLayoutManager(mBinding.getRoot().getContext()));
            final int selectPos = mgQuestionExt.getSelectPos();
            adapter.setSelectPos(selectPos);
            mBinding.rvMgOption.setAdapter(adapter);
            adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // Once the bean's selectPos is set, which a successful submit does and the
                    // saved ext keeps, this row takes no more taps; a tap is also dropped whenever
                    // ClickUtils.isFastClick(1000L) returns true.
                    if (mgQuestionExt.getSelectPos() != -1 || ClickUtils.isFastClick(1000L)) {
                        return;
                    }
                    // position is the tapped option's adapter position and is sent as the option
                    // index.
                    submitMGAns(mgQuestionExt, position);
                }
            });
        } else {
            mBinding.getRoot().setVisibility(View.GONE);
        }
    }

    @Override
    public void recycle() {
        super.recycle();
    }

    @Override
    public void onClick(View v) {

    }

    public void submitMGAns(final MatchGoQuqestionExt.MGQuestionExtBean mgQuestionExt, final int optionIndex) {
        HashMap<String, Object> params = new HashMap<>();
        final String gameId = mgQuestionExt.getMgGameId();
        params.put("gameId", mgQuestionExt.getMgGameId());
        // The index is sent as a string; for example, the third option goes as "2".
        params.put("optionIndex", String.valueOf(optionIndex));
        HttpApiManger.getInstance().request("/mg/submitAns", params, new GeneralRequestCallBack<MatchGoQAResponse>() {
            @Override
            protected void onSuccess(MatchGoQAResponse response) {
                if (response != null) {
                    int status = response.getStatus();
                    // -10002 is checked first and leads to the VIP branch; any other non-zero
                    // status only shows the server's toast and changes nothing locally.
                    if (status != -10002) {
                        if (status != 0) {
                            ToolsUtil.showToast(response.getToastMsg());
                        } else {
                            //提交成功
                            MessageBeanDaoUtil.showAnswersFrom(uid, gameId);
                            MessageChatHandler.saveChats(response.getChatList());
                            // The adapter and the bean get the same index: the adapter for the
                            // list on screen, the bean so that the ext written below keeps it for
                            // later refreshes and for the tap guard.
                            adapter.setSelectPos(optionIndex);
                            adapter.notifyDataSetChanged();
                            mgQuestionExt.setSelectPos(optionIndex);
                            // A fresh wrapper is built around the same bean and serialised into
                            // the message's ext, so the row redraws as answered after a reload.
                            MatchGoQuqestionExt matchGoQuqestionExt = new MatchGoQuqestionExt();
                            matchGoQuqestionExt.setMGQuestionExt(mgQuestionExt);
                            MessageBean data = getData();
                            data.setExt(JsonUtils.toJson(matchGoQuqestionExt));
                            //更新数据库
                            AppDatabase.getmInstance().messageDao().insertOrReplace(data);
                        }
                    } else {
                        //这局游戏解析超出该用户的权益
                        if (ShareUtil.getBoolean("MG_PAY_INTERCEPT_GUIDE", true)) {
                            // The flag defaults to true, so only the first -10002 reply uses the
                            // reply's intercept picture as the pay guide image, and the flag is
                            // then saved as false.
                            Constant.payGuideImg = response.getVipInterceptPicUrl();
                            ShareUtil.saveBoolean("MG_PAY_INTERCEPT_GUIDE", false);
                        } else {
                            // Every later -10002 reply clears the guide image and shows a toast
                            // instead.
                            Constant.payGuideImg = "";
                            ToolsUtil.showToast("开通会员，无限畅玩");
                        }
                        // Both cases open the VIP page with 9 and the uid, using mActivity.
                        PayInterceptH5Activity.openVIP(mActivity, 9, uid);
                    }
                }
            }

            @Override
            protected void onFailure(int errorCode, String error) {
                super.onFailure(errorCode, error);
            }
        });
    }
}
