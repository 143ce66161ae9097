package com.meldelix.words2.gdpr.data;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Reads and writes the nested pin data by its JSON names; absent or null fields keep the defaults,
 * 0 for the two ids.
 */
public final class AutoValue_GdprPinResponse_GdprPinResponseData$GsonTypeAdapter extends TypeAdapter<GdprPinResponse.GdprPinResponseData> {
    private final TypeAdapter<Long> appIdAdapter;
    private final TypeAdapter<Long> playerIdAdapter;
    private final TypeAdapter<String> pinAdapter;
    private long defaultAppId;
    private long defaultPlayerId;
    private String defaultPin;

    public AutoValue_GdprPinResponse_GdprPinResponseData$GsonTypeAdapter(final Gson gson) {
        defaultAppId = 0L;
        defaultPlayerId = 0L;
        defaultPin = null;
        // Both ids use the same Long adapter type, looked up once when this adapter is built.
        appIdAdapter = gson.getAdapter(Long.class);
        playerIdAdapter = gson.getAdapter(Long.class);
        pinAdapter = gson.getAdapter(String.class);
    }

    @Override
    public final void write(final JsonWriter jsonWriter, final GdprPinResponse.GdprPinResponseData object) throws IOException {
        if (object == null) {
            jsonWriter.nullValue();
            return;
        }
        jsonWriter.beginObject();
        // Key names must stay in step with the cases in read() and the @SerializedName values.
        jsonWriter.name("app_id");
        this.appIdAdapter.write(jsonWriter, object.appId());
        jsonWriter.name("player_id");
        this.playerIdAdapter.write(jsonWriter, object.playerId());
        jsonWriter.name("pin");
        this.pinAdapter.write(jsonWriter, object.pin());
        jsonWriter.endObject();
    }

    @Override
    public final GdprPinResponse.GdprPinResponseData read(final JsonReader jsonReader) throws IOException {
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.nextNull();
            return null;
        }
        jsonReader.beginObject();
        // Per-call copies, so every read begins from the defaults regardless of earlier reads or
        // setter calls.
        long defaultAppId = this.defaultAppId;
        long defaultPlayerId = this.defaultPlayerId;
        String defaultPin = this.defaultPin;
        while (jsonReader.hasNext()) {
            final String nextName = jsonReader.nextName();
            // An explicit null leaves the default in place; for the ids that is 0 unless set
            // otherwise.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
            }
            else {
                int n = -1;
                // Each case constant is the String.hashCode of its name; equals() confirms the
                // match, so adding a key needs both.
                switch (nextName.hashCode()) {
                    case 110997: {
                        if (nextName.equals("pin")) {
                            n = 2;
                            break;
                        }
                        break;
                    }
                    case -1411074055: {
                        if (nextName.equals("app_id")) {
                            n = 0;
                            break;
                        }
                        break;
                    }
                    case -1872044231: {
                        if (nextName.equals("player_id")) {
                            n = 1;
                            break;
                        }
                        break;
                    }
                }
                switch (n) {
                    case 0: {
                        // Unboxed straight away; null tokens never reach here because they are
                        // consumed above.
                        defaultAppId = this.appIdAdapter.read(jsonReader);
                        break;
                    }
                    case 1: {
                        defaultPlayerId = this.playerIdAdapter.read(jsonReader);
                        break;
                    }
                    case 2: {
                        defaultPin = this.pinAdapter.read(jsonReader);
                        break;
                    }
                    default: {
                        // Unknown keys are skipped, keeping the reader positioned at the next
                        // name.
                        jsonReader.skipValue();
                        break;
                    }
                }
            }
        }
        jsonReader.endObject();
        return new AutoValue_GdprPinResponse_GdprPinResponseData(defaultAppId, defaultPlayerId, defaultPin);
    }

    /**
     * Setters return this for chaining and only affect later read() calls.
     */
    public final AutoValue_GdprPinResponse_GdprPinResponseData$GsonTypeAdapter setDefaultAppId(final long defaultAppId) {
        this.defaultAppId = defaultAppId;
        return this;
    }

    public final AutoValue_GdprPinResponse_GdprPinResponseData$GsonTypeAdapter setDefaultPlayerId(final long defaultPlayerId) {
        this.defaultPlayerId = defaultPlayerId;
        return this;
    }

    public final AutoValue_GdprPinResponse_GdprPinResponseData$GsonTypeAdapter setDefaultPin(final String defaultPin) {
        this.defaultPin = defaultPin;
        return this;
    }
}
