/*
 * Collects an event, its token and optional context parameters and client id, then answers send
 * through the callback.
 */
package com.meldelix.sdk.zap.requests;

import android.content.Context;

import com.meldelix.sdk.zap.callbacks.ResultCallback;
import com.meldelix.sdk.zap.events.AnalyticsEvent;

import org.json.JSONObject;

/**
 * Sends one ad event to the ad event service, with the token, context and client id of the ad's
 * report. The service is not part of this build: every send is answered with a failed SendResult.
 */
public class EventSender {
    /** The code of a send that found no service to reach. */
    public static final int ERROR_NO_SERVICE = -1;

    private final Context context;
    private final AnalyticsEvent event;
    private final String token;
    private JSONObject contextParameters;
    private int clientId;

    public EventSender(Context context, AnalyticsEvent event, String token) {
        this.context = context;
        this.event = event;
        this.token = token;
    }

    /**
     * Null is accepted; the sender keeps whatever it was last given.
     */
    public void setContextParameters(JSONObject contextParameters) {
        this.contextParameters = contextParameters;
    }

    public void setClientId(int clientId) {
        this.clientId = clientId;
    }

    /** The callback gets a SendResult. */
    public void send(ResultCallback callback) {
        // The callback runs synchronously on the caller's thread, before send returns. It gets
        // success false, code ERROR_NO_SERVICE and a message naming the event's type.
        callback.onResult(new SendResult(false, ERROR_NO_SERVICE,
                "no ad event service in this build for event " + event.getType()));
    }
}
