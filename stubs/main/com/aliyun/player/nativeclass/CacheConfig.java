/*
 * Stand-in for the Aliyun player SDK (not served by any registry): where and how much to cache.
 * The MediaPlayer-based stand-in keeps it but streams without a cache.
 */
package com.aliyun.player.nativeclass;

public class CacheConfig {

    public boolean mEnable;
    public String mDir;
    public int mMaxDurationS;
    public int mMaxSizeMB;
}
