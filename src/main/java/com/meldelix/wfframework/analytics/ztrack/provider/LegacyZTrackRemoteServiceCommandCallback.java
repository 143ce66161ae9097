/*
 * The callback gets the same batch map that was posted, so the implementer knows which batches the
 * outcome applies to.
 */
package com.meldelix.wfframework.analytics.ztrack.provider;

import java.util.Map;

import org.json.JSONArray;

/**
 * Told whether an upload of ZTrack batches, keyed by their flush time, reached the server.
 */
public interface LegacyZTrackRemoteServiceCommandCallback {

    void onJSONSuccess(Map<String, JSONArray> json);

    void onJSONError(Map<String, JSONArray> json);
}
