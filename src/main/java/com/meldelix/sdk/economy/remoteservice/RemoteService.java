/*
 * A singleton whose only request reports an error at once, without sending anything.
 */
package com.meldelix.sdk.economy.remoteservice;

import com.meldelix.sdk.economy.EconomyErrorCode;

import org.json.JSONArray;

/**
 * Client of the economy server. The server is not part of this build: every request is answered
 * with an error.
 */
public class RemoteService {
    private static final RemoteService INSTANCE = new RemoteService();

    public static RemoteService getInstance() {
        return INSTANCE;
    }

    public void recordEvents(JSONArray events, RemoteRequestListener listener) {
        // The error reaches the listener synchronously on the caller's thread, with a null
        // response body. A null listener throws here.
        listener.onError(EconomyErrorCode.ServerCommunicationError.getErrorCode(), "no economy server in this build", null);
    }
}
