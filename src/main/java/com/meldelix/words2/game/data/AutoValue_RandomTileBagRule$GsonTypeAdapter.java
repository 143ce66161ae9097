/*
 * Converts RandomTileBagRule to and from a JSON object with the single Boolean key "first". read
 * starts from defaultFirst, so {} and {"first": null} both give the default, which is null unless
 * setDefaultFirst was called. Every other key is skipped.
 */
package com.meldelix.words2.game.data;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class AutoValue_RandomTileBagRule$GsonTypeAdapter extends TypeAdapter<RandomTileBagRule> {

  private final TypeAdapter<Boolean> firstAdapter;

  public AutoValue_RandomTileBagRule$GsonTypeAdapter(Gson gson) {
    this.firstAdapter = gson.getAdapter(Boolean.class);
  }

  @Override
  public final void write(JsonWriter writer, RandomTileBagRule src) throws IOException {
                    // A null rule becomes a JSON null, and read turns that back into null.
                    if (src == null) {
                        writer.nullValue();
                        return;
                    }
                    writer.beginObject();
                    writer.name("first");
                    // When first is null, the output depends on the writer: with serializeNulls
                    // off, JsonWriter drops the pending name as well, which gives {}.
                    firstAdapter.write(writer, src.first());
                    writer.endObject();
                }

  @Override
  public final RandomTileBagRule read(JsonReader reader) throws IOException {
    if (reader.peek() == JsonToken.NULL) {
      reader.nextNull();
      return null;
    }
    reader.beginObject();
    Boolean first = this.defaultFirst;
    while (reader.hasNext()) {
      String _name = reader.nextName();
      if (reader.peek() == JsonToken.NULL) {
        reader.nextNull();
        continue;
      }
      // Only the exact, case-sensitive key "first" is read; if it repeats, the last value wins.
      switch (_name) {
        case "first": {
          first = firstAdapter.read(reader);
          break;
        }
        default: {
          reader.skipValue();
          break;
        }
      }
    }
    reader.endObject();
    return new AutoValue_RandomTileBagRule(first);
  }

  /**
   * Stays null until setDefaultFirst replaces it; each read copies it at its start.
   */
  private Boolean defaultFirst = null;

  public final AutoValue_RandomTileBagRule$GsonTypeAdapter setDefaultFirst(Boolean defaultFirst) {
    this.defaultFirst = defaultFirst;
    return this;
  }
}
