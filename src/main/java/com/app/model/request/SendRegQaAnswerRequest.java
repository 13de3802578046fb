package com.app.model.request;

/**
 * Sends an answer of the registration Q&A.
 */
public class SendRegQaAnswerRequest {
}
