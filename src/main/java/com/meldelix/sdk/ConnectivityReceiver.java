/*
 * Logs each broadcast at debug level under the "Events" tag, prefixed by the owning Events
 * object's name(). It takes no other action on the intent.
 */
package com.meldelix.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

/**
 * Receives the network and storage changes that {@link Events} registers for, and logs them.
 */
final class ConnectivityReceiver extends BroadcastReceiver {

    private final Events events;

    ConnectivityReceiver(Events events) {
        this.events = events;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Logger.log(Log.DEBUG, "Events", events.name() + " received " + intent.getAction());
    }
}
