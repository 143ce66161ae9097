/*
 * Holds a party together with a message type and an optional isFromPolling flag, and provides a
 * Gson TypeAdapter for the JSON keys party, event and isFromPolling. The party is decoded by
 * whatever adapter the given Gson instance provides for CoopParty. Like the party adapter, reading
 * starts from settable defaults and ignores nulls and unknown keys.
 */
package com.meldelix.wwf3.coop.data;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_CoopPartyMessage extends $AutoValue_CoopPartyMessage {
    AutoValue_CoopPartyMessage(
            CoopParty party,
            CoopMessageType messageType,
            @Nullable Boolean isFromPolling) {
        // Arguments go to the superclass unchanged; only isFromPolling is marked @Nullable.
        super(party, messageType, isFromPolling);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<CoopPartyMessage> {

        private final TypeAdapter<CoopParty> partyAdapter;
        private final TypeAdapter<CoopMessageType> messageTypeAdapter;
        private final TypeAdapter<Boolean> isFromPollingAdapter;
        /**
         * All three defaults start as null, so a message missing any key gets null for it unless a
         * setter was called.
         */
        private CoopParty defaultParty = null;
        private CoopMessageType defaultMessageType = null;
        private Boolean defaultIsFromPolling = null;

        public GsonTypeAdapter(Gson gson) {
            // Delegating to the Gson instance means party decoding follows that instance's
            // registrations, including any defaults configured on its CoopParty adapter.
            this.partyAdapter = gson.getAdapter(CoopParty.class);
            this.messageTypeAdapter = gson.getAdapter(CoopMessageType.class);
            this.isFromPollingAdapter = gson.getAdapter(Boolean.class);
        }

        @SuppressWarnings("unchecked")
        @Override
        public CoopPartyMessage read(JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }

            jsonReader.beginObject();
            CoopParty party = this.defaultParty;
            CoopMessageType messageType = this.defaultMessageType;
            Boolean isFromPolling = this.defaultIsFromPolling;

            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // A null value is skipped and leaves the default, so "party": null does not
                // override a default party.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                switch (_name) {
                    case "party": {
                        party = this.partyAdapter.read(jsonReader);
                        break;
                    }
                    // The JSON key "event" fills messageType; both directions use this same name.
                    case "event": {
                        messageType = this.messageTypeAdapter.read(jsonReader);
                        break;
                    }
                    // The key matches the property name exactly, unlike the snake_case keys used
                    // for the party fields.
                    case "isFromPolling": {
                        isFromPolling = this.isFromPollingAdapter.read(jsonReader);
                        break;
                    }
                    default: {
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
            return new AutoValue_CoopPartyMessage(party, messageType, isFromPolling);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void write(JsonWriter jsonWriter, CoopPartyMessage object) throws IOException {
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            // All three keys are always written in the order party, event, isFromPolling, with
            // null values left to the writer's serializeNulls setting.
            jsonWriter.beginObject();
            jsonWriter.name("party");
            this.partyAdapter.write(jsonWriter, object.party());
            jsonWriter.name("event");
            this.messageTypeAdapter.write(jsonWriter, object.messageType());
            jsonWriter.name("isFromPolling");
            this.isFromPollingAdapter.write(jsonWriter, object.isFromPolling());
            jsonWriter.endObject();
        }

        /**
         * Setters return this for chaining and affect only subsequent reads, never write.
         */
        public GsonTypeAdapter setDefaultParty(CoopParty defaultParty) {
            this.defaultParty = defaultParty;
            return this;
        }

        public GsonTypeAdapter setDefaultMessageType(CoopMessageType defaultMessageType) {
            this.defaultMessageType = defaultMessageType;
            return this;
        }

        public GsonTypeAdapter setDefaultIsFromPolling(Boolean defaultIsFromPolling) {
            this.defaultIsFromPolling = defaultIsFromPolling;
            return this;
        }
    }
}
