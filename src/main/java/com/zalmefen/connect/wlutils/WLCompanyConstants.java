package com.zalmefen.connect.wlutils;

import com.zalmefen.dohentertainer.R;

import java.util.Arrays;
import java.util.List;

/**
 * class to hold all the constants for the white label app
 */
public class WLCompanyConstants {
    /**
     * bcast meessage inetent for sync complete message
     */
    public static final String IN_SYNC_COMPLETE = "in_app_sync_complete_" + WLAppConfigurations.COMPANY_NAME;

    /**
     * bcast meessage inetent for update profile from push notification
     */
    public static final String PUSH_NOTIFICATION_DATA = "push_notification_data" + "_" + WLAppConfigurations.COMPANY_NAME;

    /**
     * home page refresh broadcast intent
     */
    public static final String HOME_REFRESH_ACTION = WLAppConfigurations.COMPANY_NAME + "_refresh_home";

    /**
     * update smiles points box in home page intent
     */
    public static final String UPDATE_SMILES_INTENT = WLAppConfigurations.COMPANY_NAME + "_update_smiles_intent";

    /**
     * update saving points box in home page intent
     */
    public static final String UPDATE_SAVING_INTENT = WLAppConfigurations.COMPANY_NAME + "_update_saving_intent";

    /**
     * log title
     */
    public static final String TAG = WLAppConfigurations.COMPANY_NAME;

    /**
     * app home default background image
     */
    public static final String HOME_BG_NO_TILES_TALL = "assets://home_bg_tall.jpg";

    /**
     * app home default background image with some tiles
     */
    public static final String HOME_BG_WITH_TILES_SMALL = "assets://home_bg_small.jpg";


    /**
     * broadcast messageintnet for new message to update counter at home
     */
    public static final String BROADCAST_ENTITY_MESSAGE = "com.zalmefen." + WLAppConfigurations.COMPANY_NAME;

    /**
     * bcast msg inetent action name for updating on premium section.
     */
    public static final String BROADCAST_ENTITY_MERCHENT_UPDATE = "com.zalmefen." + WLAppConfigurations.COMPANY_NAME + ".merchent.update";

    /**
     * bcast msg action for update outlet details page
     */
    public static final String BROADCAST_ENTITY_OUTLETS_UPDATE = "com.zalmefen." + WLAppConfigurations.COMPANY_NAME + ".outlets";

    /**
     * header logo image name
     */
    public static final String HEADER_LOGO_IMAGE_NAME = "doh_entertainer_horizontal_logo";

    /**
     * splash screen resource
     */
    public static final int CUCKOO_SPLASH_IMAGE_RES = R.drawable.doh_splash_logo;

    /**
     * how much msec interval to show new splash screen images
     */
    public static final int CUCKOO_SPLASH_INTERVAL = 1000;

    /**
     * header resource
     */
    public static final int CUCKOO_HEADER_IMAGE_RES = R.drawable.doh_entertainer_horizontal_logo;

    /**
     * is user is old one and have no key
     */
    public static final String IS_KEY_INVALID_AND_USER_EXIST = "01";

    /**
     * user is new and dont have key, not exist in list
     */
    public static final String IS_KEY_INVALID = "00";
    /**
     * Like the two codes above, kept as two-character strings, so "01" and "1" are different
     * values.
     */
    public static final String IS_NEW_USER = "10";
    public static final String USER_ALREADY_EXISTS = "11";
    public static final String GTM_PROPERTY_ID = "";
    /**
     * Changing a file name points to a different database file, so data saved under the old name
     * is no longer read.
     */
    public static final String APP_DATABASE_NAME = "DOH_App_Database.db";
    public static final String MONGO_ANLYTICS_DATABASE_NAME = "DOH_Analytics.db";
    public static final String MESSAGING_DATABASE_NAME = "DOH_messaging_db";
    /**
     * Not final, so it may be reassigned. Arrays.asList gives a fixed-size list, so add or remove
     * throws UnsupportedOperationException.
     */
    public static List<String> LANGUAGES_CODES = Arrays.asList("en", "ar");
    /**
     * Three boxes of three characters each. The pattern below repeats the box length once per box,
     * so 3 boxes of 3 give "3,3,3", and the three values should change together.
     */
    public static final int KEY_BOX_COUNT_VALIDATION = 3;
    public static final int KEY_BOX_LENGTH_VALIDATION = 3;
    public static final String KEY_BOX_PATTERN_VALIDATION = "3,3,3";
    public static final String VALIDATION_CONFIG_VERSION = "1";
}
