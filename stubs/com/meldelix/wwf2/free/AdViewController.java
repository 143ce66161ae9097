/* Stand-in for the ironSource SDK's banner view controller (not served; the app's build holds it
   renamed into this package): lets the project's code run; it passes messages between the banner's
   WebView and the caller and loads no ads. */
package com.meldelix.wwf2.free;

import android.webkit.WebView;

import com.ironsource.sdk.ISNAdView.ISNAdViewDelegate;

import org.json.JSONException;
import org.json.JSONObject;

public class AdViewController {
    private WebView webView;
    private ISNAdViewDelegate delegate;

    /** The request settings with the placement added under "placement". */
    public JSONObject buildLoadParameters(JSONObject params, String placementName) throws JSONException {
        JSONObject loadParams = new JSONObject(params.toString());
        loadParams.put("placement", placementName);
        return loadParams;
    }

    public void prepareForCleanup() {
        delegate = null;
    }

    public void setDelegate(ISNAdViewDelegate delegate) {
        this.delegate = delegate;
    }

    /** Tells the page of a visibility change, as a call to its message handler. */
    public void updateVisibility(String visibilityKey, int visibility, boolean shown) {
        if (webView != null) {
            webView.loadUrl("javascript:window.postMessage(" + JSONObject.quote(visibilityKey + ":" + visibility + ":" + shown) + ")");
        }
    }

    /** Passes a controller call on to the page as a message. */
    public void handleMessageFromController(String functionName, JSONObject params, String viewId, String adViewId) {
        if (webView != null) {
            JSONObject message = new JSONObject();
            try {
                message.put("functionName", functionName);
                message.put("params", params);
                message.put("viewId", viewId);
                message.put("adViewId", adViewId);
            } catch (JSONException e) {
                reportError(adViewId, e.toString());
                return;
            }
            webView.loadUrl("javascript:window.postMessage(" + message.toString() + ")");
        }
    }

    public void reportError(String adViewId, String message) {
        android.util.Log.e("AdViewController", adViewId + ": " + message);
    }

    public void destroy() {
        webView = null;
        delegate = null;
    }

    public void setWebView(WebView webView) {
        this.webView = webView;
    }

    /** Page messages are not answered: no ad service stands behind this controller. */
    public void handleMessageFromWebView(String message) {
    }
}
