package com.yy.leopard.comutils;

/**
 * Current time for message and countdown stamps.
 */
public class TimeSyncUtil {

    /** Current time in ms; the device clock stands in for the server's. */
    public static long currentTimeMillis() {
        return System.currentTimeMillis();
    }
}
