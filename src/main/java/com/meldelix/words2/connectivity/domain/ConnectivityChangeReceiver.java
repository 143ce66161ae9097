/*
 * Forwards each connectivity broadcast to the application's connectivity manager, passing only the
 * context; the intent is never read.
 */
package com.meldelix.words2.connectivity.domain;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.meldelix.words2.Words2Application;

/**
 * Registered in code by Words2Application for android.net.conn.CONNECTIVITY_CHANGE; hands every
 * change to the app's connectivity manager, which works out the new state and tells its
 * listeners.
 */
public class ConnectivityChangeReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Words2Application application = Words2Application.getInstance();
        // When either the application instance or its manager is null, the broadcast is dropped
        // without any call.
        if (application != null && application.getConnectivityManager() != null) {
            application.getConnectivityManager().onReceive(context);
        }
    }
}
