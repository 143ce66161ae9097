/*
 * Captures the event type, its creation time and a private copy of the given parameters at
 * construction, and put then adds to that copy. toJSON wraps the three under type, timestamp and
 * params.
 */
package com.meldelix.sdk.zap.events;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One ad analytics event: its type, the time it happened and its parameters (the given ones, then
 * those put on it).
 */
public class AnalyticsEvent {
    private final String type;
    private final long timestamp;
    private final JSONObject params;

    public AnalyticsEvent(String type, JSONObject params) {
        this.type = type;
        // Epoch milliseconds at construction, not at the time the event is sent.
        this.timestamp = System.currentTimeMillis();
        JSONObject copy;
        try {
            // Round-trips through a string, so later changes to the caller's object don't reach
            // this event; null becomes empty parameters.
            copy = params != null ? new JSONObject(params.toString()) : new JSONObject();
        } catch (JSONException e) {
            copy = new JSONObject();
        }
        this.params = copy;
    }

    public void put(String key, Object value) {
        try {
            params.put(key, value);
        } catch (JSONException e) {
            // a null key or a non-finite number is not sent
        }
    }

    public String getType() {
        return type;
    }

    /** The event as the ad event service takes it. */
    public JSONObject toJSON() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("type", type);
        json.put("timestamp", timestamp);
        json.put("params", params);
        return json;
    }
}
