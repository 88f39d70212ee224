/*
 * Checks the urls that WebservicesLinks builds, with Robolectric giving a real application context
 * and preferences. Main api links use CLibController's online base and bundle unless a prefix is
 * stored, which then replaces both. Messaging, analytics and redemption hosts change only through
 * their own prefix keys. Legal links add the device language, falling back to the first supported
 * one, and add the live chat suffix only while its flag is "true".
 */
package com.zalmefen.connect.common;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.zalmefen.connect.utils.AppPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WebservicesLinksTest {
    private final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void mainLinksUseTheOnlineBaseOrTheStoredPrefix() {
        // With no prefix stored yet, the login link is the online base plus "/api/v1" plus
        // "/sessions".
        assertEquals("https://api.offers-app.example/api/v1/sessions", WebservicesLinks.getLoginLink());
        // Once set, the prefix replaces base and bundle together: the sync link becomes prefix +
        // "/redemptions/sync?language=ar", and getRackspaceEndPoint returns the prefix alone.
        AppPreferences.setValueForKey(app, "prefix", "http://127.0.0.1:8080/api");
        assertEquals("http://127.0.0.1:8080/api/redemptions/sync?language=ar", WebservicesLinks.getRedeemptionsSync("ar"));
        assertEquals("http://127.0.0.1:8080/api", WebservicesLinks.getRackspaceEndPoint());
        // The offline endpoint ignores the prefix and stays CLibController's offline base plus its
        // bundle.
        assertEquals("https://offline.offers-app.example/offline/v1", WebservicesLinks.getAmazoonEndPoint());
    }

    @Test
    public void messagingAnalyticsAndHistoryTakeTheirOwnPrefix() {
        // A general prefix alone moves none of these three hosts.
        AppPreferences.setValueForKey(app, "prefix", "http://127.0.0.1:8080");
        assertEquals("https://messaging.offers-app.example", WebservicesLinks.getAPIMessaging());
        assertEquals("https://analytics.offers-app.example", WebservicesLinks.getAnalyticsBaseUrl());
        assertEquals("https://redemptions.offers-app.example/user/redemption/history", WebservicesLinks.getRedemtionHistory());
        // Each host has its own key, so setting one switches only the matching link; history and
        // summary both use prefix_redemption.
        AppPreferences.setValueForKey(app, "prefix_messaging", "http://127.0.0.1:8081");
        AppPreferences.setValueForKey(app, "prefix_analytics", "http://127.0.0.1:8082");
        AppPreferences.setValueForKey(app, "prefix_redemption", "http://127.0.0.1:8083");
        assertEquals("http://127.0.0.1:8081", WebservicesLinks.getAPIMessaging());
        assertEquals("http://127.0.0.1:8082", WebservicesLinks.getAnalyticsBaseUrl());
        assertEquals("http://127.0.0.1:8083/user/redemption/summary", WebservicesLinks.getApiRedemptionSummary());
    }

    @Test
    public void legalLinksCarryTheLanguageAndLiveChatOnlyWhileEnabled() {
        // Qualifiers set the device locale that getSystemLanguage reads; Arabic is supported, so
        // the link carries language=ar.
        RuntimeEnvironment.setQualifiers("ar");
        assertEquals("https://www.offers-app.example/DOH-FAQs?language=ar", WebservicesLinks.getHelpLinks());
        // French is not supported, so the link falls back to en, and with the flag at "true"
        // &live_chat=1 follows the language.
        RuntimeEnvironment.setQualifiers("fr");
        AppPreferences.setValueForKey(app, "is_live_chat_enabled", "true");
        assertEquals("https://www.offers-app.example/DOH-Privacy-Policy?language=en&live_chat=1", WebservicesLinks.getPrivacyPolicy());
        // Any value other than "true" drops the suffix.
        AppPreferences.setValueForKey(app, "is_live_chat_enabled", "false");
        assertEquals("https://www.offers-app.example/DOH-New-Terms-of-Use-2?language=en", WebservicesLinks.getTermsLinks());
    }

    @Test
    public void formattedLinksPlaceTheirArguments() {
        // The arguments fill customer_id, language and session_token in that order, and
        // app_version is appended after them, 1.0 here.
        assertEquals("https://api.offers-app.example/api/v1/sharing/pending?customer_id=42&language=en&session_token=t1&app_version=1.0",
                WebservicesLinks.getPendingShareOffers("42", "en", "t1"));
        assertEquals("https://api.offers-app.example/api/v1/question?location_id=7&language=ar&app_version=1.0", WebservicesLinks.getServayQuestion("7", "ar"));
        // A null end longitude is written as the text null rather than left out, and doubles keep
        // their decimal point, so 3.0 prints as 3.0.
        assertEquals("https://api.uber.com/v1/estimates/price?start_latitude=25.1&start_longitude=55.2&end_latitude=25.2854&end_longitude=null&server_token=s",
                WebservicesLinks.getUberEstiamtePrice("25.1", "55.2", 25.2854, null, "s"));
        assertEquals("https://interface.careem.com/v1/estimates/price?start_latitude=1&start_longitude=2&end_latitude=3.0&end_longitude=4.0&booking_type=NOW&product_id=p",
                WebservicesLinks.getCareemEstiamtePrice("1", "2", 3.0, 4.0, "p"));
        assertEquals("https://api.tripadvisor.com/api/partner/2.0/location/99/reviews/?key=", WebservicesLinks.getGetRecentReviewsUrl("99"));
        // After cid and language, the wallet link adds both platform and __platform set to
        // android.
        assertEquals("https://www.offers-app.example/user-wallet?cid=42&language=ar&platform=android&__platform=android", WebservicesLinks.getWalletLink("42", "ar"));
    }
}
