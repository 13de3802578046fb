package com.yy.leopard.app;

import android.app.Activity;
import android.os.Bundle;

import com.app.YYApplication;

/**
 * The application named in the manifest: the shared application of both families, which also
 * tells whether one of its screens is in front.
 */
public class LeopardApp extends YYApplication {

    private int startedActivities;

    public static LeopardApp getInstance() {
        return (LeopardApp) YYApplication.getInstance();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
                startedActivities++;
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
                startedActivities--;
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    /** "foreground" while one of the app's screens is started, else "background". */
    public String getAppBackFrontState() {
        return startedActivities > 0 ? "foreground" : "background";
    }
}
