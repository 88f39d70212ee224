/*
 * The app's start on Robolectric, the host here: starts the API server stand-in on 127.0.0.1,
 * points the app at it through the stored "prefix", stores the offline redemptions, launches
 * MainActivity, waits for the replies and prints what the app did. Inputs: -Dconfig.reply and
 * -Dredemptions name the files (defaults in stubs/). Run by -Dtest=AppStart, never by mvn test.
 */
package com.zalmefen.host;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.zalmefen.connect.dbhandlers.EntertainerDatabaseHandler;
import com.zalmefen.connect.models.ModelRedeemptionValues;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        ApiServer api = new ApiServer(read("config.reply", "stubs/config-reply.json"));
        String redemptions = read("redemptions", "stubs/redemptions.json");
        Context app = RuntimeEnvironment.getApplication();
        Host.storeRedemptions(app, redemptions);
        Host.launch(api);
        int calls = JsonParser.parseString(redemptions).getAsJsonArray().isEmpty() ? 1 : 2;
        Host.idleUntil(() -> api.received.size() >= calls, 10000);
        Host.idleUntil(() -> false, 1000);

        System.out.println("== preferences stored");
        for (File file : new File(app.getApplicationInfo().dataDir, "shared_prefs").listFiles()) {
            String name = file.getName().replace(".xml", "");
            System.out.println(name + ": " + app.getSharedPreferences(name, Context.MODE_PRIVATE).getAll());
        }
        System.out.println("== dialog shown");
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            printTexts(dialog.getWindow().getDecorView());
        }
        System.out.println("== redemptions left in the database");
        EntertainerDatabaseHandler.intialiseDBObject(app);
        for (ModelRedeemptionValues redemption : EntertainerDatabaseHandler.getAllObjects(ModelRedeemptionValues.class)) {
            System.out.println(new Gson().toJson(redemption));
        }
        System.out.println("== the server received");
        api.received.forEach(System.out::println);
        api.stop();
    }

    private static String read(final String property, final String defaultPath) throws Exception {
        return new String(Files.readAllBytes(Paths.get(System.getProperty(property, defaultPath))), "UTF-8");
    }

    private static void printTexts(final View view) {
        if (view instanceof TextView && view.isShown()) {
            System.out.println(((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
