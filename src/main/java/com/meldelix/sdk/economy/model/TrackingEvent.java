/*
 * Records when an event was created and turns it into JSON for sending. addToEventQueue places it
 * in the shared queue.
 */
package com.meldelix.sdk.economy.model;

import com.meldelix.sdk.economy.localstorage.LocalStorage;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One economy tracking event: its name, parameters and the time it happened.
 */
public class TrackingEvent {
    private final String name;
    private final JSONObject params;
    private final long timestamp;

    public TrackingEvent(String name, JSONObject params) {
        this.name = name;
        this.params = params;
        // Milliseconds since the epoch, taken at construction rather than when the event is queued
        // or sent.
        this.timestamp = System.currentTimeMillis();
    }

    public JSONObject toJSONObject() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("name", name);
        // A null params becomes an empty object, so "params" is always present. A null name, by
        // JSONObject.put, removes the "name" key instead.
        json.put("params", params != null ? params : new JSONObject());
        json.put("timestamp", timestamp);
        return json;
    }

    /** Queues this event in local storage until the next send. */
    public void addToEventQueue() {
        LocalStorage.getInstance().addEvent(this);
    }
}
