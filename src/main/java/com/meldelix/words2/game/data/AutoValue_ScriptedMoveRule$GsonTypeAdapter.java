/*
 * Converts ScriptedMoveRule values to and from JSON objects with the keys first, index, word, col,
 * row and down, handing each field to an adapter taken from the supplied Gson instance. Writing
 * emits all six keys in that fixed order, or a JSON null for a null rule. Reading starts every
 * field from a per-instance default, which the chainable setters can change, and overwrites only
 * the keys that appear with a non-null value. Unknown keys are skipped, and the result is built
 * through the AutoValue_ScriptedMoveRule constructor.
 */
package com.meldelix.words2.game.data;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class AutoValue_ScriptedMoveRule$GsonTypeAdapter extends TypeAdapter<ScriptedMoveRule> {

  private final TypeAdapter<Boolean> firstAdapter;
  private final TypeAdapter<Integer> indexAdapter;
  private final TypeAdapter<String> wordAdapter;
  private final TypeAdapter<Integer> colAdapter;
  private final TypeAdapter<Integer> rowAdapter;
  private final TypeAdapter<Boolean> downAdapter;
  /**
   * Fallback values for keys that are missing or null in the input: first and word start at null,
   * index, col and row at 0, and down at false.
   */
  private Boolean defaultFirst = null;
  private int defaultIndex = 0;
  private String defaultWord = null;
  private int defaultCol = 0;
  private int defaultRow = 0;
  private boolean defaultDown = false;

  public AutoValue_ScriptedMoveRule$GsonTypeAdapter(Gson gson) {
    this.firstAdapter = gson.getAdapter(Boolean.class);
    this.indexAdapter = gson.getAdapter(Integer.class);
    this.wordAdapter = gson.getAdapter(String.class);
    this.colAdapter = gson.getAdapter(Integer.class);
    this.rowAdapter = gson.getAdapter(Integer.class);
    this.downAdapter = gson.getAdapter(Boolean.class);
  }

  @Override
  public final void write(JsonWriter jsonWriter, ScriptedMoveRule object) throws IOException {
    if (object == null) {
      jsonWriter.nullValue();
      return;
    }
    jsonWriter.beginObject();
    jsonWriter.name("first");
    firstAdapter.write(jsonWriter, object.first());
    jsonWriter.name("index");
    indexAdapter.write(jsonWriter, object.index());
    jsonWriter.name("word");
    wordAdapter.write(jsonWriter, object.word());
    jsonWriter.name("col");
    colAdapter.write(jsonWriter, object.col());
    jsonWriter.name("row");
    rowAdapter.write(jsonWriter, object.row());
    jsonWriter.name("down");
    downAdapter.write(jsonWriter, object.down());
    jsonWriter.endObject();
  }

  @Override
  public final ScriptedMoveRule read(JsonReader jsonReader) throws IOException {
    // A top-level JSON null yields a null rule; nextNull consumes the token so the reader stays
    // correctly positioned for the caller.
    if (jsonReader.peek() == JsonToken.NULL) {
      jsonReader.nextNull();
      return null;
    }
    jsonReader.beginObject();
    Boolean _first = defaultFirst;
    int _index = defaultIndex;
    String _word = defaultWord;
    int _col = defaultCol;
    int _row = defaultRow;
    boolean _down = defaultDown;
    while (jsonReader.hasNext()) {
      String _name = jsonReader.nextName();
      // Null values are consumed and ignored, so "index": null leaves _index at defaultIndex
      // instead of unboxing null into an int.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        continue;
      }
      switch (_name) {
          case "first": {
              _first = firstAdapter.read(jsonReader);
              break;
          }
          case "index": {
              _index = indexAdapter.read(jsonReader).intValue();
              break;
          }
          case "word": {
              _word = wordAdapter.read(jsonReader);
              break;
          }
          case "col": {
              _col = colAdapter.read(jsonReader).intValue();
              break;
          }
          case "row": {
              _row = rowAdapter.read(jsonReader).intValue();
              break;
          }
          case "down": {
              _down = downAdapter.read(jsonReader).booleanValue();
              break;
          }
          default: {
              // Consuming the value of an unrecognised key, nested objects included, keeps extra
              // fields from breaking the parse.
              jsonReader.skipValue();
          }
      }
    }
    jsonReader.endObject();
    // Example: {"word":"CAT","col":7} with no setters called gives first null, index 0, word
    // "CAT", col 7, row 0 and down false.
    return new AutoValue_ScriptedMoveRule(
        _first,
        _index,
        _word,
        _col,
        _row,
        _down);
  }
  /**
   * Each setter returns this so defaults can be chained; they only change what later read calls on
   * this adapter fill in.
   */
  public final AutoValue_ScriptedMoveRule$GsonTypeAdapter setDefaultFirst(Boolean defaultFirst) {
    this.defaultFirst = defaultFirst;
    return this;
  }
  public final AutoValue_ScriptedMoveRule$GsonTypeAdapter setDefaultIndex(int defaultIndex) {
    this.defaultIndex = defaultIndex;
    return this;
  }
  public final AutoValue_ScriptedMoveRule$GsonTypeAdapter setDefaultWord(String defaultWord) {
    this.defaultWord = defaultWord;
    return this;
  }
  public final AutoValue_ScriptedMoveRule$GsonTypeAdapter setDefaultCol(int defaultCol) {
    this.defaultCol = defaultCol;
    return this;
  }
  public final AutoValue_ScriptedMoveRule$GsonTypeAdapter setDefaultRow(int defaultRow) {
    this.defaultRow = defaultRow;
    return this;
  }
  public final AutoValue_ScriptedMoveRule$GsonTypeAdapter setDefaultDown(boolean defaultDown) {
    this.defaultDown = defaultDown;
    return this;
  }
}
