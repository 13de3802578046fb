package com.yy.leopard.bizutils;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.calraro.tcyyhz.BuildConfig;
import com.yy.leopard.entities.MessageBean;

import java.util.UUID;

/**
 * Toasts, the debug flag and local message building.
 */
public class ToolsUtil {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void showToast(final String msg) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        if (Looper.myLooper() != Looper.getMainLooper()) {
            MAIN.post(new Runnable() {
                @Override
                public void run() {
                    showToast(msg);
                }
            });
            return;
        }
        Toast.makeText(UIUtils.getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    public static void showErrorToast(String msg) {
        showToast(msg);
    }

    public static boolean isDebug() {
        return BuildConfig.DEBUG;
    }

    /**
     * A message that the current user sends to toUid, for the local store: typeId, content, send
     * state and ext as given; nickName and avatar are those of the other side.
     */
    public static MessageBean createSentMessage(String typeId, String content, int sendState, String ext,
                                                String toUid, String nickName, String avatar) {
        MessageBean bean = new MessageBean();
        bean.setMsgId(UUID.randomUUID().toString());
        bean.setTypeId(typeId);
        bean.setContent(content);
        bean.setSendState(sendState);
        bean.setExt(ext);
        bean.setSendId(String.valueOf(UserUtil.getUid()));
        bean.setReceiveId(toUid);
        bean.setNickName(nickName);
        bean.setAvatar(avatar);
        bean.setSendTime(System.currentTimeMillis());
        return bean;
    }
}
