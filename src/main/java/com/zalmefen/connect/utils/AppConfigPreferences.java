/*
 * Keeps the whole configuration item as one JSON string under a single key in its own preferences
 * file, apart from AppPreferences.
 */
package com.zalmefen.connect.utils;

import android.content.Context;

import com.google.gson.Gson;
import com.zalmefen.connect.models.ModelConfigApiResult;

/**
 * preferences holding the configuration that the config api gave
 */
public class AppConfigPreferences {
    private static final String PREFERENCES_NAME = "app_config_preferences";
    private static final String KEY_USER_CONFIG = "user_config";

    /**
     * stores the whole config item as json
     */
    public static void setUserConfigValues(final Context context, final ModelConfigApiResult.ModelConfigItem item) {
        // apply writes asynchronously; Gson leaves out null fields, so absent config values are
        // missing from the stored JSON.
        context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE).edit().putString(KEY_USER_CONFIG, new Gson().toJson(item)).apply();
    }
}
