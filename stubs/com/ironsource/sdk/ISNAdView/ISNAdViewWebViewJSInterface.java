/* Stand-in for the ironSource SDK (not served): lets the project's code run; loads and shows no ads. */
package com.ironsource.sdk.ISNAdView;

public class ISNAdViewWebViewJSInterface {

    /** The ad view that page messages would go to; the stand-in exposes no script methods. */
    public ISNAdViewWebViewJSInterface(Object adView) {
    }
}
