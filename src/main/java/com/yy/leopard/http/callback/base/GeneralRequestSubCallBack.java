package com.yy.leopard.http.callback.base;

/** Answer of a request made on the caller's behalf by a helper that reads the response itself. */
public abstract class GeneralRequestSubCallBack<T> {

    public abstract void onSuccess(T data);

    public void onFailure(int errCode, String errMsg) {
    }
}
