/*
 * Holds the event data maps as the single field Gson writes under the key "events"; the
 * constructor keeps the given list itself, not a copy.
 */
package com.meldelix.wwf2.free;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

/**
 * Body of a track call: the data maps of the events, in order, as {"events": [...]}.
 */
public class EventsRequestBody {
    @SerializedName("events")
    public final List<Map<String, Object>> events;

    public EventsRequestBody(List<Map<String, Object>> events) {
        this.events = events;
    }
}
