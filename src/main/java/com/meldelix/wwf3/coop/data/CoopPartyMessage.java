/*
 * Pairs a CoopParty with an event type and a flag that tells polled snapshots apart from other
 * deliveries, as a CoopMessage. Instances are immutable: create marks a message as not polled, and
 * setIsFromPolling returns a modified copy. The Gson adapter supplies PARTY_DATA_SYNC and false as
 * defaults for messages whose JSON lacks those keys.
 */
package com.meldelix.wwf3.coop.data;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class CoopPartyMessage implements CoopMessage {

    /**
     * Boxed and nullable, but create and the Gson adapter's default both set false.
     */
    @Nullable
    @SerializedName("isFromPolling")
    public abstract Boolean isFromPolling();

    @Override
    @SerializedName("event")
    public abstract CoopMessageType messageType();

    @SerializedName("party")
    public abstract CoopParty party();

    /**
     * Always sets isFromPolling to false; callers that poll must call setIsFromPolling(true) on
     * the result.
     */
    public static CoopPartyMessage create(CoopParty party, CoopMessageType messageType) {
        return builder()
                .party(party)
                .messageType(messageType)
                .isFromPolling(false)
                .build();
    }


    /**
     * Returns a new message and leaves this one unchanged, so callers must use the returned value.
     */
    public CoopPartyMessage setIsFromPolling(boolean isFromPolling) {
        return toBuilder().isFromPolling(isFromPolling).build();
    }

    abstract CoopPartyMessage.Builder toBuilder();

    /**
     * Defaults mean a payload without "event" is treated as PARTY_DATA_SYNC and one without
     * "isFromPolling" as false.
     */
    public static TypeAdapter<CoopPartyMessage> typeAdapter(Gson gson) {
        return new AutoValue_CoopPartyMessage.GsonTypeAdapter(gson)
                .setDefaultMessageType(CoopMessageType.PARTY_DATA_SYNC)
                .setDefaultIsFromPolling(false);
    }

    public static Builder builder() {
        return new $AutoValue_CoopPartyMessage.Builder();
    }

    @AutoValue.Builder
    public abstract static class Builder {
        public abstract Builder party(CoopParty party);

        public abstract Builder isFromPolling(Boolean isFromPolling);

        public abstract Builder messageType(CoopMessageType type);

        public abstract CoopPartyMessage build();
    }
}
