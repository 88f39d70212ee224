/*
 * Sends the app's two api calls, the configuration fetch and the offline redemption sync, through
 * one lazily built Volley queue bound to the application context, and reports each outcome to a
 * VolleyRequestListener. The configuration reply is parsed with a shared Gson into
 * ModelConfigApiResult and handed to requestCompleted(Object), while the sync reply goes untouched
 * to requestCompleted(String). Failures go to requestEndedWithError, except that a sync failure
 * whose body parses as ModelErrorResponce goes to requestEndedWithErrorResponce.
 */
package com.zalmefen.connect.comunicationutils;

import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.zalmefen.connect.common.WebservicesLinks;
import com.zalmefen.connect.models.ModelConfigApiResult;
import com.zalmefen.connect.models.ModelErrorResponce;
import com.zalmefen.connect.models.ModelRedeemptionValues;
import com.zalmefen.connect.utils.AppPreferences;
import com.zalmefen.dohentertainer.AppClass;

import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * class to hit the app's apis through one volley request queue
 */
public class ApisRequestManager {
    /**
     * Built on first use, so the application context is read only when the first request is made.
     */
    private static RequestQueue requestQueue;
    private static final Gson gson = new Gson();

    /**
     * synchronized so that two threads calling at the same moment cannot each build a queue; every
     * caller after the first gets the same one.
     */
    private static synchronized RequestQueue getRequestQueue() {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(AppClass.getContext());
        }
        return requestQueue;
    }

    /**
     * gets the app configuration, handed on as ModelConfigApiResult
     */
    public static void hitCheckCongiguration(final VolleyRequestListener listener) {
        getRequestQueue().add(new StringRequest(Request.Method.GET, WebservicesLinks.getAnlyticsConfigLink(), new Response.Listener<String>() {
            @Override
            public void onResponse(final String response) {
                // The local is typed ModelConfigApiResult, so the call below resolves to
                // requestCompleted(Object); the String overload matches only a String argument.
                ModelConfigApiResult result;
                try {
                    result = gson.fromJson(response, ModelConfigApiResult.class);
                } catch (final JsonSyntaxException e) {
                    // A body that is not valid JSON is reported as a Volley ParseError through the
                    // same callback that network failures use, and requestCompleted is skipped.
                    listener.requestEndedWithError(new ParseError(e));
                    return;
                }
                listener.requestCompleted(result);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(final VolleyError error) {
                listener.requestEndedWithError(error);
            }
        }));
    }

    /**
     * posts the offline redemptions as json, the reply's body is handed on as a String
     */
    public static void hitRedeemtionSyncApi(final List<ModelRedeemptionValues> redemptions, final VolleyRequestListener listener) {
        // Serialised before the request is queued, so later changes to the list do not alter what
        // is sent; an empty list goes out as [].
        final String body = gson.toJson(redemptions);
        // The language comes from getSystemLanguage, which gives the device language or, failing
        // that, the app's first supported one.
        getRequestQueue().add(new StringRequest(Request.Method.POST, WebservicesLinks.getRedeemptionsSync(AppPreferences.getSystemLanguage(AppClass.getContext())), new Response.Listener<String>() {
            @Override
            public void onResponse(final String response) {
                // response is a String, so this reaches requestCompleted(String) and not the
                // Object overload that the configuration call uses.
                listener.requestCompleted(response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(final VolleyError error) {
                ModelErrorResponce errorResponce = null;
                // networkResponse is null for failures with no HTTP reply, such as a timeout or no
                // connection, so those go straight to requestEndedWithError.
                if (error.networkResponse != null && error.networkResponse.data != null) {
                    try {
                        // Any body that parses gives an object even when it has no message field,
                        // so only an unparseable body falls back to the raw VolleyError.
                        errorResponce = gson.fromJson(new String(error.networkResponse.data, StandardCharsets.UTF_8), ModelErrorResponce.class);
                    } catch (final JsonSyntaxException e) {
                        e.printStackTrace();
                    }
                }
                if (errorResponce != null) {
                    listener.requestEndedWithErrorResponce(errorResponce);
                } else {
                    listener.requestEndedWithError(error);
                }
            }
        }) {
            // Overriding both the content type and the body makes Volley send the serialised list
            // as raw JSON instead of form-encoded params.
            @Override
            public String getBodyContentType() {
                return "application/json; charset=utf-8";
            }

            @Override
            public byte[] getBody() {
                return body.getBytes(StandardCharsets.UTF_8);
            }
        });
    }
}
