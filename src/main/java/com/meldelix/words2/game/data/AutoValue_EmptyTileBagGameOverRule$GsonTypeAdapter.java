/*
 * Converts the empty-tile-bag game-over rule to and from a JSON object with one member, "first".
 * Writing always emits that name and passes the value, null included, to the Boolean adapter from
 * Gson. Reading accepts members in any order and ignores unknown ones and null values. It builds
 * the rule from the last "first" seen, or from the default given to setDefaultFirst.
 */
package com.meldelix.words2.game.data;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;

/**
 * Reads and writes EmptyTileBagGameOverRule as a flat JSON object.
 */
public final class AutoValue_EmptyTileBagGameOverRule$GsonTypeAdapter extends TypeAdapter<EmptyTileBagGameOverRule> {

    private final TypeAdapter<Boolean> firstAdapter;
    /**
     * Fallback for a missing or null "first"; null unless it is set.
     */
    private Boolean defaultFirst = null;

    public AutoValue_EmptyTileBagGameOverRule$GsonTypeAdapter(Gson gson) {
        this.firstAdapter = gson.getAdapter(Boolean.class);
    }

    @Override
    public void write(JsonWriter jsonWriter, EmptyTileBagGameOverRule object) throws IOException {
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
    public EmptyTileBagGameOverRule read(JsonReader jsonReader) throws IOException {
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
                    // If "first" appears twice, the later value wins.
                    first = firstAdapter.read(jsonReader);
                    break;
                }
                default: {
                    // Unknown members are skipped whole, so extra fields do not stop the read.
                    jsonReader.skipValue();
                }
            }
        }
        jsonReader.endObject();
        return new AutoValue_EmptyTileBagGameOverRule(first);
    }

    /**
     * Only reads made after this call see the new default; returns this for chaining.
     */
    public AutoValue_EmptyTileBagGameOverRule$GsonTypeAdapter setDefaultFirst(Boolean defaultFirst) {
        this.defaultFirst = defaultFirst;
        return this;
    }
}
