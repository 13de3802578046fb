/*
 * Request data carrying one answerId string, set at construction and changeable through its
 * setter.
 */
package com.app.model.request;

public class GroupQaRequest {

    private String answerId;//提问代码，用户在上一步里请求服务器获得

    public GroupQaRequest(String answerId) {
        this.answerId = answerId;
    }

    public String getAnswerId() {
        return answerId;
    }

    public void setAnswerId(String answerId) {
        this.answerId = answerId;
    }
}
