/* Stand-in for SafeDK's network bridge for ironSource (not served): loads the page when network access is allowed (always, here). */
package com.safedk.android.internal.partials;

import android.webkit.WebView;

public class ironSourceNetworkBridge {

    public static void webviewLoadUrl(WebView webView, String url) {
        if (NetworkBridge.isNetworkEnabled("com.supersonicads")) {
            NetworkBridge.logWebviewLoadURLRequest(webView, url);
            webView.loadUrl(url);
        }
    }
}
