package com.app.model.response;

/**
 * Answer to applying for group chats.
 */
public class ApplyForGroupChatResponse {
}
