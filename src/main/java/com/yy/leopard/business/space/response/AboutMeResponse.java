package com.yy.leopard.business.space.response;

import com.yy.leopard.http.model.BaseResponse;

/**
 * A user's about-me items.
 */
public class AboutMeResponse extends BaseResponse {
}
