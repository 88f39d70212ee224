/*
 * Lets a worker thread report its start and finish, with a context, to its owner.
 */
package com.zalmefen.connect.utils;

import android.content.Context;

/**
 * callback for the progress of the app's worker threads
 */
public interface OnThreadHandlerListener {
    void onProcessStarted(Context context);

    void onProcessDone(Context context);
}
