package com.meldelix.words2.inventory.data;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

/**
 * One step the server recorded within the current move.
 */
@AutoValue
public abstract class UseSwapPlusResult$GameData$IntermediateState$PartialMove {
  @SerializedName("type")
  public abstract String type();

  @SerializedName("id")
  public abstract String partialMoveId();

  /**
   * The JSON field "ts" is exposed here as createdAt.
   */
  @SerializedName("ts")
  public abstract long createdAt();

  /**
   * Checksum of the board state that goes with this step.
   */
  @SerializedName("board_checksum")
  public abstract int boardChecksum();

  @SerializedName("metadata")
  public abstract UseSwapPlusResult$GameData$IntermediateState$PartialMove$MetaData metaData();

  public static TypeAdapter<UseSwapPlusResult$GameData$IntermediateState$PartialMove> typeAdapter(
      Gson gson) {
    return new AutoValue_UseSwapPlusResult_GameData_IntermediateState_PartialMove.GsonTypeAdapter(gson);
  }
}
