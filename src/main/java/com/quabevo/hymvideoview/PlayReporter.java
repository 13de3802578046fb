package com.quabevo.hymvideoview;

import android.util.Log;

/**
 * Play statistics of the video views: each report is written to the log under {@link #TAG} with
 * the reporting view's id and tag, the URL, the player state and its figures.
 */
public class PlayReporter {

    public static final String TAG = "PlayReporter";

    public static void reportState(int id, String tag, String url, int state) {
        report(id, tag, url, state, "");
    }

    public static void reportStateWithLoading(int id, String tag, String url, int state, int loadingCount,
            long loadingTime) {
        report(id, tag, url, state, " loadings=" + loadingCount + " loadingMs=" + loadingTime);
    }

    public static void reportStateDuration(int id, String tag, String url, int state, long durationMs) {
        report(id, tag, url, state, " ms=" + durationMs);
    }

    public static void reportFirstLoading(int id, String tag, String url, long durationMs) {
        report(id, tag, url, AliTextureVideoView.STATE_LOADING, " firstLoadingMs=" + durationMs);
    }

    public static void reportError(int id, String tag, String url, String code, String msg) {
        report(id, tag, url, AliTextureVideoView.STATE_ERROR, " code=" + code + " " + msg);
    }

    private static void report(int id, String tag, String url, int state, String figures) {
        Log.i(TAG, "id=" + id + " tag=" + tag + " state=" + state + figures + " url=" + url);
    }
}
