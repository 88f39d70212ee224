/*
 * Gson target for the configuration reply, where data holds the config values, the customer
 * profile and the list of offers waiting to be shown. Field names follow the JSON keys, so
 * renaming a field stops Gson filling it, and an absent key leaves its field null.
 */
package com.zalmefen.connect.models;

import java.util.List;

/**
 * reply of the configuration api
 */
public class ModelConfigApiResult {
    /**
     * Null when the reply has no data key.
     */
    private ModelConfigData data;

    public ModelConfigData getData() {
        return data;
    }

    public static class ModelConfigData {
        private ModelConfigItem config;
        /**
         * Has the same shape as the profile that LoginUserInfo stores, so the configuration reply
         * can carry the logged-in user's details.
         */
        private ModelUserProfileResponce.ModelUserProfile customer;
        /**
         * Absent from a reply that carries only config, which the tests expect to show no dialog.
         */
        private List<ModelEntryObject> offer_pinging_pending;

        public ModelConfigItem getConfig() {
            return config;
        }

        public ModelUserProfileResponce.ModelUserProfile getCustomer() {
            return customer;
        }

        public List<ModelEntryObject> getOffer_pinging_pending() {
            return offer_pinging_pending;
        }
    }

    /**
     * app configuration values, a json boolean arrives as "true" or "false"
     */
    public static class ModelConfigItem {
        /**
         * Every field stays null when its key is absent; the test with an empty config object
         * still expects defaults stored, so code reading these getters must allow for null.
         */
        private String cart_url;
        private String live_chat_enabled;
        private String getaways_enable;
        private String is_sp;
        private String demographics_enabled;
        private String demographics_form_cancelable;
        private String demographics_screen_locations;
        private String is_captcha_verification;

        public String getCartUrl() {
            return cart_url;
        }

        public String getLiveChatEnabled() {
            return live_chat_enabled;
        }

        public String getGetawaysEnable() {
            return getaways_enable;
        }

        /**
         * The configuration test expects this value under the preference key is_ssl_pining_enable,
         * and "true" there when the key is absent.
         */
        public String getIsSp() {
            return is_sp;
        }

        public String getDemographicsEnabled() {
            return demographics_enabled;
        }

        public String getDemographicsFormCancelable() {
            return demographics_form_cancelable;
        }

        public String getDemographicsScreenLocations() {
            return demographics_screen_locations;
        }

        public String getIsCaptchaVerification() {
            return is_captcha_verification;
        }
    }

    /**
     * an offer shared with the user and not yet accepted
     */
    public static class ModelEntryObject {
        /**
         * Filled from each element of offer_pinging_pending; both names go into one line of the
         * shared offers dialog.
         */
        private String sender_name;
        private String offer_name;

        public String getSender_name() {
            return sender_name;
        }

        public String getOffer_name() {
            return offer_name;
        }
    }
}
