/*
 * Stand-in for the Aliyun player SDK (not served by any registry): player settings.
 */
package com.aliyun.player.nativeclass;

public class PlayerConfig {

    /** Milliseconds preparation may take before the player reports a timeout error; 0 = none. */
    public int mNetworkTimeout = 15000;
}
