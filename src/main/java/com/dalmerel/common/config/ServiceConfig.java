package com.dalmerel.common.config;

/**
 * Set by the app: the service that PollingServiceWorker starts on each run; null stops the chain.
 */
public class ServiceConfig {

    public static Class<?> serviceClass;
}
