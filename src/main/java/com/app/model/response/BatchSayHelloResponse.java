package com.app.model.response;

/**
 * Answer to greeting several users.
 */
public class BatchSayHelloResponse {
}
