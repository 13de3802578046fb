/*
 * Maps each stored chat message to a row holder. getItemViewType compares the message's sender id
 * with the current user's uid, both as strings, and switches on the type id text to pick one of
 * ten private view-type ints. onCreateViewHolder turns that int into a holder and gives it the
 * activity, and onBindViewHolder hands the holder its message. The list is replaced as a whole by
 * setData and exposed by getData, which ChatActivity uses to find signal cards by position.
 */
package com.yy.leopard.business.msg.chat.adapter;

import android.support.annotation.NonNull;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.yy.leopard.bizutils.UserUtil;
import com.yy.leopard.business.msg.chat.holders.ChatBaseHolder;
import com.yy.leopard.business.msg.chat.holders.ChatItemDatingInvitationLeftHolder;
import com.yy.leopard.business.msg.chat.holders.ChatItemHeartGirlLeftHolder;
import com.yy.leopard.business.msg.chat.holders.ChatItemHeartRightHolder;
import com.yy.leopard.business.msg.chat.holders.ChatItemMGAnswerLeftHolder;
import com.yy.leopard.business.msg.chat.holders.ChatItemMGQuestionLeftHolder;
import com.yy.leopard.business.msg.chat.holders.ChatItemMGQuestionRightHolder;
import com.yy.leopard.business.msg.chat.holders.ChatItemReadStatusTextRightHolder;
import com.yy.leopard.business.msg.chat.holders.ChatItemRedPacketsLeftHolder;
import com.yy.leopard.business.msg.chat.holders.ChatItemSignalInterceptHolder;
import com.yy.leopard.business.msg.chat.holders.ChatItemStatusTipHolder;
import com.yy.leopard.business.msg.chat.ui.ChatActivity;
import com.yy.leopard.entities.MessageBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The rows of the chat screen, one a message; the row is chosen by the message type and, for some
 * types, by who sent it. Types without a row of their own (and the sender's side of the gift cards
 * and invitations) show as a status tip.
 */
public class ChatAdapter extends RecyclerView.Adapter<ChatBaseHolder> {

    /**
     * These ids are matched against String.valueOf(bean.getTypeId()), so they must equal that text
     * exactly. TYPE_TIP has no case of its own and lands in default, which is TIP anyway.
     */
    public static final String TYPE_TEXT = "10001";
    public static final String TYPE_TIP = "10005";
    public static final String TYPE_RED_PACKET = "10006";
    public static final String TYPE_SIGNAL = "10007";
    public static final String TYPE_HEART_GIFT = "10008";
    public static final String TYPE_HEART = "10009";
    public static final String TYPE_INVITATION = "10010";
    public static final String TYPE_MG_QUESTION = "10011";
    public static final String TYPE_MG_ANSWER = "10012";

    /**
     * Each view type here must have a case in onCreateViewHolder. TIP is also the default of both
     * switches, so an unknown type id or view type still gets a status-tip row.
     */
    private static final int TIP = 0, TEXT_RIGHT = 1, RED_PACKET = 2, SIGNAL = 3, HEART_GIFT = 4, HEART_RIGHT = 5,
            INVITATION = 6, QUESTION_LEFT = 7, QUESTION_RIGHT = 8, ANSWER_LEFT = 9;

    private final ChatActivity mActivity;
    /**
     * Starts as an empty list, so getItemCount is 0 and no row is asked for before the first
     * setData.
     */
    private List<MessageBean> mData = new ArrayList<>();

    public ChatAdapter(ChatActivity activity) {
        mActivity = activity;
    }

    public void setData(List<MessageBean> data) {
        // The caller's list is kept as the same object. Later edits to it show only after another
        // notify call.
        mData = data;
        notifyDataSetChanged();
    }

    public List<MessageBean> getData() {
        return mData;
    }

    @Override
    public int getItemViewType(int position) {
        MessageBean bean = mData.get(position);
        // If getSendId() is null, equals returns false, so the message is treated as the chat
        // partner's.
        boolean mine = String.valueOf(UserUtil.getUid()).equals(bean.getSendId());
        String type = String.valueOf(bean.getTypeId());
        switch (type) {
            case TYPE_TEXT:
                // Only the current user's text gets a bubble row. Text from the partner falls to a
                // status tip.
                return mine ? TEXT_RIGHT : TIP;
            case TYPE_RED_PACKET:
                return RED_PACKET;
            case TYPE_SIGNAL:
                return SIGNAL;
            case TYPE_HEART_GIFT:
                // Example: a heart gift sent by the partner gives HEART_GIFT (the claimable card),
                // while the current user's own heart gift shows as TIP.
                return mine ? TIP : HEART_GIFT;
            case TYPE_HEART:
                return mine ? HEART_RIGHT : TIP;
            case TYPE_INVITATION:
                return mine ? TIP : INVITATION;
            case TYPE_MG_QUESTION:
                // Quiz questions are the only type with both a left and a right row.
                return mine ? QUESTION_RIGHT : QUESTION_LEFT;
            case TYPE_MG_ANSWER:
                // Answers use the left row whoever sent them.
                return ANSWER_LEFT;
            default:
                return TIP;
        }
    }

    @NonNull
    @Override
    public ChatBaseHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ChatBaseHolder holder;
        switch (viewType) {
            case TEXT_RIGHT:
                holder = new ChatItemReadStatusTextRightHolder();
                break;
            case RED_PACKET:
                holder = new ChatItemRedPacketsLeftHolder();
                break;
            case SIGNAL:
                holder = new ChatItemSignalInterceptHolder();
                break;
            case HEART_GIFT:
                holder = new ChatItemHeartGirlLeftHolder();
                break;
            case HEART_RIGHT:
                holder = new ChatItemHeartRightHolder();
                break;
            case INVITATION:
                holder = new ChatItemDatingInvitationLeftHolder();
                break;
            case QUESTION_LEFT:
                holder = new ChatItemMGQuestionLeftHolder();
                break;
            case QUESTION_RIGHT:
                holder = new ChatItemMGQuestionRightHolder();
                break;
            case ANSWER_LEFT:
                holder = new ChatItemMGAnswerLeftHolder();
                break;
            default:
                holder = new ChatItemStatusTipHolder();
                break;
        }
        // Holders are built with no parent or context. The activity must be set before the first
        // bind because holders read getOtherUid and the partner portrait from it.
        holder.setActivity(mActivity);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ChatBaseHolder holder, int position) {
        // ChatBaseHolder.setData stores the message and calls refreshView, so each bind redraws
        // the whole row.
        holder.setData(mData.get(position));
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }
}
