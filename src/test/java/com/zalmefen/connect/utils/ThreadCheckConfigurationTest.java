/*
 * Runs MainActivity against a local ApiServer and checks what the configuration thread stores and
 * shows. A full reply must land in AppPreferences under app-specific keys, with the config item
 * also kept as JSON in AppConfigPreferences and the customer fields under the user keys, while the
 * pending shared offers appear in a dialog on the activity. A reply whose config is empty must
 * store defaults, clear text keys that now have no value, and show no dialog.
 */
package com.zalmefen.connect.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalmefen.connect.wlutils.WLCompanyConstants;
import com.zalmefen.dohentertainer.MainActivity;
import com.zalmefen.dohentertainer.R;
import com.zalmefen.host.ApiServer;
import com.zalmefen.host.Host;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ThreadCheckConfigurationTest {
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * Each test must assign it, since stopServer calls stop on it.
     */
    private ApiServer api;

    @After
    public void stopServer() {
        api.stop();
    }

    @Test
    public void fullReplyIsStoredAndPendingOffersAreShown() throws Exception {
        // Flags are sent as JSON booleans, not strings, so the stored "true" and "false" text
        // comes from parsing them into String fields.
        api = new ApiServer("{\"data\": {\"config\": {\"cart_url\": \"https://shop.example/cart\", \"live_chat_enabled\": true,"
                + " \"getaways_enable\": true, \"is_sp\": false, \"demographics_enabled\": true, \"demographics_form_cancelable\": true,"
                + " \"demographics_screen_locations\": \"home\", \"is_captcha_verification\": false},"
                + " \"customer\": {\"user_id\": \"7\", \"session_token\": \"s7\", \"email\": \"a@b.example\", \"first_name\": \"Ali\", \"last_name\": \"Saad\"},"
                + " \"offer_pinging_pending\": [{\"sender_name\": \"Omar\", \"offer_name\": \"Brunch\"}, {\"sender_name\": \"Lina\", \"offer_name\": \"Spa\"}]}}");
        // The returned activity is kept so that the dialog's owner can be compared with it later.
        MainActivity activity = Host.launch(api);
        // Waits for the dialog and then for two "thread done" logs before reading preferences, so
        // that both threads have finished writing.
        assertTrue(Host.idleUntil(() -> ShadowDialog.getLatestDialog() != null, 10000));
        // both threads, the configuration's and the sync's, report done to MainActivity
        assertTrue(Host.idleUntil(() -> ShadowLog.getLogsForTag(WLCompanyConstants.TAG).stream().filter(log -> log.msg.equals("thread done")).count() == 2, 10000));

        // Config keys are renamed when stored: cart_url to key_cart_link, live_chat_enabled to
        // is_live_chat_enabled, is_sp to is_ssl_pining_enable, demographics_enabled to
        // demographics_is_active, and is_captcha_verification to is_captcha_verification_enable;
        // the customer fields keep their names.
        String[] keys = {"key_cart_link", "is_live_chat_enabled", "is_getaways_enable", "is_ssl_pining_enable", "demographics_is_active",
                "demographics_form_cancelable", "demographics_screen_locations", "is_captcha_verification_enable", "user_id", "session_token", "email", "first_name", "last_name"};
        String[] values = {"https://shop.example/cart", "true", "true", "false", "true", "true", "home", "false", "7", "s7", "a@b.example", "Ali", "Saad"};
        for (int i = 0; i < keys.length; i++) {
            // The key is the failure message, so a mismatch names the preference that differs.
            assertEquals(keys[i], values[i], AppPreferences.getValueForKey(app, keys[i]));
        }
        // The saved JSON is checked only by its cart_url pair.
        assertTrue(app.getSharedPreferences("app_config_preferences", Context.MODE_PRIVATE).getString("user_config", "").contains("\"cart_url\":\"https://shop.example/cart\""));

        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog's context wraps the activity, which shows it was built on MainActivity rather
        // than on the application context.
        assertEquals(activity, ((ContextWrapper) dialog.getContext()).getBaseContext());
        LinearLayout lines = dialog.findViewById(R.id.shared_offers_list);
        assertEquals(2, lines.getChildCount());
        // Child 1 is the second pending entry, so the lines follow the reply's order.
        assertEquals("Lina shared Spa", ((TextView) lines.getChildAt(1)).getText().toString());
    }

    @Test
    public void replyWithoutFieldsStoresTheDefaults() throws Exception {
        // Seeded first so that an absent value can be seen to remove a stored one.
        AppPreferences.setValueForKey(app, "demographics_screen_locations", "home");
        api = new ApiServer("{\"data\": {\"config\": {}}}");
        Host.launch(api);
        // Waits for the captcha key before checking the others.
        assertTrue(Host.idleUntil(() -> AppPreferences.getValueForKey(app, "is_captcha_verification_enable") != null, 10000));

        // With no config fields, flags default to "false", except is_ssl_pining_enable, which
        // defaults to "true".
        assertEquals("false", AppPreferences.getValueForKey(app, "is_live_chat_enabled"));
        assertEquals("false", AppPreferences.getValueForKey(app, "is_getaways_enable"));
        assertEquals("true", AppPreferences.getValueForKey(app, "is_ssl_pining_enable"));
        assertEquals("false", AppPreferences.getValueForKey(app, "demographics_is_active"));
        assertEquals("false", AppPreferences.getValueForKey(app, "demographics_form_cancelable"));
        assertEquals("false", AppPreferences.getValueForKey(app, "is_captcha_verification_enable"));
        // Text values get no default: the seeded locations key is removed and no cart link is
        // stored, as setValueForKey deletes a key on null.
        assertNull(AppPreferences.getValueForKey(app, "demographics_screen_locations"));
        assertNull(AppPreferences.getValueForKey(app, "key_cart_link"));
        // A reply with no offer list shows no dialog.
        assertNull(ShadowDialog.getLatestDialog());
    }
}
