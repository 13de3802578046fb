package com.yy.leopard.business.fastqa.boy.response;

import com.yy.leopard.http.model.BaseResponse;

/**
 * Reply of the 1v1 drama config request; callers only wait for it.
 */
public class Drama1v1ConfigResponse extends BaseResponse {
}
