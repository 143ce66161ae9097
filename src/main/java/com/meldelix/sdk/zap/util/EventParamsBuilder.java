/*
 * Accumulates keys into one JSONObject across merge calls; merge returns the builder, so calls
 * chain.
 */
package com.meldelix.sdk.zap.util;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

/**
 * Builds an event's parameters from several sets; a later set's value wins for the same key.
 */
public class EventParamsBuilder {
    private final JSONObject params = new JSONObject();

    public EventParamsBuilder merge(JSONObject more) {
        // A null set is skipped. Merging {a:1,b:2} and then {b:3} yields {a:1,b:3}.
        if (more != null) {
            Iterator<String> keys = more.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                try {
                    params.put(key, more.get(key));
                } catch (JSONException e) {
                    // the key was just read from the set, so it is there
                }
            }
        }
        return this;
    }

    public JSONObject build() {
        // Returns the live object rather than a new one, so a merge after build changes what was
        // already returned.
        return params;
    }
}
