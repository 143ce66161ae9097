/*
 * One-method callback whose implementation edits an Apache HttpRequest in place, returning
 * nothing.
 */
package com.meldelix.toybox.analytics;

import org.apache.http.HttpRequest;

/**
 * Adds the game's own headers to the requests that carry analytics to the server.
 */
public interface AnalyticsDetailer {

    void addCustomHeaders(HttpRequest request);
}
