/* Stand-in for the Adjust SDK (not served): lets the project's code run; records nothing. */
package com.adjust.sdk;

import android.net.Uri;

public class Adjust {

    public static void onCreate(AdjustConfig config) {
    }

    public static void appWillOpenUrl(Uri url) {
    }

    public static void onResume() {
    }

    public static void onPause() {
    }

    /**
     * Empty here, unlike the real SDK, which queues events for sending.
     */
    public static void trackEvent(AdjustEvent event) {
    }

    /** As in Adjust SDK 4.x: ad revenue from an ad network's impression payload. */
    public static void trackAdRevenue(String source, org.json.JSONObject payload) {
    }
}
