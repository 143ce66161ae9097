/*
 * Gives older screens a device id, a per-process session id and a small float store in its own
 * preferences file, all reached through the application instance so no Context argument is needed.
 */
package com.meldelix.toybox.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.meldelix.toybox.BaseApplication;

import java.util.UUID;

/**
 * The device as the older screens' analytics see it: its id, the id of this run of the app
 * (made once per process), and the display measures the screens store for one another.
 */
public final class DeviceInfo {

    private static final String PREFS = "toybox_device_info";

    /**
     * Set when the class loads, so every DeviceInfo instance returns the same value.
     */
    private static final String sessionId = UUID.randomUUID().toString();

    public String getDeviceId() {
        Context context = BaseApplication.getInstance();
        // Before the application instance exists, CurrentDevice.UNKNOWN_DEVICE_ID is returned
        // instead.
        return context == null ? CurrentDevice.UNKNOWN_DEVICE_ID : CurrentDevice.getDeviceId(context);
    }

    public String getSessionId() {
        return sessionId;
    }

    public void putFloat(String key, float value) {
        Context context = BaseApplication.getInstance();
        if (context != null) {
            // Does nothing without an application; apply writes in the background, yet getFloat
            // sees the value at once.
            context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putFloat(key, value).apply();
        }
    }

    public float getFloat(String key, float defaultValue) {
        Context context = BaseApplication.getInstance();
        if (context == null) {
            return defaultValue;
        }
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        return prefs.getFloat(key, defaultValue);
    }
}
