package com.yy.leopard.business.fastqa.boy.model;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;

import com.youyuan.engine.core.viewmodel.BaseViewModel;
import com.yy.leopard.business.fastqa.boy.bean.Answer;
import com.yy.leopard.business.fastqa.boy.bean.BaseQuestion;
import com.yy.leopard.business.fastqa.boy.bean.BlindDateBean;
import com.yy.leopard.business.fastqa.boy.response.Drama1v1ConfigResponse;
import com.yy.leopard.business.fastqa.boy.response.Get1v1UserInfoResponse;
import com.yy.leopard.business.fastqa.boy.response.GetExpressListResponse;
import com.yy.leopard.business.fastqa.boy.response.GetUser1v1DramaResponse;
import com.yy.leopard.business.gift.response.GetOneGiftResponse;
import com.yy.leopard.business.msg.chat.bean.GetUserGiftResponse;
import com.yy.leopard.http.HttpApiManger;
import com.yy.leopard.http.callback.base.GeneralRequestCallBack;
import com.yy.leopard.http.model.BaseResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * State of a 1v1 date (the current round's questions, the partner's queued question rows, the
 * phases of a "typing" row) and its server calls; each answer, or null on failure, goes to a LiveData.
 */
public class FastBlindDateModel extends BaseViewModel {

    /** The question the partner asks in this round (rounds with queFor 1). */
    public BaseQuestion mCurrentQ;
    /** The questions of this round: the user's choices when he asks. */
    public List<BaseQuestion> mBaseQuestions;
    /** The partner's question rows still to show in this round. */
    public List<BlindDateBean> girlAskQues = new ArrayList<>();
    /** Phases in ms of the latest "typing" row: hidden first, then typing and pausing in turn. */
    public List<Integer> times = new ArrayList<>();
    private String mUid;
    private boolean mRobot;
    private MutableLiveData<GetUser1v1DramaResponse> mDramaData;
    private MutableLiveData<Get1v1UserInfoResponse> mUserInfoData;
    private MutableLiveData<GetExpressListResponse> mExpressData;

    @Override
    protected void onCreate() {
        mDramaData = new MutableLiveData<>();
        mUserInfoData = new MutableLiveData<>();
        mExpressData = new MutableLiveData<>();
    }

    public void setUid(String uid) {
        mUid = uid;
    }

    /** Whether the partner is a scripted one (from her info). */
    public boolean isRobot() {
        return mRobot;
    }

    public MutableLiveData<GetUser1v1DramaResponse> getGetUser1v1DramaLiveData() {
        return mDramaData;
    }

    public LiveData<Get1v1UserInfoResponse> getGet1v1UserInfoData() {
        return mUserInfoData;
    }

    public LiveData<GetExpressListResponse> getExpressListLiveData() {
        return mExpressData;
    }

    public LiveData<Drama1v1ConfigResponse> drama1v1Config() {
        MutableLiveData<Drama1v1ConfigResponse> data = new MutableLiveData<>();
        request("/fastqa/drama1v1Config", null, new Into<Drama1v1ConfigResponse>(data) { });
        return data;
    }

    public void getOne2OneExpressList(String uid) {
        request("/fastqa/getOne2OneExpressList", params("otherUserId", uid), new Into<GetExpressListResponse>(mExpressData) { });
    }

    public void get1v1UserInfo(long uid) {
        request("/fastqa/get1v1UserInfo", params("otherUserId", uid), new Into<Get1v1UserInfoResponse>(mUserInfoData) {
            @Override
            protected void onSuccess(Get1v1UserInfoResponse response) {
                mRobot = response.getIsRobot() == 1;
                super.onSuccess(response);
            }
        });
    }

    /** Asks for the round that questionId leads to ("" for the first one). */
    public void getUser1v1Drama(String uid, String questionId, int source) {
        request("/fastqa/getUser1v1Drama", params("otherUserId", uid, "questionId", questionId, "source", source),
                new Into<GetUser1v1DramaResponse>(mDramaData) {
                    @Override
                    protected void onSuccess(GetUser1v1DramaResponse response) {
                        takeRound(response);
                        super.onSuccess(response);
                    }
                });
    }

    private void takeRound(GetUser1v1DramaResponse response) {
        mBaseQuestions = response.getBaseQuestionList();
        mCurrentQ = null;
        girlAskQues.clear();
        if (response.getQueFor() == 1 && mBaseQuestions != null && !mBaseQuestions.isEmpty()) {
            mCurrentQ = mBaseQuestions.get(0);
            BlindDateBean row = new BlindDateBean();
            row.setContent(mCurrentQ.getQuestionContent());
            row.setDelayTime(mCurrentQ.getDelayTime());
            girlAskQues.add(row);
        }
    }

    /** Records the user's choice: his answer when she asks, else his question and her answer. */
    public void choose(Answer answer, int currentAsk, String question, String questionId) {
        request("/fastqa/choose", params("otherUserId", mUid, "queFor", currentAsk, "questionId",
                questionId == null && mCurrentQ != null ? mCurrentQ.getQuestionId() : questionId,
                "question", question == null && mCurrentQ != null ? mCurrentQ.getQuestionContent() : question,
                "answer", answer == null ? null : answer.getContent()), new Into<BaseResponse>(null) { });
    }

    /** Records that a round was shown. */
    public void addRecord(GetUser1v1DramaResponse round) {
        StringBuilder ids = new StringBuilder();
        for (BaseQuestion question : round.getBaseQuestionList()) {
            ids.append(ids.length() > 0 ? "," : "").append(question.getQuestionId());
        }
        request("/fastqa/addRecord", params("otherUserId", mUid, "queFor", round.getQueFor(), "isLast",
                round.getIsLast(), "questionIds", ids), new Into<BaseResponse>(null) { });
    }

    public void drama1V1End(String uid, int endType) {
        request("/fastqa/drama1V1End", params("otherUserId", uid, "endType", endType), new Into<BaseResponse>(null) { });
    }

    public LiveData<GetOneGiftResponse> getOneGiftForQA(String uid) {
        MutableLiveData<GetOneGiftResponse> data = new MutableLiveData<>();
        request("/fastqa/getOneGiftForQA", params("otherUserId", uid), new Into<GetOneGiftResponse>(data) { });
        return data;
    }

    /** Turns the date into chat messages with the offered gift. */
    public LiveData<GetUserGiftResponse> user1v1MessageRecord(String uid, int source) {
        MutableLiveData<GetUserGiftResponse> data = new MutableLiveData<>();
        request("/fastqa/user1v1MessageRecord", params("otherUserId", uid, "source", source),
                new Into<GetUserGiftResponse>(data) { });
        return data;
    }

    /**
     * Splits a wait of delayTime seconds into phases: half a second before the typing shows, then
     * typing up to 2 s and pausing half a second in turn. A voice answer types for its whole wait.
     */
    public void calculateTimes(int fileType, int delayTime) {
        times = new ArrayList<>();
        int left = delayTime * 1000;
        int first = Math.min(500, left);
        times.add(first);
        left -= first;
        for (boolean typing = true; left > 0; typing = !typing) {
            int phase = Math.min(typing ? (fileType == 2 ? left : 2000) : 500, left);
            times.add(phase);
            left -= phase;
        }
    }

    private static Map<String, Object> params(Object... keyValues) {
        Map<String, Object> params = new HashMap<>();
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            params.put((String) keyValues[i], keyValues[i + 1]);
        }
        return params;
    }

    private static void request(String path, Map<String, Object> params, GeneralRequestCallBack<?> callback) {
        HttpApiManger.getInstance().request(path, params, callback);
    }

    /** Puts the answer into a LiveData, or null when the request fails. */
    private static class Into<T extends BaseResponse> extends GeneralRequestCallBack<T> {
        private final MutableLiveData<T> mData;

        Into(MutableLiveData<T> data) {
            mData = data;
        }

        @Override
        protected void onSuccess(T response) {
            if (mData != null) {
                mData.setValue(response);
            }
        }

        @Override
        protected void onFailure(int status, String message) {
            if (mData != null) {
                mData.setValue(null);
            }
        }
    }
}
