/*
 * Called at most once per view, on its first onPageFinished.
 */
package com.meldelix.wfframework.ui.general;

/**
 * Told when a GWFWebView has loaded its first page.
 */
public interface WebViewListener {
    void onWebViewReady(GWFWebView webView);
}
