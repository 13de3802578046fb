package com.yy.leopard.http.callback.base;

import com.app.api.RequestManager;
import com.google.gson.Gson;
import com.yy.leopard.http.model.BaseResponse;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Answer of a leopard request: the body is read into the response type that the subclass names as
 * its type argument (BaseResponse when it names none); a transport failure or an error status
 * reaches {@link #onFailure(int, String)}.
 */
public abstract class GeneralRequestCallBack<T extends BaseResponse> implements RequestManager.Receiver {

    private static final Gson GSON = new Gson();

    protected abstract void onSuccess(T response);

    protected void onFailure(int status, String message) {
    }

    protected void onFailure(T response, int status, String message) {
        onFailure(status, message);
    }

    @Override
    public final void onAnswer(int status, String body, Throwable error) {
        if (error != null || body == null) {
            onFailure(status, error == null ? "" : String.valueOf(error.getMessage()));
            return;
        }
        T response;
        try {
            response = GSON.fromJson(body, responseType());
        } catch (RuntimeException e) {
            onFailure(status, e.getMessage());
            return;
        }
        if (status / 100 != 2) {
            onFailure(response, status, response == null ? "" : response.getToastMsg());
            return;
        }
        onSuccess(response);
    }

    /** The type the answer is read into: the type argument that the subclass names. */
    protected Type responseType() {
        Type type = getClass().getGenericSuperclass();
        if (type instanceof ParameterizedType) {
            return ((ParameterizedType) type).getActualTypeArguments()[0];
        }
        return BaseResponse.class;
    }
}
