/*
 * A plain holder of three strings that is visible only within the mraid package. Any of them may
 * be null, and none is checked here.
 */
package com.meldelix.sdk.zap.mraid;

/**
 * What an MRAID web view loads: the html (against baseUrl) when there is some, otherwise the url.
 */
public class AdContent {
    final String url;
    final String baseUrl;
    final String html;

    public AdContent(String url, String baseUrl, String html) {
        this.url = url;
        this.baseUrl = baseUrl;
        this.html = html;
    }
}
