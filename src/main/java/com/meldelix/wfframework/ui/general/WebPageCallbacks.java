/*
 * GWFWebView reads these in refreshUI when it has no data source, and calls onPageLoaded after
 * every finished load.
 */
package com.meldelix.wfframework.ui.general;

import java.util.Map;

/**
 * Gives a GWFWebView its page and headers, and hears when the page has loaded.
 */
public interface WebPageCallbacks {
    String getPageUrl();

    Map<String, String> getHeaders();

    /**
     * @param messageSent the time (ms) the load finished
     */
    void onPageLoaded(long messageSent);
}
