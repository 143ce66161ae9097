/*
 * Converts a fixed-tile-bag rule to and from a JSON object with two members: "first", a Boolean,
 * and "letters", a list of strings. Write emits both in that order, using adapters taken from Gson
 * at construction. Read accepts them in any order and skips unknown members and null values. It
 * builds the rule from what it found and uses the defaults from the two setters for anything
 * absent.
 */
package com.meldelix.words2.game.data;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;
import java.util.List;

/**
 * Reads and writes FixedTileBagRule as a flat JSON object.
 */
public final class AutoValue_FixedTileBagRule$GsonTypeAdapter extends TypeAdapter<FixedTileBagRule> {

    private final TypeAdapter<Boolean> firstAdapter;
    private final TypeAdapter<List<String>> lettersAdapter;
    private Boolean defaultFirst = null;
    private List<String> defaultLetters = null;

    public AutoValue_FixedTileBagRule$GsonTypeAdapter(Gson gson) {
        this.firstAdapter = gson.getAdapter(Boolean.class);
        // The anonymous TypeToken subclass keeps the String element type, which a plain List.class
        // would lose, so Gson supplies a list-of-strings adapter.
        this.lettersAdapter = gson.getAdapter(new TypeToken<List<String>>() {});
    }

    @Override
    public void write(JsonWriter jsonWriter, FixedTileBagRule object) throws IOException {
        if (object == null) {
            jsonWriter.nullValue();
            return;
        }
        jsonWriter.beginObject();
        jsonWriter.name("first");
        firstAdapter.write(jsonWriter, object.first());
        jsonWriter.name("letters");
        lettersAdapter.write(jsonWriter, object.letters());
        jsonWriter.endObject();
    }

    @Override
    public FixedTileBagRule read(JsonReader jsonReader) throws IOException {
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.nextNull();
            return null;
        }
        jsonReader.beginObject();
        Boolean first = this.defaultFirst;
        // Both locals start at their defaults; for example, {"letters":["A","B"]} with no defaults
        // set gives first null and letters holding A and B.
        List<String> letters = this.defaultLetters;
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
                case "letters": {
                    letters = lettersAdapter.read(jsonReader);
                    break;
                }
                // Unknown members are skipped whole, so extra fields do not stop the read.
                default: {
                    jsonReader.skipValue();
                }
            }
        }
        jsonReader.endObject();
        return new AutoValue_FixedTileBagRule(first, letters);
    }

    public AutoValue_FixedTileBagRule$GsonTypeAdapter setDefaultFirst(Boolean defaultFirst) {
        this.defaultFirst = defaultFirst;
        return this;
    }

    /**
     * Only later reads use this list; returns this for chaining.
     */
    public AutoValue_FixedTileBagRule$GsonTypeAdapter setDefaultLetters(List<String> defaultLetters) {
        this.defaultLetters = defaultLetters;
        return this;
    }
}
