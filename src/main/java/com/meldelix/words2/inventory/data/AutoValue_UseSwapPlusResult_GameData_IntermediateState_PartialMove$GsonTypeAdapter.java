/*
 * Converts a PartialMove to and from a JSON object with five keys, some named differently from the
 * fields: type, ts for createdAt, id for partialMoveId, board_checksum, and metadata for metaData.
 * write emits the keys in that order. read fills each field from this adapter's defaults, lets
 * non-null JSON values override them, and skips unknown keys. It then builds
 * AutoValue_UseSwapPlusResult_GameData_IntermediateState_PartialMove. The metadata value goes to
 * the adapter the same Gson instance resolves for MetaData.
 */
package com.meldelix.words2.inventory.data;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class AutoValue_UseSwapPlusResult_GameData_IntermediateState_PartialMove$GsonTypeAdapter extends TypeAdapter<UseSwapPlusResult.GameData.IntermediateState.PartialMove> {
  /**
   * Defaults used by read when a key is absent or null: null for the strings and metadata, and 0
   * for createdAt and boardChecksum.
   */
  private String type = null;
  private long createdAt = 0L;
  private String partialMoveId = null;
  private int boardChecksum = 0;
  private UseSwapPlusResult.GameData.IntermediateState.PartialMove.MetaData metaData = null;

  private final TypeAdapter<String> typeAdapter;
  private final TypeAdapter<Long> createdAtAdapter;
  private final TypeAdapter<String> partialMoveIdAdapter;
  private final TypeAdapter<Integer> boardChecksumAdapter;
  private final TypeAdapter<UseSwapPlusResult.GameData.IntermediateState.PartialMove.MetaData> metaDataAdapter;

  public AutoValue_UseSwapPlusResult_GameData_IntermediateState_PartialMove$GsonTypeAdapter(Gson gson) {
    this.typeAdapter = gson.getAdapter(String.class);
    this.createdAtAdapter = gson.getAdapter(Long.class);
    this.partialMoveIdAdapter = gson.getAdapter(String.class);
    this.boardChecksumAdapter = gson.getAdapter(Integer.class);
    this.metaDataAdapter = gson.getAdapter(UseSwapPlusResult.GameData.IntermediateState.PartialMove.MetaData.class);
  }

  @Override
  public final void write(JsonWriter jsonWriter,
      UseSwapPlusResult.GameData.IntermediateState.PartialMove object) throws IOException {
    if (object == null) {
      jsonWriter.nullValue();
      return;
    }
    jsonWriter.beginObject();
    jsonWriter.name("type");
    typeAdapter.write(jsonWriter, object.type());
    // The JSON key is ts, not createdAt, and read matches the same short name.
    jsonWriter.name("ts");
    createdAtAdapter.write(jsonWriter, object.createdAt());
    jsonWriter.name("id");
    partialMoveIdAdapter.write(jsonWriter, object.partialMoveId());
    jsonWriter.name("board_checksum");
    boardChecksumAdapter.write(jsonWriter, object.boardChecksum());
    jsonWriter.name("metadata");
    metaDataAdapter.write(jsonWriter, object.metaData());
    jsonWriter.endObject();
  }

  @Override
  public final UseSwapPlusResult.GameData.IntermediateState.PartialMove read(JsonReader jsonReader)
      throws IOException {
    if (jsonReader.peek() == JsonToken.NULL) {
      jsonReader.nextNull();
      return null;
    }
    jsonReader.beginObject();
    // Locals are seeded from the defaults. For example, {"type": "a", "ts": 5} yields createdAt 5,
    // partialMoveId null, boardChecksum 0 and metaData null.
    String type = this.type;
    long createdAt = this.createdAt;
    String partialMoveId = this.partialMoveId;
    int boardChecksum = this.boardChecksum;
    UseSwapPlusResult.GameData.IntermediateState.PartialMove.MetaData metaData = this.metaData;
    while (jsonReader.hasNext()) {
      String _name = jsonReader.nextName();
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        continue;
      }
      switch (_name) {
        case "type": {
          type = typeAdapter.read(jsonReader);
          break;
        }
        case "ts": {
          // The Long from the adapter is unboxed. JSON nulls never get here because they are
          // skipped above.
          createdAt = createdAtAdapter.read(jsonReader);
          break;
        }
        case "id": {
          partialMoveId = partialMoveIdAdapter.read(jsonReader);
          break;
        }
        case "board_checksum": {
          boardChecksum = boardChecksumAdapter.read(jsonReader);
          break;
        }
        case "metadata": {
          metaData = metaDataAdapter.read(jsonReader);
          break;
        }
        default: {
          jsonReader.skipValue();
        }
      }
    }
    jsonReader.endObject();
    // Arguments follow the constructor's order: type, createdAt, partialMoveId, boardChecksum,
    // metaData.
    return new AutoValue_UseSwapPlusResult_GameData_IntermediateState_PartialMove(type, createdAt, partialMoveId, boardChecksum, metaData);
  }

  public final AutoValue_UseSwapPlusResult_GameData_IntermediateState_PartialMove$GsonTypeAdapter setDefaultType(
      String object) {
    this.type = object;
    return this;
  }

  public final AutoValue_UseSwapPlusResult_GameData_IntermediateState_PartialMove$GsonTypeAdapter setDefaultCreatedAt(
      long object) {
    this.createdAt = object;
    return this;
  }

  public final AutoValue_UseSwapPlusResult_GameData_IntermediateState_PartialMove$GsonTypeAdapter setDefaultPartialMoveId(
      String object) {
    this.partialMoveId = object;
    return this;
  }

  public final AutoValue_UseSwapPlusResult_GameData_IntermediateState_PartialMove$GsonTypeAdapter setDefaultBoardChecksum(
      int object) {
    this.boardChecksum = object;
    return this;
  }

  public final AutoValue_UseSwapPlusResult_GameData_IntermediateState_PartialMove$GsonTypeAdapter setDefaultMetaData(
      UseSwapPlusResult.GameData.IntermediateState.PartialMove.MetaData object) {
    this.metaData = object;
    return this;
  }
}
