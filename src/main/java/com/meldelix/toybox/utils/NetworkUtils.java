/*
 * Answers questions about the device's current network by asking the platform's connectivity
 * service for its active network, and every public method reads that one snapshot. A null context,
 * a missing service or no active network all come out as false or "none", so callers never need
 * their own null checks. Type names are lowered with an English locale, so the text does not
 * change with the device language.
 */
package com.meldelix.toybox.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Network state of the device.
 */
public final class NetworkUtils {

    private NetworkUtils() {
    }

    /**
     * Returns null instead of throwing when there is nothing to ask, and every caller treats null
     * as no network.
     */
    private static NetworkInfo getActiveNetworkInfo(Context context) {
        if (context == null) {
            return null;
        }
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return connectivityManager == null ? null : connectivityManager.getActiveNetworkInfo();
    }

    /**
     * @return true if a network is connected and can carry data
     */
    public static boolean isConnected(Context context) {
        NetworkInfo info = getActiveNetworkInfo(context);
        // True only when traffic can flow now; a link that is still being set up counts as not
        // connected here.
        return info != null && info.isConnected();
    }

    /**
     * @return true if a network is connected or about to be
     */
    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo info = getActiveNetworkInfo(context);
        // Looser than isConnected: this is also true while a link is still connecting, so it can
        // be true when isConnected is false.
        return info != null && info.isConnectedOrConnecting();
    }

    /**
     * @return the kind of the active network in lower case ("wifi", "mobile" ...), or "none"
     */
    public static String getConnectionType(Context context) {
        NetworkInfo info = getActiveNetworkInfo(context);
        if (info == null || !info.isConnected()) {
            return "none";
        }
        String typeName = info.getTypeName();
        // Lowered with an English locale, so for example "WIFI" becomes "wifi" on every device; a
        // missing type name gives "unknown" rather than null.
        return typeName == null ? "unknown" : typeName.toLowerCase(java.util.Locale.ENGLISH);
    }

    /**
     * @return the kind of the active network as getConnectionType(context) gives it; detailed
     * adds the network's subtype ("mobile/lte")
     */
    public static String getConnectionType(Context context, boolean detailed) {
        String type = getConnectionType(context);
        NetworkInfo info = getActiveNetworkInfo(context);
        if (!detailed || info == null || !info.isConnected()) {
            return type;
        }
        String subtype = info.getSubtypeName();
        // Example: type "mobile" with subtype "LTE" gives "mobile/lte"; an empty or absent subtype
        // leaves plain "mobile".
        return subtype == null || subtype.isEmpty() ? type : type + "/" + subtype.toLowerCase(java.util.Locale.ENGLISH);
    }
}
