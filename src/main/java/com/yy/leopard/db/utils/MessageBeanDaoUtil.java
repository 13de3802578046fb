package com.yy.leopard.db.utils;

import android.os.Handler;
import android.os.Looper;

import com.yy.leopard.bizutils.ResultCallBack;
import com.yy.leopard.bizutils.UserUtil;
import com.yy.leopard.business.msg.chat.adapter.ChatAdapter;
import com.yy.leopard.business.msg.chat.bean.MatchGoAnswerExt;
import com.yy.leopard.comutils.JsonUtils;
import com.yy.leopard.db.AppDatabase;
import com.yy.leopard.entities.MessageBean;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Reads and writes chat messages in the local store and tells the open chats when they change.
 */
public class MessageBeanDaoUtil {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final List<Runnable> LISTENERS = new CopyOnWriteArrayList<>();

    /** The listener runs on the main thread after each change that is told. */
    public static void addListener(Runnable listener) {
        LISTENERS.add(listener);
    }

    public static void removeListener(Runnable listener) {
        LISTENERS.remove(listener);
    }

    /** Saves the message; the open chats are told when notify is true. */
    public static void save(MessageBean bean, boolean notify) {
        AppDatabase.getmInstance().messageDao().insertOrReplace(bean);
        if (notify) {
            changed();
        }
    }

    /** Saves the message and tells the open chats; the callback, if any, then gets the message. */
    public static void saveAndNotify(final MessageBean bean, final ResultCallBack<MessageBean> callBack) {
        save(bean, true);
        if (callBack != null) {
            MAIN.post(new Runnable() {
                @Override
                public void run() {
                    callBack.result(bean);
                }
            });
        }
    }

    /** The answer of game gameId is shown in the chat with uid: the answers of that game are shown too. */
    public static void showAnswersTo(MessageBean bean, String uid, String gameId) {
        showAnswers(String.valueOf(UserUtil.getUid()), uid, gameId);
    }

    /** The current user answered game gameId: the answers uid gave in that game are shown. */
    public static void showAnswersFrom(String uid, String gameId) {
        showAnswers(uid, String.valueOf(UserUtil.getUid()), gameId);
    }

    public static List<MessageBean> getChat(String uid, String otherUid) {
        return AppDatabase.getmInstance().messageDao().getChat(uid, otherUid);
    }

    public static void delete(String msgId) {
        AppDatabase.getmInstance().messageDao().delete(msgId);
        changed();
    }

    /** Marks the answers of game gameId that sendId sent to receiveId as shown; tells only on a change. */
    private static void showAnswers(String sendId, String receiveId, String gameId) {
        boolean changed = false;
        for (MessageBean answer : AppDatabase.getmInstance().messageDao().getSent(ChatAdapter.TYPE_MG_ANSWER, sendId, receiveId)) {
            MatchGoAnswerExt ext = JsonUtils.fromJson(answer.getExt(), MatchGoAnswerExt.class);
            if (ext != null && ext.getMGAnsExt() != null && gameId.equals(ext.getMGAnsExt().getMgGameId())
                    && ext.getMGAnsExt().getMGAnsIsShow() != 1) {
                ext.getMGAnsExt().setMGAnsIsShow(1);
                answer.setExt(JsonUtils.toJson(ext));
                AppDatabase.getmInstance().messageDao().insertOrReplace(answer);
                changed = true;
            }
        }
        if (changed) {
            changed();
        }
    }

    private static void changed() {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                for (Runnable listener : LISTENERS) {
                    listener.run();
                }
            }
        });
    }
}
