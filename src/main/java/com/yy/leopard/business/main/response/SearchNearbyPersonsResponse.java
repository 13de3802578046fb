/*
 * Holds a nearby-persons search result: three counts, a URL and a list of NearBy items, all set
 * and read through plain accessors with no defaults. Unset ints read 0, and an unset url or
 * dataList reads null.
 */
package com.yy.leopard.business.main.response;

import com.yy.leopard.business.main.bean.NearBy;
import com.yy.leopard.http.model.BaseResponse;

import java.io.Serializable;
import java.util.List;

public class SearchNearbyPersonsResponse extends BaseResponse implements Serializable{

    private int innerNum;
    private int outerNum;
    private int totalNum;
    private String url;
    private List<NearBy> dataList;

    public int getInnerNum() {
        return innerNum;
    }

    public void setInnerNum(int innerNum) {
        this.innerNum = innerNum;
    }

    public int getOuterNum() {
        return outerNum;
    }

    public void setOuterNum(int outerNum) {
        this.outerNum = outerNum;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * No empty list is substituted here, so callers must null-check the result.
     */
    public List<NearBy> getDataList() {
        return dataList;
    }

    public void setDataList(List<NearBy> dataList) {
        this.dataList = dataList;
    }
}
