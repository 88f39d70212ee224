/*
 * Logs every message at error level under the app tag, which the tests filter on.
 */
package com.zalmefen.connect.utils;

import android.util.Log;

import com.zalmefen.connect.wlutils.WLCompanyConstants;

/**
 * app log helper
 */
public class ELog {
    public static void logError(final String message) {
        Log.e(WLCompanyConstants.TAG, message);
    }
}
