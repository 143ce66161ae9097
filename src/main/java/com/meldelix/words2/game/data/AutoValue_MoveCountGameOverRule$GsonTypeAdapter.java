/*
 * Converts MoveCountGameOverRule to and from a JSON object with the keys "first", "move_count",
 * "do_not_count_swaps" and "game_over_delay". Delegates come from the given Gson. write emits all
 * four keys in a fixed order, and read fills locals that start from the per-instance defaults.
 * moveCount and doNotCountSwaps are primitives here, while first and gameOverDelay stay boxed and
 * can be null.
 */
package com.meldelix.words2.game.data;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class AutoValue_MoveCountGameOverRule$GsonTypeAdapter extends TypeAdapter<MoveCountGameOverRule> {

  private final TypeAdapter<Boolean> firstAdapter;
  private final TypeAdapter<Integer> moveCountAdapter;
  private final TypeAdapter<Boolean> doNotCountSwapsAdapter;
  private final TypeAdapter<Integer> gameOverDelayAdapter;

  public AutoValue_MoveCountGameOverRule$GsonTypeAdapter(Gson gson) {
    this.firstAdapter = gson.getAdapter(Boolean.class);
    this.moveCountAdapter = gson.getAdapter(Integer.class);
    this.doNotCountSwapsAdapter = gson.getAdapter(Boolean.class);
    this.gameOverDelayAdapter = gson.getAdapter(Integer.class);
  }

  @Override
  public final void write(JsonWriter writer, MoveCountGameOverRule src) throws IOException {
                    if (src == null) {
                        writer.nullValue();
                        return;
                    }
                    writer.beginObject();
                    writer.name("first");
                    firstAdapter.write(writer, src.first());
                    writer.name("move_count");
                    // The int moveCount is boxed for the Integer delegate, so this member is
                    // always a number and never a JSON null.
                    moveCountAdapter.write(writer, src.moveCount());
                    writer.name("do_not_count_swaps");
                    doNotCountSwapsAdapter.write(writer, src.doNotCountSwaps());
                    writer.name("game_over_delay");
                    gameOverDelayAdapter.write(writer, src.gameOverDelay());
                    writer.endObject();
                }

  @Override
  public final MoveCountGameOverRule read(JsonReader reader) throws IOException {
    if (reader.peek() == JsonToken.NULL) {
      reader.nextNull();
      return null;
    }
    reader.beginObject();
    Boolean first = this.defaultFirst;
    // Missing keys fall back to the defaults: {"first": true} yields moveCount 0, doNotCountSwaps
    // false and gameOverDelay null, unless the setters changed those defaults.
    int moveCount = this.defaultMoveCount;
    boolean doNotCountSwaps = this.defaultDoNotCountSwaps;
    Integer gameOverDelay = this.defaultGameOverDelay;
    while (reader.hasNext()) {
      String _name = reader.nextName();
      // Skipping nulls also keeps unboxing from failing. Without this check, {"move_count": null}
      // would give a null Integer to the int local and throw NullPointerException; with it, the
      // default is kept.
      if (reader.peek() == JsonToken.NULL) {
        reader.nextNull();
        continue;
      }
      switch (_name) {
        case "first": {
          first = firstAdapter.read(reader);
          break;
        }
        case "move_count": {
          // The delegate returns an Integer, which is unboxed into the primitive local here.
          moveCount = moveCountAdapter.read(reader);
          break;
        }
        case "do_not_count_swaps": {
          doNotCountSwaps = doNotCountSwapsAdapter.read(reader);
          break;
        }
        case "game_over_delay": {
          gameOverDelay = gameOverDelayAdapter.read(reader);
          break;
        }
        default: {
          reader.skipValue();
          break;
        }
      }
    }
    reader.endObject();
    return new AutoValue_MoveCountGameOverRule(first, moveCount, doNotCountSwaps, gameOverDelay);
  }

  private Boolean defaultFirst = null;
  /**
   * The primitive defaults start at 0 and false, the boxed ones at null.
   */
  private int defaultMoveCount = 0;
  private boolean defaultDoNotCountSwaps = false;
  private Integer defaultGameOverDelay = null;

  public final AutoValue_MoveCountGameOverRule$GsonTypeAdapter setDefaultFirst(Boolean defaultFirst) {
    this.defaultFirst = defaultFirst;
    return this;
  }

  public final AutoValue_MoveCountGameOverRule$GsonTypeAdapter setDefaultMoveCount(int defaultMoveCount) {
    this.defaultMoveCount = defaultMoveCount;
    return this;
  }

  public final AutoValue_MoveCountGameOverRule$GsonTypeAdapter setDefaultDoNotCountSwaps(boolean defaultDoNotCountSwaps) {
    this.defaultDoNotCountSwaps = defaultDoNotCountSwaps;
    return this;
  }

  public final AutoValue_MoveCountGameOverRule$GsonTypeAdapter setDefaultGameOverDelay(Integer defaultGameOverDelay) {
    this.defaultGameOverDelay = defaultGameOverDelay;
    return this;
  }
}
