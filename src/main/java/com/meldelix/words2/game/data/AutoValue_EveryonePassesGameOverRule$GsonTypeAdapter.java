/*
 * Converts the everyone-passes game-over rule to and from a JSON object with a single member,
 * "first", carried by Gson's Boolean adapter. Write emits that member even when the value is null.
 * Read ignores unknown members and null values and takes the last "first" found. When "first" is
 * absent, it uses the fallback from setDefaultFirst.
 */
package com.meldelix.words2.game.data;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;

/**
 * Reads and writes EveryonePassesGameOverRule as a flat JSON object.
 */
public final class AutoValue_EveryonePassesGameOverRule$GsonTypeAdapter extends TypeAdapter<EveryonePassesGameOverRule> {

    private final TypeAdapter<Boolean> firstAdapter;
    /**
     * Used when "first" is missing or null in the input; null unless it is set.
     */
    private Boolean defaultFirst = null;

    public AutoValue_EveryonePassesGameOverRule$GsonTypeAdapter(Gson gson) {
        this.firstAdapter = gson.getAdapter(Boolean.class);
    }

    @Override
    public void write(JsonWriter jsonWriter, EveryonePassesGameOverRule object) throws IOException {
        if (object == null) {
            jsonWriter.nullValue();
            return;
        }
        jsonWriter.beginObject();
        jsonWriter.name("first");
        firstAdapter.write(jsonWriter, object.first());
        jsonWriter.endObject();
    }

    @Override
    public EveryonePassesGameOverRule read(JsonReader jsonReader) throws IOException {
        // A JSON null for the whole rule gives a null result rather than a rule with null fields.
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.nextNull();
            return null;
        }
        jsonReader.beginObject();
        Boolean first = this.defaultFirst;
        while (jsonReader.hasNext()) {
            String _name = jsonReader.nextName();
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                continue;
            }
            switch (_name) {
                case "first": {
                    first = firstAdapter.read(jsonReader);
                    break;
                }
                default: {
                    // Skips the whole value of any other member, nested content included.
                    jsonReader.skipValue();
                }
            }
        }
        jsonReader.endObject();
        return new AutoValue_EveryonePassesGameOverRule(first);
    }

    /**
     * Applies only to later reads; returns this so calls can be chained.
     */
    public AutoValue_EveryonePassesGameOverRule$GsonTypeAdapter setDefaultFirst(Boolean defaultFirst) {
        this.defaultFirst = defaultFirst;
        return this;
    }
}
