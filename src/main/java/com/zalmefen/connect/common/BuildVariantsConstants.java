package com.zalmefen.connect.common;

/**
 * constants that differ between build variants
 */
public class BuildVariantsConstants {
    /**
     * lets a stored prefix point the app at another server
     */
    public static final boolean IS_PREFIX_CHANGE_ENABLED = true;
}
