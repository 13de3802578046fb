/*
 * Stand-in for the Aliyun player SDK (not served by any registry): error kinds.
 */
package com.aliyun.player.bean;

public enum ErrorCode {
    ERROR_UNKNOWN,
    ERROR_SERVER_DIED,
    ERROR_LOADING_TIMEOUT
}
