/*
 * Runs a ThreadRequest on a cached thread pool that adds threads as needed. The result is then
 * posted to the main looper, so a callback may touch views.
 */
package com.yy.leopard.bizutils;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs requests on a background pool and hands results back on the main thread.
 */
public class ThreadsUtil {

    private static final ExecutorService POOL = Executors.newCachedThreadPool();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static <T> void execute(ThreadRequest<T> request) {
        execute(request, null);
    }

    public static <T> void execute(final ThreadRequest<T> request, final ResultCallBack<T> callBack) {
        POOL.execute(new Runnable() {
            @Override
            public void run() {
                // If run throws, the exception ends this task and no callback is posted.
                final T result = request.run();
                // Without a callback, the result is dropped once run returns.
                if (callBack != null) {
                    MAIN.post(new Runnable() {
                        @Override
                        public void run() {
                            // The result is passed as is, null included.
                            callBack.result(result);
                        }
                    });
                }
            }
        });
    }
}
