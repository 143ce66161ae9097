/*
 * Abstraction over the web view that the Words Live manager talks to: one call injects script and
 * reports back through the callback, and the other closes the view.
 */
package com.meldelix.wwf3.wordslive.domain;

import android.webkit.ValueCallback;

/**
 * The web view side of the Words Live bridge: the manager sends its messages into the page as
 * script, and the page's close request closes the web view.
 */
public interface Words2WebViewBridgeInterface {
    /**
     * Runs the script in the page; false when there is no web view to run it in.
     */
    boolean evaluateJavaScript(String script, ValueCallback<String> callback);

    void closeWebView();
}
