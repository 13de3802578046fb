/*
 * Response data with a list of RedPacket history items and a count.
 */
package com.app.model.response;

import com.app.model.RedPacket;

import java.util.ArrayList;

public class RedPacketHistoryResponse {
    private ArrayList<RedPacket> listHistory;
    /**
     * The count is a String. Nothing here computes it from listHistory's size or ties the two
     * together.
     */
    private String redPacketCount;

    public String getRedPacketCount() {
        return redPacketCount;
    }

    public void setRedPacketCount(String redPacketCount) {
        this.redPacketCount = redPacketCount;
    }

    public ArrayList<RedPacket> getListHistory() {
        return listHistory;
    }

    public void setListHistory(ArrayList<RedPacket> listHistory) {
        this.listHistory = listHistory;
    }
}
