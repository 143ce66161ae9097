/*
 * Converts UseSwapPlusResult.GameData to and from a JSON object with the keys game_id and
 * intermediate_state, handing each value to Gson's adapter for its type. read starts from the
 * defaults held in this adapter's fields and overrides them with non-null JSON values. It skips
 * unknown keys and builds AutoValue_UseSwapPlusResult_GameData.
 */
package com.meldelix.words2.inventory.data;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class AutoValue_UseSwapPlusResult_GameData$GsonTypeAdapter extends TypeAdapter<UseSwapPlusResult.GameData> {
  /**
   * Read defaults: gameId is 0 when game_id is missing or null, and intermediateState is null.
   * Only the setDefault methods change them.
   */
  private long gameId = 0L;
  private UseSwapPlusResult.GameData.IntermediateState intermediateState = null;

  private final TypeAdapter<Long> gameIdAdapter;
  private final TypeAdapter<UseSwapPlusResult.GameData.IntermediateState> intermediateStateAdapter;

  public AutoValue_UseSwapPlusResult_GameData$GsonTypeAdapter(Gson gson) {
    this.gameIdAdapter = gson.getAdapter(Long.class);
    this.intermediateStateAdapter = gson.getAdapter(UseSwapPlusResult.GameData.IntermediateState.class);
  }

  @Override
  public final void write(JsonWriter jsonWriter, UseSwapPlusResult.GameData object)
      throws IOException {
    if (object == null) {
      jsonWriter.nullValue();
      return;
    }
    jsonWriter.beginObject();
    jsonWriter.name("game_id");
    // The primitive long from gameId() is boxed to Long for the boxed-type adapter.
    gameIdAdapter.write(jsonWriter, object.gameId());
    jsonWriter.name("intermediate_state");
    intermediateStateAdapter.write(jsonWriter, object.intermediateState());
    jsonWriter.endObject();
  }

  @Override
  public final UseSwapPlusResult.GameData read(JsonReader jsonReader) throws IOException {
    if (jsonReader.peek() == JsonToken.NULL) {
      jsonReader.nextNull();
      return null;
    }
    jsonReader.beginObject();
    long gameId = this.gameId;
    UseSwapPlusResult.GameData.IntermediateState intermediateState = this.intermediateState;
    while (jsonReader.hasNext()) {
      String _name = jsonReader.nextName();
      // Skipping nulls here also keeps a JSON null from reaching the unboxing assignment to the
      // primitive gameId below.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        continue;
      }
      switch (_name) {
        case "game_id": {
          // The Long from the adapter is unboxed into the long. For example, {"game_id": 42} gives
          // gameId 42 while intermediateState keeps its default.
          gameId = gameIdAdapter.read(jsonReader);
          break;
        }
        case "intermediate_state": {
          intermediateState = intermediateStateAdapter.read(jsonReader);
          break;
        }
        default: {
          jsonReader.skipValue();
        }
      }
    }
    jsonReader.endObject();
    return new AutoValue_UseSwapPlusResult_GameData(gameId, intermediateState);
  }

  /**
   * Returns this so setters can be chained.
   */
  public final AutoValue_UseSwapPlusResult_GameData$GsonTypeAdapter setDefaultGameId(long object) {
    this.gameId = object;
    return this;
  }

  public final AutoValue_UseSwapPlusResult_GameData$GsonTypeAdapter setDefaultIntermediateState(
      UseSwapPlusResult.GameData.IntermediateState object) {
    this.intermediateState = object;
    return this;
  }
}
