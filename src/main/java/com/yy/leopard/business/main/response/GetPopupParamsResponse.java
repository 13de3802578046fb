package com.yy.leopard.business.main.response;

import com.yy.leopard.http.model.BaseResponse;

/**
 * Settings of the "go to like" guide popup.
 */
public class GetPopupParamsResponse extends BaseResponse {
}
