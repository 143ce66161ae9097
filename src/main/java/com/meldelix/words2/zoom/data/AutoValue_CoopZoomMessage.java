/*
 * Holds an immutable CoopZoomMessage through its parent class and adds a Gson TypeAdapter that
 * maps it to and from a JSON object with the keys messageType, topic, event and data. Each field
 * is read and written through the adapter the given Gson returns for that field's type, so the
 * Gson configuration decides how enums and JsonObject are handled. When reading, each field starts
 * from an adapter-level default that the chained setters can change.
 */
package com.meldelix.words2.zoom.data;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_CoopZoomMessage extends $AutoValue_CoopZoomMessage {

    AutoValue_CoopZoomMessage(
            final ZoomMessageType messageType,
            final String topic,
            final CoopZoomEventType eventType,
            final JsonObject data) {
        super(messageType, topic, eventType, data);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<CoopZoomMessage> {
        private final TypeAdapter<ZoomMessageType> messageTypeAdapter;
        private final TypeAdapter<String> topicAdapter;
        private final TypeAdapter<CoopZoomEventType> eventTypeAdapter;
        private final TypeAdapter<JsonObject> dataAdapter;
        /**
         * All defaults start as null. They are used for any key that is absent from the input or
         * whose value is JSON null.
         */
        private ZoomMessageType defaultMessageType = null;
        private String defaultTopic = null;
        private CoopZoomEventType defaultEventType = null;
        private JsonObject defaultData = null;

        public GsonTypeAdapter(Gson gson) {
            this.messageTypeAdapter = gson.getAdapter(ZoomMessageType.class);
            this.topicAdapter = gson.getAdapter(String.class);
            this.eventTypeAdapter = gson.getAdapter(CoopZoomEventType.class);
            this.dataAdapter = gson.getAdapter(JsonObject.class);
        }

        @Override
        public void write(JsonWriter jsonWriter, CoopZoomMessage object) throws IOException {
            if (object == null) {
                jsonWriter.nullValue();
            } else {
                jsonWriter.beginObject();
                jsonWriter.name("messageType");
                this.messageTypeAdapter.write(jsonWriter, object.messageType());
                jsonWriter.name("topic");
                this.topicAdapter.write(jsonWriter, object.topic());
                // The eventType property is stored under the key event, not eventType. The read
                // side matches the same key, so the two must be changed together.
                jsonWriter.name("event");
                this.eventTypeAdapter.write(jsonWriter, object.eventType());
                jsonWriter.name("data");
                // Each value is written through its adapter even when it is null, so a null field
                // becomes a JSON null entry and is not simply left out, subject to the writer's
                // null settings.
                this.dataAdapter.write(jsonWriter, object.data());
                jsonWriter.endObject();
            }

        }

        @Override
        public CoopZoomMessage read(JsonReader jsonReader) throws IOException {
            // A top-level JSON null gives a null message, not an object whose fields are all null.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            } else {
                jsonReader.beginObject();
                ZoomMessageType local_messageType = this.defaultMessageType;
                String local_topic = this.defaultTopic;
                CoopZoomEventType local_eventType = this.defaultEventType;
                JsonObject local_data = this.defaultData;

                while (jsonReader.hasNext()) {
                    String _name = jsonReader.nextName();
                    // A null value is consumed and leaves the local at its default, so {"topic":
                    // null} acts like a missing topic and does not overwrite a configured default.
                    if (jsonReader.peek() != JsonToken.NULL) {
                        switch (_name) {
                            case "messageType":
                                local_messageType = this.messageTypeAdapter.read(jsonReader);
                                break;
                            case "topic":
                                local_topic = this.topicAdapter.read(jsonReader);
                                break;
                            case "event":
                                local_eventType = this.eventTypeAdapter.read(jsonReader);
                                break;
                            case "data":
                                local_data = this.dataAdapter.read(jsonReader);
                                break;
                            default:
                                // Unknown keys are skipped along with their whole value, including
                                // nested objects and arrays, so extra fields do not stop parsing.
                                jsonReader.skipValue();
                                break;
                        }
                    } else {
                        jsonReader.nextNull();
                    }
                }

                jsonReader.endObject();
                // The message is built only after endObject succeeds, so a truncated object throws
                // from the reader before any message is returned.
                return new AutoValue_CoopZoomMessage(local_messageType, local_topic, local_eventType, local_data);
            }
        }

        /**
         * Each setter returns this, so calls can be chained, and it changes only what later read()
         * calls fall back to; write() ignores the defaults.
         */
        public GsonTypeAdapter setDefaultMessageType(ZoomMessageType messageType) {
            this.defaultMessageType = messageType;
            return this;
        }

        public GsonTypeAdapter setDefaultTopic(String topic) {
            this.defaultTopic = topic;
            return this;
        }

        public GsonTypeAdapter setDefaultEventType(CoopZoomEventType eventType) {
            this.defaultEventType = eventType;
            return this;
        }

        public GsonTypeAdapter setDefaultData(JsonObject data) {
            this.defaultData = data;
            return this;
        }
    }
}
