/*
 * Converts BadgesSyncResult to and from a JSON object whose only handled key is "badges", a list
 * of BadgesSyncResult$BadgeSyncResult. The list adapter is fetched from the Gson instance at
 * construction, so list elements are converted by whatever adapter that Gson resolves for the
 * element type. Reading skips null values and unknown keys and builds an
 * AutoValue_BadgesSyncResult.
 */
package com.meldelix.wfframework.network.badge;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

// @formatter:off
@SuppressWarnings("all")
public final class AutoValue_BadgesSyncResult$BadgesSyncResultTypeAdapter extends TypeAdapter<BadgesSyncResult> {
    private final TypeAdapter<List<BadgesSyncResult$BadgeSyncResult>> badgesAdapter;

    public AutoValue_BadgesSyncResult$BadgesSyncResultTypeAdapter(Gson gson) {
        this.badgesAdapter = gson.getAdapter(new TypeToken<List<BadgesSyncResult$BadgeSyncResult>>() {
        });
    }

    @Override
    public final void write(JsonWriter jsonWriter, BadgesSyncResult object) throws IOException {
        jsonWriter.beginObject();
        jsonWriter.name("badges");
        // The badges key is written every time, unlike the two optional keys of a badge entry.
        this.badgesAdapter.write(jsonWriter, object.badges());
        jsonWriter.endObject();
    }

    @Override
    public final BadgesSyncResult read(JsonReader jsonReader) throws IOException {
        jsonReader.beginObject();
        // If "badges" is missing or null the list stays null; for example, {} and {"badges":null}
        // both construct the result with a null list.
        List<BadgesSyncResult$BadgeSyncResult> badges = null;
        while (jsonReader.hasNext()) {
            String _name = jsonReader.nextName();
            // Null values are consumed here so that none of them reaches the list adapter.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.skipValue();
                continue;
            }
            switch (_name) {
                case "badges": {
                    badges = this.badgesAdapter.read(jsonReader);
                    break;
                }
                default: {
                    // Unknown keys are skipped, so extra fields in the reply don't stop parsing.
                    jsonReader.skipValue();
                }
            }
        }
        jsonReader.endObject();
        return new AutoValue_BadgesSyncResult(
                badges);
    }
}
// @formatter:on
