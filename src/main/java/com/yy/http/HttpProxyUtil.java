package com.yy.http;

import java.net.Proxy;

/**
 * Holds the proxy that the HTTP client sends its requests through; null means a direct connection.
 */
public class HttpProxyUtil {

    private static final HttpProxyUtil INSTANCE = new HttpProxyUtil();

    private volatile Proxy proxy;

    public static HttpProxyUtil getInstance() {
        return INSTANCE;
    }

    public void setProxy(Proxy proxy) {
        this.proxy = proxy;
    }

    public Proxy getProxy() {
        return proxy;
    }
}
