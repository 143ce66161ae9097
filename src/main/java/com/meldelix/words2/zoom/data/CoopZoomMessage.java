/*
 * Abstract value type for co-op party events. Gson reads and writes it through the adapter that
 * typeAdapter returns, and the JSON keys come from the SerializedName annotations on the
 * accessors.
 */
package com.meldelix.words2.zoom.data;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

/**
 * A co-op party event published on a zoom topic. The JSON keys are "messageType", "topic", "event"
 * and "data".
 */
public abstract class CoopZoomMessage implements ZoomMessage {

    /**
     * What happened in the party.
     */
    public enum CoopZoomEventType {
        PARTY_MOVE,
        PARTY_JOIN,
        PARTY_LEAVE,
        PARTY_START,
        PARTY_FINISH
    }

    public static TypeAdapter<CoopZoomMessage> typeAdapter(Gson gson) {
        // Each call builds a new adapter around the Gson that is passed in.
        return new AutoValue_CoopZoomMessage.GsonTypeAdapter(gson);
    }

    @Override
    @SerializedName("messageType")
    public abstract ZoomMessageType messageType();

    @SerializedName("topic")
    public abstract String topic();

    /**
     * The key comes from the annotation and not from the method name. Renaming eventType keeps the
     * key "event", but editing the annotation changes which JSON key is read.
     */
    @SerializedName("event")
    public abstract CoopZoomEventType eventType();

    @SerializedName("data")
    public abstract JsonObject data();
}
