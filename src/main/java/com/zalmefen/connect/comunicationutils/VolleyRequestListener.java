/*
 * Callbacks for ApisRequestManager; the two requestCompleted overloads are chosen by the
 * argument's static type, so the configuration result reaches the Object one and the sync body the
 * String one.
 */
package com.zalmefen.connect.comunicationutils;

import com.android.volley.VolleyError;
import com.zalmefen.connect.models.ModelErrorResponce;

/**
 * callback of an api request, each method does nothing unless overridden
 */
public abstract class VolleyRequestListener {
    public void requestCompleted(final Object volleyResponce) {
    }

    public void requestCompleted(final String volleyResponce) {
    }

    public void requestEndedWithError(final VolleyError error) {
    }

    public void requestEndedWithErrorResponce(final ModelErrorResponce errormsg) {
    }
}
