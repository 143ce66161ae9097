package com.meldelix.toybox.utils;

import android.content.Context;

/**
 * The network the device is on.
 */
public final class ConnectionUtils {

    private ConnectionUtils() {
    }

    /**
     * @return the kind of the active network ("wifi", "mobile" ...), or "none"
     */
    public static String getNetworkType(Context context) {
        return NetworkUtils.getConnectionType(context);
    }
}
