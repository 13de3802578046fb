package com.app.model.response;

/**
 * Answer to leaving a group.
 */
public class LeaveGroupResponse {
}
