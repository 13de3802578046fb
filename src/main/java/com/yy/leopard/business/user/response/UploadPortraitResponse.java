package com.yy.leopard.business.user.response;

import com.yy.leopard.http.model.BaseResponse;

/**
 * Reply to a portrait upload.
 */
public class UploadPortraitResponse extends BaseResponse {
}
