package com.yy.leopard.socketio.chathandler;

import com.yy.leopard.comutils.JsonUtils;
import com.yy.leopard.db.utils.MessageBeanDaoUtil;
import com.yy.leopard.entities.Chat;
import com.yy.leopard.entities.MessageBean;

import java.util.List;

/**
 * Takes chats that reached the app and stores them as messages, where the chat screens read them.
 */
public class MessageChatHandler {

    /** A chat and a message carry the same fields, so each chat is read into a message. */
    public static void saveChats(List<Chat> chats) {
        if (chats == null) {
            return;
        }
        for (Chat chat : chats) {
            MessageBean bean = JsonUtils.fromJson(JsonUtils.toJson(chat), MessageBean.class);
            if (bean != null) {
                MessageBeanDaoUtil.saveAndNotify(bean, null);
            }
        }
    }
}
