/*
 * Shows the help page full screen, with a URL built by AppConfig from the page id and its locale,
 * plus a suffix, and with no extra headers. Starting the fragment logs a flows/help event and
 * stores the start time, which page loads use to log latency.
 */
package com.meldelix.wfframework.ui.common;

import com.meldelix.toybox.ToyboxServices;
import com.meldelix.wfframework.AppConfig;
import com.meldelix.wfframework.ui.base.WebFragment;

import java.util.Map;

public class HelpFragment extends WebFragment {
    private long startTime = 0;
    
    @Override
    public void onStart() {
        super.onStart();
        ToyboxServices.getAnalytics().logEvent("flows",
                                                    "help",
                                                    null,
                                                    null,
                                                    null,
                                                    "1",
                                                    null);
        this.startTime = System.currentTimeMillis();
    }
    
    @Override
    public final String getPageUrl() {
        // The locale is looked up for the same page id, and the suffix is appended after the built
        // URL.
        StringBuilder sb = new StringBuilder(
                AppConfig.buildUrl(getPageId(), AppConfig.getLocale(getPageId())));
        sb.append(AppConfig.getUrlSuffix(getPageId()));
        return sb.toString();
    }

    @Override
    public final Map<String, String> getHeaders() {
        // Null: no extra headers are supplied for this page.
        return null;
    }
    
    /**
     * Uses the same latency formula as the other web pages: (messageSent - startTime) / 1000,
     * truncated, so a gap of 999 logs "0".
     */
    @Override
    public final void onPageLoaded(long messageSent) {
        // record server latency
        ToyboxServices.getAnalytics().logEvent("server_performance_tracking",
                                               "load_help_page",
                                               "time_to_respond",
                                               null,
                                               null,
                                               String.valueOf((messageSent - this.startTime)/1000),
                                               null);
    }
}
