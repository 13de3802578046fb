package com.yy.leopard.business.msg.chat.bean;

import com.yy.leopard.http.model.BaseResponse;

/**
 * Reply to sending the gift at the end of a 1v1 date.
 */
public class GetUserGiftResponse extends BaseResponse {
}
