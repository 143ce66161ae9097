/* Stand-in for SafeDK's network gate (not served): network access is always allowed; records nothing. */
package com.safedk.android.internal.partials;

import android.webkit.WebView;

import com.safedk.android.internal.f;

import java.net.HttpURLConnection;
import java.util.Map;
import java.util.WeakHashMap;

public class NetworkBridge {

    /** Streams handed out per connection, released on disconnect. */
    public static final Map<HttpURLConnection, f> b = new WeakHashMap<>();

    public static boolean isNetworkEnabled(String sdkPackage) {
        return true;
    }

    public static void monitorRequest(String sdkPackage, long startTime, String url) {
    }

    public static void logWebviewLoadURLRequest(WebView webView, String url) {
    }

    public static void logWebviewPageFinished(WebView webView, String url, String sdkPackage) {
    }
}
