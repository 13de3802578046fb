package com.app.model.response;

/**
 * Answer to a registration Q&A answer.
 */
public class SendRegQaAnswerResponse {
}
