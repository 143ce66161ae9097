/*
 * Converts BadgeMetaDatasSyncResult$BadgeMetaData to and from a JSON object holding a
 * "latest_badges" list and a "badge_count" integer. The constructor resolves both nested adapters
 * once, the list one through the generic type token so its element type is kept. read tolerates
 * missing, null and unknown fields, defaulting the list to null and the count to 0, and write
 * always emits both names.
 */
package com.meldelix.wfframework.badge.serialization;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.meldelix.wfframework.network.badge.BadgesSyncResult$BadgeSyncResult;

import java.io.IOException;
import java.util.List;

public final class AutoValue_BadgeMetaDatasSyncResult_BadgeMetaData$BadgeMetaDataTypeAdapter
        extends TypeAdapter<BadgeMetaDatasSyncResult$BadgeMetaData> {
    private final TypeAdapter<List<BadgesSyncResult$BadgeSyncResult>> badgesAdapter;
    private final TypeAdapter<Integer> badgeCountAdapter;

    public AutoValue_BadgeMetaDatasSyncResult_BadgeMetaData$BadgeMetaDataTypeAdapter(Gson gson) {
        // Passing the TypeToken subclass, rather than List.class, gives Gson the element type
        // BadgesSyncResult$BadgeSyncResult.
        this.badgesAdapter = gson.getAdapter(
                new AutoValue_BadgeMetaDatasSyncResult_BadgeMetaData$BadgeMetaDataTypeAdapter$1(this));
        this.badgeCountAdapter = gson.getAdapter(Integer.class);
    }

    @Override
    public final void write(JsonWriter jsonWriter, BadgeMetaDatasSyncResult$BadgeMetaData badgeMetaData) throws IOException {
        jsonWriter.beginObject();
        jsonWriter.name("latest_badges");
        this.badgesAdapter.write(jsonWriter, badgeMetaData.badges());
        jsonWriter.name("badge_count");
        // badgeCount() returns an int, which is boxed to Integer for the Integer adapter.
        this.badgeCountAdapter.write(jsonWriter, badgeMetaData.badgeCount());
        jsonWriter.endObject();
    }

    @Override
    public final BadgeMetaDatasSyncResult$BadgeMetaData read(JsonReader jsonReader) throws IOException {
        jsonReader.beginObject();
        List<BadgesSyncResult$BadgeSyncResult> list = null;
        // Stays 0 when "badge_count" is absent or null; for example, {"latest_badges":[]} yields
        // an empty list with a count of 0.
        int i = 0;
        while (jsonReader.hasNext()) {
            String nextName = jsonReader.nextName();
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.skipValue();
            } else {
                switch (nextName) {
                    case "latest_badges":
                        list = this.badgesAdapter.read(jsonReader);
                        break;
                    case "badge_count":
                        // Unboxing here is safe from a null result, because JSON nulls were
                        // already skipped above.
                        i = this.badgeCountAdapter.read(jsonReader).intValue();
                        break;
                    default:
                        jsonReader.skipValue();
                        break;
                }
            }
        }
        jsonReader.endObject();
        return new AutoValue_BadgeMetaDatasSyncResult_BadgeMetaData(list, i);
    }
}
