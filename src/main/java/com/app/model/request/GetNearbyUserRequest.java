/*
 * Request parameters for the nearby list: a location plus an optional type string.
 */
package com.app.model.request;

import com.app.model.LocationInfo;

/**
 * 获取附近列表接口，请求接口
 *
 */
public class GetNearbyUserRequest {

    private LocationInfo locationInfo;
    /**
     * Set only by the two-argument constructor. It has no getter or setter, and with the
     * one-argument constructor it stays null.
     */
    private String type;

    public GetNearbyUserRequest(LocationInfo locationInfo) {
        this.locationInfo = locationInfo;
    }

    public GetNearbyUserRequest(LocationInfo locationInfo, String changeType) {
        this.locationInfo = locationInfo;
        this.type = changeType;
    }

    public LocationInfo getLocationInfo() {
        return locationInfo;
    }

    public void setLocationInfo(LocationInfo locationInfo) {
        this.locationInfo = locationInfo;
    }
}
