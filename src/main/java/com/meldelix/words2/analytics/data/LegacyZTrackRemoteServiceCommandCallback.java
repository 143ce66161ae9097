/*
 * Each call carries only the batches it reports on. A single send of several batches can therefore
 * produce several calls, of either kind.
 */
package com.meldelix.words2.analytics.data;

import java.util.Map;

import org.json.JSONArray;

/**
 * Told which cached event batches (cache key to events) the server took and which it refused.
 */
public interface LegacyZTrackRemoteServiceCommandCallback {

    void onJSONSuccess(Map<String, JSONArray> events);

    void onJSONError(Map<String, JSONArray> events);
}
