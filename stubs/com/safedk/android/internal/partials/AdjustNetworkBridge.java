/* Stand-in for SafeDK's network bridge for Adjust (not served): makes the call when network access is allowed (always, here). */
package com.safedk.android.internal.partials;

import android.webkit.WebView;

import retrofit2.Call;
import retrofit2.Callback;

public class AdjustNetworkBridge {

    public static void retrofitCall_enqueue(Call call, Callback callback) {
        if (NetworkBridge.isNetworkEnabled("com.adjust")) {
            call.enqueue(callback);
        }
    }

    public static void webviewLoadUrl(WebView webView, String url) {
        if (NetworkBridge.isNetworkEnabled("com.adjust")) {
            NetworkBridge.logWebviewLoadURLRequest(webView, url);
            webView.loadUrl(url);
        }
    }
}
