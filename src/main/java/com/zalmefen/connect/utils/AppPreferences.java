/*
 * Wraps one private SharedPreferences file of string values and picks the language used in api
 * links.
 */
package com.zalmefen.connect.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.zalmefen.connect.wlutils.WLCompanyConstants;

/**
 * app key value preferences
 */
public class AppPreferences {
    private static final String PREFERENCES_NAME = "app_preferences";

    /**
     * Every call opens the same named file, so values written through one caller are seen by every
     * other in the process.
     */
    private static SharedPreferences getPreferences(final Context context) {
        return context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    /**
     * @return stored value, or null when the key is not set
     */
    public static String getValueForKey(final Context context, final String key) {
        return getPreferences(context).getString(key, null);
    }

    /**
     * stores the value, a null value removes the key
     */
    public static void setValueForKey(final Context context, final String key, final String value) {
        if (value == null) {
            // apply writes to disk later but updates the in-memory values at once, so a read
            // straight after sees the change.
            getPreferences(context).edit().remove(key).apply();
        } else {
            getPreferences(context).edit().putString(key, value).apply();
        }
    }

    /**
     * @return device language when the app supports it, else the app's first language
     */
    public static String getSystemLanguage(final Context context) {
        // Takes the language of the configuration's locale; in the links test an Arabic device
        // gives ar and a French one falls back to en.
        String language = context.getResources().getConfiguration().locale.getLanguage();
        if (WLCompanyConstants.LANGUAGES_CODES.contains(language)) {
            return language;
        }
        // Throws if LANGUAGES_CODES is empty.
        return WLCompanyConstants.LANGUAGES_CODES.get(0);
    }
}
