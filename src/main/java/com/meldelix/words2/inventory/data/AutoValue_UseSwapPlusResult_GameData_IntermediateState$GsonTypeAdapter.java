/*
 * Converts UseSwapPlusResult.GameData.IntermediateState to and from a JSON object with the keys
 * move_index, user_id and partial_moves. Each value goes through an adapter obtained from Gson in
 * the constructor. The list adapter is built for List<PartialMove>, so Gson handles each element
 * with whatever adapter it resolves for PartialMove. read starts every field from this adapter's
 * defaults, skips nulls and unknown keys, and constructs
 * AutoValue_UseSwapPlusResult_GameData_IntermediateState.
 */
package com.meldelix.words2.inventory.data;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

public final class AutoValue_UseSwapPlusResult_GameData_IntermediateState$GsonTypeAdapter extends TypeAdapter<UseSwapPlusResult.GameData.IntermediateState> {
  /**
   * Read defaults: both ints are 0 and partialMoves is null until a setDefault method changes
   * them. A missing partial_moves key therefore yields a null list, not an empty one.
   */
  private int moveIndex = 0;
  private int userId = 0;
  private List<UseSwapPlusResult.GameData.IntermediateState.PartialMove> partialMoves = null;

  private final TypeAdapter<Integer> moveIndexAdapter;
  private final TypeAdapter<Integer> userIdAdapter;
  private final TypeAdapter<List<UseSwapPlusResult.GameData.IntermediateState.PartialMove>> partialMovesAdapter;

  public AutoValue_UseSwapPlusResult_GameData_IntermediateState$GsonTypeAdapter(Gson gson) {
    this.moveIndexAdapter = gson.getAdapter(Integer.class);
    this.userIdAdapter = gson.getAdapter(Integer.class);
    // getParameterized builds the generic List<PartialMove> type, which a plain class literal
    // cannot express. The cast is needed because getAdapter with a type built at runtime returns a
    // wildcard-typed adapter.
    this.partialMovesAdapter = (TypeAdapter<List<UseSwapPlusResult.GameData.IntermediateState.PartialMove>>) gson.getAdapter(TypeToken.getParameterized(List.class, UseSwapPlusResult.GameData.IntermediateState.PartialMove.class));
  }

  @Override
  public final void write(JsonWriter jsonWriter,
      UseSwapPlusResult.GameData.IntermediateState object) throws IOException {
    if (object == null) {
      jsonWriter.nullValue();
      return;
    }
    jsonWriter.beginObject();
    jsonWriter.name("move_index");
    // The int values are boxed to Integer for the adapters.
    moveIndexAdapter.write(jsonWriter, object.moveIndex());
    jsonWriter.name("user_id");
    userIdAdapter.write(jsonWriter, object.userId());
    jsonWriter.name("partial_moves");
    partialMovesAdapter.write(jsonWriter, object.partialMoves());
    jsonWriter.endObject();
  }

  @Override
  public final UseSwapPlusResult.GameData.IntermediateState read(JsonReader jsonReader)
      throws IOException {
    if (jsonReader.peek() == JsonToken.NULL) {
      jsonReader.nextNull();
      return null;
    }
    jsonReader.beginObject();
    int moveIndex = this.moveIndex;
    int userId = this.userId;
    List<UseSwapPlusResult.GameData.IntermediateState.PartialMove> partialMoves = this.partialMoves;
    while (jsonReader.hasNext()) {
      String _name = jsonReader.nextName();
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        continue;
      }
      switch (_name) {
        case "move_index": {
          // The Integer is unboxed into the primitive. The null check above keeps a JSON null from
          // reaching this point.
          moveIndex = moveIndexAdapter.read(jsonReader);
          break;
        }
        case "user_id": {
          userId = userIdAdapter.read(jsonReader);
          break;
        }
        case "partial_moves": {
          // The whole JSON array is read in one call. An empty array gives an empty list, not the
          // default.
          partialMoves = partialMovesAdapter.read(jsonReader);
          break;
        }
        default: {
          jsonReader.skipValue();
        }
      }
    }
    jsonReader.endObject();
    return new AutoValue_UseSwapPlusResult_GameData_IntermediateState(moveIndex, userId, partialMoves);
  }

  public final AutoValue_UseSwapPlusResult_GameData_IntermediateState$GsonTypeAdapter setDefaultMoveIndex(
      int object) {
    this.moveIndex = object;
    return this;
  }

  public final AutoValue_UseSwapPlusResult_GameData_IntermediateState$GsonTypeAdapter setDefaultUserId(
      int object) {
    this.userId = object;
    return this;
  }

  public final AutoValue_UseSwapPlusResult_GameData_IntermediateState$GsonTypeAdapter setDefaultPartialMoves(
      List<UseSwapPlusResult.GameData.IntermediateState.PartialMove> object) {
    this.partialMoves = object;
    return this;
  }
}
