/*
 * Turns an action name and a param map into one Intent and posts it with LocalBroadcastManager, so
 * it reaches receivers only inside this app process.
 */
package com.meldelix.wwf2.free;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.io.Serializable;
import java.util.Map;

/**
 * Sends the custom native ad events as local broadcasts, the action prefixed with the package
 * name ("com.meldelix.sdk.cna.load_ad") and each param as an extra, for the receiver that
 * MeldelixCNA registers.
 */
public final class EventTracker {
    private static final String ACTION_PREFIX = "com.meldelix.sdk.cna.";
    /**
     * Created eagerly and holds no state, so getInstance() always returns this same object.
     */
    private static final EventTracker INSTANCE = new EventTracker();

    private EventTracker() {
    }

    public static EventTracker getInstance() {
        return INSTANCE;
    }

    public void track(Context context, String action, Map<String, Object> params) {
        // A null context or action drops the event silently.
        if (context == null || action == null) {
            return;
        }
        Intent intent = new Intent(ACTION_PREFIX + action);
        if (params != null) {
            Bundle extras = new Bundle();
            for (Map.Entry<String, Object> param : params.entrySet()) {
                Object value = param.getValue();
                // Null values are skipped, so the key is absent from the extras.
                if (value == null) {
                    continue;
                }
                // Serializable values such as String and boxed numbers keep their type; anything
                // else is sent as its toString().
                if (value instanceof Serializable) {
                    extras.putSerializable(param.getKey(), (Serializable) value);
                } else {
                    extras.putString(param.getKey(), value.toString());
                }
            }
            intent.putExtras(extras);
        }
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }
}
