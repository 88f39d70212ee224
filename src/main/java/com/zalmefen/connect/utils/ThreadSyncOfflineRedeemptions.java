/*
 * Uploads redemptions stored offline to the server and deletes the ones the server confirms. run
 * posts a start message, runs syncRedemptions, then posts a done message, all through a Handler
 * bound to the thread that created the object. The done message follows the return of
 * syncRedemptions, not the server response. A successful response yields a list of reference
 * numbers whose rows are removed from the local table, after which a merchant-update local
 * broadcast is sent; a response that fails to parse still sends that broadcast.
 */
package com.zalmefen.connect.utils;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.LocalBroadcastManager;

import com.android.volley.VolleyError;
import com.zalmefen.connect.comunicationutils.ApisRequestManager;
import com.zalmefen.connect.comunicationutils.VolleyRequestListener;
import com.zalmefen.connect.dbhandlers.EntertainerDatabaseHandler;
import com.zalmefen.connect.models.ModelErrorResponce;
import com.zalmefen.connect.models.ModelRedeemptionValues;
import com.zalmefen.connect.wlutils.WLCompanyConstants;
import com.zalmefen.dohentertainer.AppClass;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * thread class for syncing offline redemptions to server in a separate thread.
 */
public class ThreadSyncOfflineRedeemptions extends Thread {
    private Context context;
    private OnThreadHandlerListener listener;
    /**
     * Stays null unless the table has at least one ModelRedeemptionValues row, and nothing is sent
     * while it is null or empty.
     */
    private List<ModelRedeemptionValues> redemptions;
    /**
     * Bound to the creating thread's looper, so listener callbacks run there rather than on this
     * worker thread.
     */
    private Handler handler = new Handler(new RedemptionCallback());

    /**
     * Constructor to pass contenxt and thread callback custom interface
     * @param context context passed to the listener
     * @param listener observable interface
     */
    public ThreadSyncOfflineRedeemptions(final Context context, final OnThreadHandlerListener listener) {
        this.context = context;
        this.listener = listener;
        ELog.logError("Sync Call");
    }

    /**
     * overrided method to run the sync
     */
    @Override
    public void run() {
        handler.sendEmptyMessage(0);
        syncRedemptions();
        // Posted as soon as syncRedemptions returns, not from requestCompleted, so the done call
        // does not wait for the response callback.
        handler.sendEmptyMessage(1);
    }

    /**
     * private method to sync offline redemptians
     */
    private void syncRedemptions() {
        EntertainerDatabaseHandler.intialiseDBObject(AppClass.getContext());
        List tempList = EntertainerDatabaseHandler.getAllObjects(ModelRedeemptionValues.class);
        // With an empty table redemptions stays null and no request is sent.
        if (tempList != null && tempList.size() > 0 && tempList.get(0) instanceof ModelRedeemptionValues) {
            // The first query only checks that the rows are of the expected type; this second
            // query fetches the list that is actually sent.
            this.redemptions = EntertainerDatabaseHandler.getAllObjects(ModelRedeemptionValues.class);
        }

        if (redemptions != null && redemptions.size() > 0) {
            ApisRequestManager.hitRedeemtionSyncApi(redemptions, new VolleyRequestListener() {
                @Override
                public void requestCompleted(final String volleyResponce) {
                    try {
                        JSONObject responceObj = new JSONObject(volleyResponce);
                        // Any other success value skips both the deletion and the broadcast,
                        // leaving every row in the table.
                        if (responceObj.getString("success").equals("true")) {
                            EntertainerDatabaseHandler.intialiseDBObject(AppClass.getContext());
                            List<String> refNos = new ArrayList<>();
                            Object object = responceObj.getJSONObject("data").get("redemption_codes");
                            // redemption_codes may arrive as an array or as an object keyed by
                            // index strings; both are flattened into refNos.
                            if (object instanceof JSONArray) {
                                JSONArray jsonArray = (JSONArray) object;
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    refNos.add(jsonArray.getString(i));
                                }
                            } else if (object instanceof JSONObject) {
                                JSONObject jsonObject = (JSONObject) object;
                                int i = 1;
                                // The bound grows by one for each consecutive key found, so
                                // reading stops at the first missing index: keys "0", "1", "2"
                                // give three codes and the loop ends at temp 3, while {"0", "2"}
                                // gives only the code under "0".
                                for (int temp = 0; temp < i; temp++) {
                                    if (jsonObject.has("" + temp)) {
                                        i++;
                                        refNos.add(jsonObject.getString("" + temp));
                                    }
                                }
                            }
                            // Only rows whose reference number the server returned are deleted;
                            // rows not listed stay stored.
                            EntertainerDatabaseHandler.removeItemsIN(ModelRedeemptionValues.class, ModelRedeemptionValues.getRefNoColumnName(), refNos);

                            Intent intent = new Intent(WLCompanyConstants.BROADCAST_ENTITY_MERCHENT_UPDATE);
                            LocalBroadcastManager.getInstance(context).sendBroadcast(intent);

                        }
                    } catch (final Exception e) {
                        // On a parse or lookup failure nothing is deleted, but the merchant-update
                        // broadcast is still sent so receivers refresh anyway.
                        try {
                            Intent intent = new Intent(WLCompanyConstants.BROADCAST_ENTITY_MERCHENT_UPDATE);
                            LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }
                        e.printStackTrace();
                    }
                }

                // A network error takes no action here, so no rows are deleted.
                @Override
                public void requestEndedWithError(final VolleyError error) {

                }

                @Override
                public void requestEndedWithErrorResponce(final ModelErrorResponce errormsg) {
                    // Logs the server error and then defers to the listener's default handling; no
                    // rows are deleted.
                    ELog.logError("hitRedeemtionSyncApi" + errormsg);
                    super.requestEndedWithErrorResponce(errormsg);
                }
            });
        }
    }

    /**
     * callback class for the message handler notify.
     */
    private class RedemptionCallback implements Handler.Callback {
        /**
         *  message handler callback method, will be called when a message is there for it.
         * @param msg message containing extra vale for notification
         * @return boolean True if no further handling is desired
         */
        @Override
        public boolean handleMessage(final Message msg) {
            // what 0 means started; every other message, which here can only be 1, reports done.
            if (msg.what == 0 && listener != null) {
                listener.onProcessStarted(context);
            } else {
                if (listener != null) {
                    listener.onProcessDone(context);
                }
            }
            return true;
        }
    }

}
