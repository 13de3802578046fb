package com.yy.leopard.business.fastqa.girl.response;

import java.io.Serializable;

/**
 * A girl's like task: click total times to finish; finishing gives redPacketCount minutes of
 * boosted recommendation. taskStatus 0 is in progress.
 */
public class TaskInfoBean implements Serializable {

    private int productType;
    private int taskStatus;
    private int total;
    private int complete;
    private int redPacketCount;

    public int getProductType() {
        return productType;
    }

    public int getTaskStatus() {
        return taskStatus;
    }

    public int getTotal() {
        return total;
    }

    public int getComplete() {
        return complete;
    }

    public int getRedPacketCount() {
        return redPacketCount;
    }
}
