/*
 * Reads the installed package's version name through the application context.
 */
package com.zalmefen.connect.comunicationutils;

import android.content.Context;
import android.content.pm.PackageManager;

import com.zalmefen.dohentertainer.AppClass;

/**
 * app utilities
 */
public class EUtils {
    /**
     * @return the manifest's version name
     */
    public static String getVersionName() {
        Context context = AppClass.getContext();
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (final PackageManager.NameNotFoundException e) {
            // If the package manager cannot find the app's own package, an empty string is
            // returned instead of an exception.
            return "";
        }
    }
}
