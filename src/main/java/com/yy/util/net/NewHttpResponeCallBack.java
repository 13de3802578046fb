package com.yy.util.net;

/**
 * Callback of an HTTP request, called on the main thread. apiName is the request's path.
 */
public interface NewHttpResponeCallBack {

    void onResponeStart(String apiName);

    void onLoading(String apiName, long count, long current);

    void onSuccess(String apiName, Object object);

    void onFailure(String apiName, Throwable t, int errorNo, String strMsg);

    /** Does nothing on each call; override the ones needed. */
    class SimpleImpl implements NewHttpResponeCallBack {

        @Override
        public void onResponeStart(String apiName) {
        }

        @Override
        public void onLoading(String apiName, long count, long current) {
        }

        @Override
        public void onSuccess(String apiName, Object object) {
        }

        @Override
        public void onFailure(String apiName, Throwable t, int errorNo, String strMsg) {
        }
    }
}
