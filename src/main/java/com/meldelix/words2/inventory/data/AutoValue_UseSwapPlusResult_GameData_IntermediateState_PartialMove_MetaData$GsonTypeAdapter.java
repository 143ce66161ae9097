/*
 * Converts PartialMove.MetaData to and from a JSON object with a single key, tile_ids, whose value
 * is read and written as one string through Gson's String adapter. read returns null for a JSON
 * null, skips unknown keys and null values, and builds the MetaData subclass.
 */
package com.meldelix.words2.inventory.data;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class AutoValue_UseSwapPlusResult_GameData_IntermediateState_PartialMove_MetaData$GsonTypeAdapter extends TypeAdapter<UseSwapPlusResult.GameData.IntermediateState.PartialMove.MetaData> {
  /**
   * Default for tile_ids when it is absent or null. It stays null unless setDefaultTileIds is
   * called, and it applies to every later read.
   */
  private String tileIds = null;
  private final TypeAdapter<String> tileIdsAdapter;

  public AutoValue_UseSwapPlusResult_GameData_IntermediateState_PartialMove_MetaData$GsonTypeAdapter(Gson gson) {
    this.tileIdsAdapter = gson.getAdapter(String.class);
  }

  @Override
  public final void write(JsonWriter jsonWriter,
      UseSwapPlusResult.GameData.IntermediateState.PartialMove.MetaData object) throws IOException {
    if (object == null) {
      jsonWriter.nullValue();
      return;
    }
    jsonWriter.beginObject();
    jsonWriter.name("tile_ids");
    tileIdsAdapter.write(jsonWriter, object.tileIds());
    jsonWriter.endObject();
  }

  @Override
  public final UseSwapPlusResult.GameData.IntermediateState.PartialMove.MetaData read(
      JsonReader jsonReader) throws IOException {
    if (jsonReader.peek() == JsonToken.NULL) {
      jsonReader.nextNull();
      return null;
    }
    jsonReader.beginObject();
    String tileIds = this.tileIds;
    while (jsonReader.hasNext()) {
      String _name = jsonReader.nextName();
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        continue;
      }
      switch (_name) {
        case "tile_ids": {
          // tile_ids is taken as a single string value, not a list.
          tileIds = tileIdsAdapter.read(jsonReader);
          break;
        }
        default: {
          jsonReader.skipValue();
        }
      }
    }
    jsonReader.endObject();
    return new AutoValue_UseSwapPlusResult_GameData_IntermediateState_PartialMove_MetaData(tileIds);
  }

  public final AutoValue_UseSwapPlusResult_GameData_IntermediateState_PartialMove_MetaData$GsonTypeAdapter setDefaultTileIds(
      String object) {
    this.tileIds = object;
    return this;
  }
}
