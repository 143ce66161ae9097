/*
 * Loads a URL in a WebView through one of two private subclasses chosen by
 * WFFrameworkUtils.isTwitterSupported(). One passes the extra headers to loadUrl(String, Map); the
 * other drops them and calls loadUrl(String).
 */
package com.meldelix.wfframework.ui.general;

import android.webkit.WebView;

import com.meldelix.wfframework.WFFrameworkUtils;

import java.util.Map;

/**
 * Loads a URL in a WebView, passing the extra HTTP headers only where supported.
 */
public abstract class WebViewUrlLoader {

    protected WebViewUrlLoader() {
    }

    public static void loadWebViewUrl(WebView webView, String url, Map<String, String> additionalHttpHeaders) {
        // A null WebView makes the call do nothing.
        if (webView != null) {
            // A new loader instance is made for each call; they hold no state.
            if (WFFrameworkUtils.isTwitterSupported()) {
                new WebViewUrlLoader8().loadUrl(webView, url, additionalHttpHeaders);
            } else {
                new WebViewUrlLoader1().loadUrl(webView, url, additionalHttpHeaders);
            }
        }
    }

    protected abstract void loadUrl(WebView webView, String url, Map<String, String> additionalHttpHeaders);

    private static class WebViewUrlLoader1 extends WebViewUrlLoader {

        @Override
        protected void loadUrl(WebView webView, String url, Map<String, String> additionalHttpHeaders) {
            // Ignore HTTP headers
            webView.loadUrl(url);
        }
    }

    private static class WebViewUrlLoader8 extends WebViewUrlLoader {

        @Override
        protected void loadUrl(WebView webView, String url, Map<String, String> additionalHttpHeaders) {
            // Headers go out with this request only.
            webView.loadUrl(url, additionalHttpHeaders);
        }
    }
}
