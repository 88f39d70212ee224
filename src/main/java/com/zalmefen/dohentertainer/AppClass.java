/*
 * Stores the application context in a static field at startup and initialises EngagementSdk, so
 * code without a context of its own can reach one.
 */
package com.zalmefen.dohentertainer;

import android.app.Application;
import android.content.Context;

import com.engagement.EngagementSdk;

/**
 * application class, holds the application context for the whole app
 */
public class AppClass extends Application {
    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        // getContext returns null until this runs, so nothing may call it before the application
        // is created.
        context = getApplicationContext();
        EngagementSdk.init(this);
    }

    /**
     * @return application context
     */
    public static Context getContext() {
        return context;
    }
}
