/*
 * Converts a badge's user data, a JSON object with the single key "awarded_at", read and written
 * as a string. Writing always emits that key. Reading consumes the whole object, skips null values
 * and unknown keys, and builds AutoValue_BadgesSyncResult_BadgeUserDataSyncResult with awardedAt
 * left null when the key is absent or null.
 */
package com.meldelix.wfframework.network.badge;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

// @formatter:off
@SuppressWarnings("all")
public final class AutoValue_BadgesSyncResult_BadgeUserDataSyncResult$BadgeUserDataSyncResultTypeAdapter extends TypeAdapter<BadgesSyncResult$BadgeUserDataSyncResult> {
    private final TypeAdapter<String> awardedAtAdapter;

    public AutoValue_BadgesSyncResult_BadgeUserDataSyncResult$BadgeUserDataSyncResultTypeAdapter(Gson gson) {
        this.awardedAtAdapter = gson.getAdapter(String.class);
    }

    @Override
    public final void write(JsonWriter jsonWriter, BadgesSyncResult$BadgeUserDataSyncResult object) throws IOException {
        jsonWriter.beginObject();
        jsonWriter.name("awarded_at");
        // awardedAt is passed to the String adapter even when it is null.
        this.awardedAtAdapter.write(jsonWriter, object.awardedAt());
        jsonWriter.endObject();
    }

    @Override
    public final BadgesSyncResult$BadgeUserDataSyncResult read(JsonReader jsonReader) throws IOException {
        jsonReader.beginObject();
        // For example, {"awarded_at":null,"other":1} gives a null awardedAt, since both the null
        // and the unknown key are skipped.
        String awardedAt = null;
        while (jsonReader.hasNext()) {
            String _name = jsonReader.nextName();
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.skipValue();
                continue;
            }
            switch (_name) {
                case "awarded_at": {
                    awardedAt = this.awardedAtAdapter.read(jsonReader);
                    break;
                }
                default: {
                    jsonReader.skipValue();
                }
            }
        }
        jsonReader.endObject();
        return new AutoValue_BadgesSyncResult_BadgeUserDataSyncResult(
                awardedAt);
    }
}
// @formatter:on
