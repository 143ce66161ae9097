/*
 * Callback pair for one economy request: the parsed response on success, or a code, a text and an
 * optional body on error.
 */
package com.meldelix.sdk.economy.remoteservice;

import org.json.JSONObject;

/**
 * Answer to one request to the economy server.
 */
public interface RemoteRequestListener {
    void onSuccess(JSONObject response);

    void onError(int errorCode, String errorDescription, JSONObject errorResponse);
}
