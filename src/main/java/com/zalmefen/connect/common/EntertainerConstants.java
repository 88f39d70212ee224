/*
 * Holds app-wide flags and builds the live chat query suffix from a flag kept in AppPreferences
 * under the application context.
 */
package com.zalmefen.connect.common;

import com.zalmefen.connect.utils.AppPreferences;
import com.zalmefen.dohentertainer.AppClass;

/**
 * app wide constants and flags
 */
public class EntertainerConstants {
    /**
     * whether the api calls go to the offline host, false until something sets it
     */
    public static boolean is_redirect_active = false;

    /**
     * @return live chat query suffix while the stored live chat flag is "true", else empty
     */
    public static String appendLiveChatWidgets() {
        // With the literal on the left, an unset key (null from AppPreferences) gives the empty
        // suffix instead of throwing, and so does any value other than exactly "true".
        if ("true".equals(AppPreferences.getValueForKey(AppClass.getContext(), "is_live_chat_enabled"))) {
            // Starts with & so it can follow an existing query, as in "?language=en&live_chat=1".
            return "&live_chat=1";
        }
        return "";
    }
}
