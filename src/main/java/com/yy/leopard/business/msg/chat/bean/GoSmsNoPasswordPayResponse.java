/*
 * Adds no fields of its own; it only names this reply type.
 */
package com.yy.leopard.business.msg.chat.bean;

import com.yy.leopard.http.model.BaseResponse;

public class GoSmsNoPasswordPayResponse extends BaseResponse {
}
