/*
 * Event type with no fields, so one instance is interchangeable with any other.
 */
package com.app.event;

/**
 * 刷新附近列表数据
 */
public class RequestNearbyListEvent {

    public RequestNearbyListEvent() {
    }

}
