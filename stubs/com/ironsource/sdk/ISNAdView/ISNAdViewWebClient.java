/* Stand-in for the ironSource SDK (not served): lets the project's code run; loads and shows no ads. */
package com.ironsource.sdk.ISNAdView;

import android.webkit.WebViewClient;

public class ISNAdViewWebClient extends WebViewClient {

    /** The view's error callback; no error is reported by this stand-in. */
    public ISNAdViewWebClient(Object errorCallback) {
    }
}
