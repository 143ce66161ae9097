/*
 * One hook that gets each ZTrack upload request and may set its own headers on it.
 */
package com.meldelix.wfframework.analytics.ztrack.provider;

import org.apache.http.HttpRequest;

/**
 * Adds the application's own headers, such as its user's authorization, to each ZTrack upload.
 */
public interface LegacyZTrackHttpHeaderDetailer {

    void addCustomHeaders(HttpRequest request);
}
