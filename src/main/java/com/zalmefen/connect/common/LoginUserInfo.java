/*
 * Copies a profile's fields into the key value preferences, one key per field, so later code reads
 * the logged-in user from there.
 */
package com.zalmefen.connect.common;

import android.content.Context;

import com.zalmefen.connect.models.ModelUserProfileResponce;
import com.zalmefen.connect.utils.AppPreferences;

/**
 * logged in user's info
 */
public class LoginUserInfo {
    /**
     * stores the profile as the logged in user's info
     */
    public static void processCompleteInfo(final ModelUserProfileResponce.ModelUserProfile profile, final Context context) {
        // setValueForKey removes a key on null, so a profile missing a field clears that key
        // rather than keeping the older value.
        AppPreferences.setValueForKey(context, "user_id", profile.getUser_id());
        AppPreferences.setValueForKey(context, "session_token", profile.getSession_token());
        AppPreferences.setValueForKey(context, "email", profile.getEmail());
        AppPreferences.setValueForKey(context, "first_name", profile.getFirst_name());
        AppPreferences.setValueForKey(context, "last_name", profile.getLast_name());
    }
}
