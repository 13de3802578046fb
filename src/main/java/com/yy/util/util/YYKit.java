package com.yy.util.util;

import com.aliyun.player.AliPlayer;
import com.aliyun.player.nativeclass.CacheConfig;
import com.aliyun.player.nativeclass.PlayerConfig;
import com.app.YYApplication;

import java.io.File;

/**
 * Shared settings of the video players.
 */
public class YYKit {

    /** Caches played videos in the application's cache folder, up to 200 MB and 10 minutes each. */
    public static CacheConfig getPlayCacheConfig() {
        CacheConfig config = new CacheConfig();
        config.mEnable = true;
        config.mDir = new File(YYApplication.getInstance().getCacheDir(), "video").getAbsolutePath();
        config.mMaxDurationS = 600;
        config.mMaxSizeMB = 200;
        return config;
    }

    /** The player's configuration with a 15 s network timeout. */
    public static PlayerConfig getPlayConfig(AliPlayer player) {
        PlayerConfig config = player.getConfig();
        config.mNetworkTimeout = 15000;
        return config;
    }
}
