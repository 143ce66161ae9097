/*
 * Converts a BadgeMetaDatasSyncResult to and from a JSON object whose only recognised field is
 * "badges". The nested value is handed to the adapter Gson supplies for
 * BadgeMetaDatasSyncResult$BadgeMetaData, which the constructor looks up once. write emits that
 * one field, while read walks every field, keeps only a non-null "badges" value and skips
 * everything else before building the result.
 */
package com.meldelix.wfframework.badge.serialization;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class AutoValue_BadgeMetaDatasSyncResult$BadgeMetaDatasSyncResultTypeAdapter
        extends TypeAdapter<BadgeMetaDatasSyncResult> {
    private final TypeAdapter<BadgeMetaDatasSyncResult$BadgeMetaData> badgeMetaDataAdapter;

    public AutoValue_BadgeMetaDatasSyncResult$BadgeMetaDatasSyncResultTypeAdapter(Gson gson) {
        this.badgeMetaDataAdapter = gson.getAdapter(BadgeMetaDatasSyncResult$BadgeMetaData.class);
    }

    @Override
    public final void write(JsonWriter jsonWriter, BadgeMetaDatasSyncResult badgeMetaDatasSyncResult)
            throws IOException {
        jsonWriter.beginObject();
        jsonWriter.name("badges");
        this.badgeMetaDataAdapter.write(jsonWriter, badgeMetaDatasSyncResult.badgeMetaData());
        jsonWriter.endObject();
    }

    @Override
    public final BadgeMetaDatasSyncResult read(JsonReader jsonReader) throws IOException {
        jsonReader.beginObject();
        BadgeMetaDatasSyncResult$BadgeMetaData badgeMetaData = null;
        while (jsonReader.hasNext()) {
            String nextName = jsonReader.nextName();
            // A JSON null is consumed and ignored, so "badges": null leaves badgeMetaData null,
            // exactly as if the field were absent.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.skipValue();
            } else {
                switch (nextName) {
                    case "badges":
                        badgeMetaData = this.badgeMetaDataAdapter.read(jsonReader);
                        continue;
                    default:
                        // Unknown fields are skipped whole, including nested objects or arrays, so
                        // extra fields in the payload do not break parsing.
                        jsonReader.skipValue();
                        continue;
                }
            }
        }
        jsonReader.endObject();
        // If "badges" appears more than once, the last non-null value wins.
        return new AutoValue_BadgeMetaDatasSyncResult(badgeMetaData);
    }
}
