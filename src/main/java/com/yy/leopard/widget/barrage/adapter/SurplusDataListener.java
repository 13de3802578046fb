package com.yy.leopard.widget.barrage.adapter;

/**
 * Told how many entries are still waiting each time the barrage takes one, so that the next page
 * can be fetched before they run out.
 */
public interface SurplusDataListener {

    void surplusData(int surplusCount);
}
