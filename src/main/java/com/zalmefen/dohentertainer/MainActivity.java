/*
 * Launcher activity that starts the configuration check and the offline redemption sync as two
 * separate threads, passing itself as both their context and their progress listener, and logs
 * each start and finish at error level.
 */
package com.zalmefen.dohentertainer;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.zalmefen.connect.utils.ELog;
import com.zalmefen.connect.utils.OnThreadHandlerListener;
import com.zalmefen.connect.utils.ThreadCheckConfiguration;
import com.zalmefen.connect.utils.ThreadSyncOfflineRedeemptions;

/**
 * launcher activity, shows the header logo and starts the configuration and offline redemption sync threads
 */
public class MainActivity extends Activity implements OnThreadHandlerListener {

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Both threads start without waiting on each other, so which one finishes first is not
        // fixed; the tests count two "thread done" logs instead.
        new ThreadCheckConfiguration(this, this).start();
        new ThreadSyncOfflineRedeemptions(this, this).start();
    }

    @Override
    public void onProcessStarted(final Context context) {
        // ThreadSyncOfflineRedeemptionsTest waits on these exact texts.
        ELog.logError("thread started");
    }

    @Override
    public void onProcessDone(final Context context) {
        ELog.logError("thread done");
    }
}
