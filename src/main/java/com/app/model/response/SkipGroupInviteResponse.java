package com.app.model.response;

/**
 * Answer to skipping a group invitation.
 */
public class SkipGroupInviteResponse {
}
