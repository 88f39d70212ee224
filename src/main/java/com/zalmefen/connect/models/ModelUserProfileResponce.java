/*
 * Gson target for a user profile; LoginUserInfo copies each field into preferences under the key
 * of the same name, user_id through last_name.
 */
package com.zalmefen.connect.models;

/**
 * user profile reply
 */
public class ModelUserProfileResponce {

    /**
     * Also parsed as customer inside the configuration reply.
     */
    public static class ModelUserProfile {
        private String user_id;
        private String session_token;
        private String email;
        private String first_name;
        private String last_name;

        public String getUser_id() {
            return user_id;
        }

        public String getSession_token() {
            return session_token;
        }

        public String getEmail() {
            return email;
        }

        public String getFirst_name() {
            return first_name;
        }

        public String getLast_name() {
            return last_name;
        }
    }
}
