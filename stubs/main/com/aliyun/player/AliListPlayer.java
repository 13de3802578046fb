/*
 * Stand-in for the Aliyun list player (SDK not served by any registry): an AliPlayer that keeps a
 * list of URLs by id and plays the one moved to. It preloads nothing.
 */
package com.aliyun.player;

import android.content.Context;

import com.aliyun.player.source.UrlSource;

import java.util.HashMap;
import java.util.Map;

public class AliListPlayer extends AliPlayer {

    private final Map<String, String> mUrls = new HashMap<>();

    AliListPlayer(Context context) {
        super(context);
    }

    public void addUrl(String uid, String url) {
        mUrls.put(uid, url);
    }

    public void removeSource(String uid) {
        mUrls.remove(uid);
    }

    public void clear() {
        mUrls.clear();
    }

    /** Prepares the URL added under uid; an unknown uid is ignored. */
    public void moveTo(String uid) {
        String url = mUrls.get(uid);
        if (url != null) {
            UrlSource source = new UrlSource();
            source.setUri(url);
            setDataSource(source);
            prepare();
        }
    }

    /** Accepted for the SDK's sake; this stand-in does not preload. */
    public void setPreloadCount(int count) {
    }

    /** Accepted for the SDK's sake; this stand-in does not preload. */
    public void setMaxPreloadMemorySizeMB(int sizeMB) {
    }
}
