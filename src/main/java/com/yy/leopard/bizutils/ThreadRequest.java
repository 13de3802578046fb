package com.yy.leopard.bizutils;

/**
 * Work run off the main thread by {@link ThreadsUtil}.
 */
public interface ThreadRequest<T> {
    T run();
}
