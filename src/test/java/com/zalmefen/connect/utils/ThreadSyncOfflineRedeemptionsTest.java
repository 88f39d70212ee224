/*
 * Runs MainActivity against a local ApiServer, with redemptions preloaded into the database, and
 * checks that the sync thread posts them, deletes the ones the reply confirms and announces the
 * removal with a local broadcast. A receiver registered for BROADCAST_ENTITY_MERCHENT_UPDATE
 * counts those broadcasts. The cases are a full success, a reply keyed by index with a gap, an
 * error reply and an empty table.
 */
package com.zalmefen.connect.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;

import com.google.gson.Gson;
import com.zalmefen.connect.dbhandlers.EntertainerDatabaseHandler;
import com.zalmefen.connect.models.ModelRedeemptionValues;
import com.zalmefen.connect.wlutils.WLCompanyConstants;
import com.zalmefen.host.ApiServer;
import com.zalmefen.host.Host;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class ThreadSyncOfflineRedeemptionsTest {
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * Counts the broadcasts received; the successful cases wait for it to reach 1, and the error
     * case expects 0.
     */
    private final AtomicInteger broadcasts = new AtomicInteger();
    private ApiServer api;

    @Before
    public void setUp() throws Exception {
        // The default server replies "{}"; the index test replaces its root handler.
        api = new ApiServer("{}");
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(final Context context, final Intent intent) {
                broadcasts.incrementAndGet();
            }
        }, new IntentFilter(WLCompanyConstants.BROADCAST_ENTITY_MERCHENT_UPDATE));
    }

    @After
    public void stopServer() {
        api.stop();
    }

    private String storedRefNos() {
        // Re-initialises the handler before reading, then returns the rows as Gson JSON, which
        // leaves out null fields, so a row stored with only ref_no reads as {"ref_no":"R2"}.
        EntertainerDatabaseHandler.intialiseDBObject(app);
        return new Gson().toJson(EntertainerDatabaseHandler.getAllObjects(ModelRedeemptionValues.class));
    }

    private boolean logged(final String start) {
        // Matches on the start of the message, so the wait holds whatever text follows the given
        // start.
        return ShadowLog.getLogsForTag(WLCompanyConstants.TAG).stream().anyMatch(log -> log.msg.startsWith(start));
    }

    @Test
    public void confirmedRedemptionsAreRemovedAndBroadcast() throws Exception {
        // Three full rows; afterwards one broadcast is expected, the server must have received
        // three redemptions and the table must be empty.
        Host.storeRedemptions(app, "[{\"ref_no\": \"R1\", \"offer_id\": \"1\", \"outlet_id\": \"9\"}, {\"ref_no\": \"R2\", \"offer_id\": \"2\", \"outlet_id\": \"9\"},"
                + " {\"ref_no\": \"R3\", \"offer_id\": \"3\", \"outlet_id\": \"9\"}]");
        Host.launch(api);
        assertTrue(Host.idleUntil(() -> broadcasts.get() == 1, 10000));
        assertEquals(3, api.redemptions.size());
        assertEquals("[]", storedRefNos());
    }

    @Test
    public void codesKeyedByIndexAreReadUpToTheFirstGap() throws Exception {
        // The replacement handler answers with R1 under index 0 and R3 under index 2, so index 1
        // is missing.
        api.server.removeContext("/");
        api.server.createContext("/", exchange -> ApiServer.reply(exchange, 200,
                "{\"success\": \"true\", \"data\": {\"redemption_codes\": {\"0\": \"R1\", \"2\": \"R3\"}}}"));
        Host.storeRedemptions(app, "[{\"ref_no\": \"R1\"}, {\"ref_no\": \"R2\"}, {\"ref_no\": \"R3\"}]");
        Host.launch(api);
        assertTrue(Host.idleUntil(() -> broadcasts.get() == 1, 10000));
        // Reading stops at the missing index 1, so only R1 is removed, and R3 stays although the
        // reply lists it.
        assertEquals("[{\"ref_no\":\"R2\"},{\"ref_no\":\"R3\"}]", storedRefNos());
    }

    @Test
    public void errorReplyKeepsEveryRow() throws Exception {
        // The second row has no ref_no.
        Host.storeRedemptions(app, "[{\"ref_no\": \"R1\"}, {\"offer_id\": \"2\"}]");
        Host.launch(api);
        // Waits for the sync's logged error; after it both rows must remain and nothing may be
        // broadcast.
        assertTrue(Host.idleUntil(() -> logged("hitRedeemtionSyncApiunreadable redemptions"), 10000));
        assertEquals("[{\"ref_no\":\"R1\"},{\"offer_id\":\"2\"}]", storedRefNos());
        assertEquals(0, broadcasts.get());
    }

    @Test
    public void emptyTableSendsNoRequest() throws Exception {
        Host.launch(api);
        // With no stored rows, only the configuration request reaches the server.
        assertTrue(Host.idleUntil(() -> logged("thread done") && api.received.size() == 1, 10000));
        // The condition is never true, so this only lets 300 more pass, giving a late sync request
        // time to appear in the received list.
        Host.idleUntil(() -> false, 300);
        // Each received entry holds the method and the path of one request.
        assertEquals("[GET /configs]", api.received.toString());
    }
}
