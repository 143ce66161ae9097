/*
 * Wraps the WebView CookieManager singleton to read the cookies for a URL or to wipe every stored
 * cookie, returning failures as strings instead of throwing them.
 */
package com.meldelix.cookies;

import android.app.Activity;
import android.webkit.CookieManager;

public class CookieUtils{
    public static String getCookieFromWebViewForUrl(String url){
        try {
            CookieManager cookieManager = CookieManager.getInstance();

            if (cookieManager != null) {
                return cookieManager.getCookie( url);
            } else {
                return "Error: WebView cookie manager not found";
            }
        } catch (Exception e) {
            // Errors come back through the same String result as cookies, so callers tell them
            // apart by the "Error: " prefix.
            return "Error: " + e.toString();
        }
    }

    public static String deleteAllCookiesFromWebView(Activity activity){
        try {
            CookieManager cookieManager = CookieManager.getInstance();

            if (cookieManager != null) {
                // The null callback means no notice when removal finishes; flush then persists the
                // emptied store.
                cookieManager.removeAllCookies( null);
                cookieManager.flush();
            } else {
                return "WebView cookie manager not found";
            }
        } catch (Exception e) {
            return e.toString();
        }

        // A null result means success; any non-null result is an error message.
        return null;
    }
}
