package com.yy.leopard.bizutils;

/**
 * Receives a {@link ThreadRequest}'s result on the main thread.
 */
public interface ResultCallBack<T> {
    void result(T t);
}
