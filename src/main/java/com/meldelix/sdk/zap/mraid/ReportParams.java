/*
 * Parses both JSON texts once, at construction, so readers get an object or null and never a parse
 * error.
 */
package com.meldelix.sdk.zap.mraid;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * What an ad's events are reported with: the report token, the context and event parameters (JSON
 * texts, read as objects; a missing or malformed one is null) and the client id.
 */
class ReportParams {
    final String token;
    final JSONObject contextParameters;
    final JSONObject eventParameters;
    final int clientId;

    ReportParams(String token, String contextParameters, String eventParameters, int clientId) {
        this.token = token;
        this.contextParameters = parse(contextParameters);
        this.eventParameters = parse(eventParameters);
        this.clientId = clientId;
    }

    private static JSONObject parse(String json) {
        // Null text and text that is not a JSON object both give null: "{}" gives an empty object,
        // while "[1]" throws JSONException and so gives null.
        if (json == null) {
            return null;
        }
        try {
            return new JSONObject(json);
        } catch (JSONException e) {
            return null;
        }
    }
}
