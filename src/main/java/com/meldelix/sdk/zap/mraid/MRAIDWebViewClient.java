/*
 * Forwards load events of an MRAIDWebView to the view: load errors to onLoadError, finished pages
 * to onPageLoaded, and navigations to its bridge first. For any other WebView each callback simply
 * falls through to default handling.
 */
package com.meldelix.sdk.zap.mraid;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * A web view client class to listen to web views loading events.
 */
class MRAIDWebViewClient extends WebViewClient {

    /*
     * (non-Javadoc)
     * @see android.webkit.WebViewClient#onReceivedError(android.webkit.WebView, int, java.lang.String, java.lang.String)
     */
    @Override
    public void onReceivedError(WebView view,
            int errorCode,
            String description,
            String failingUrl) {
        if (view instanceof MRAIDWebView) {
            ((MRAIDWebView) view).onLoadError();
        }
        super.onReceivedError(view, errorCode, description, failingUrl);
    }

    /*
     * (non-Javadoc)
     * @see android.webkit.WebViewClient#onPageFinished(android.webkit.WebView, java.lang.String)
     */
    @Override
    public void onPageFinished(WebView view,
            String url) {
        if (view instanceof MRAIDWebView) {
            ((MRAIDWebView) view).onPageLoaded();
        }
        super.onPageFinished(view, url);
    }

    /*
     * (non-Javadoc)
     * @see android.webkit.WebViewClient#shouldOverrideUrlLoading(android.webkit.WebView, java.lang.String)
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view,
            String url) {
        if (view instanceof MRAIDWebView) {
            // Returning true stops the WebView from navigating when the bridge consumed the URL;
            // otherwise the default decides.
            if (((MRAIDWebView) view).getBridge().handleUrl(url)) {
                return true;
            }
        }
        return super.shouldOverrideUrlLoading(view, url);
    }
}
