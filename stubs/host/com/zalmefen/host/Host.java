/*
 * The host's part of a run of the app on Robolectric, for the start (AppStart) and the tests:
 * it fills the app's database as a phone holds it, launches the app against the API server
 * stand-in, and runs the main looper while waiting.
 */
package com.zalmefen.host;

import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.zalmefen.connect.dbhandlers.EntertainerDatabaseHandler;
import com.zalmefen.connect.models.ModelRedeemptionValues;
import com.zalmefen.connect.utils.AppPreferences;
import com.zalmefen.connect.wlutils.WLCompanyConstants;
import com.zalmefen.dohentertainer.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;
import java.util.function.BooleanSupplier;

public class Host {
    /**
     * Puts the redemptions of a JSON array into the app's database, as the phone stores them after
     * redeeming offline.
     */
    public static void storeRedemptions(final Context context, final String json) {
        EntertainerDatabaseHandler.intialiseDBObject(context);
        SQLiteDatabase database = SQLiteDatabase.openDatabase(context.getDatabasePath(WLCompanyConstants.APP_DATABASE_NAME).getPath(), null, SQLiteDatabase.OPEN_READWRITE);
        for (JsonElement redemption : JsonParser.parseString(json).getAsJsonArray()) {
            ContentValues values = new ContentValues();
            for (Map.Entry<String, JsonElement> field : redemption.getAsJsonObject().entrySet()) {
                values.put(field.getKey(), field.getValue().getAsString());
            }
            database.insert(ModelRedeemptionValues.class.getSimpleName(), null, values);
        }
        database.close();
    }

    /**
     * Points the app at the API server stand-in through the stored "prefix" and launches
     * MainActivity.
     */
    public static MainActivity launch(final ApiServer api) {
        AppPreferences.setValueForKey(RuntimeEnvironment.getApplication(), "prefix", api.getBaseUrl());
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Runs the main looper, where Volley and LocalBroadcastManager deliver, until the condition
     * holds or the time is up.
     */
    public static boolean idleUntil(final BooleanSupplier condition, final long millis) throws InterruptedException {
        long deadline = System.currentTimeMillis() + millis;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return condition.getAsBoolean();
    }
}
