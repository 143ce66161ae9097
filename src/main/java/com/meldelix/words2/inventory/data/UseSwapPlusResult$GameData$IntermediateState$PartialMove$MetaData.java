package com.meldelix.words2.inventory.data;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

/**
 * Extra data of one partial move.
 */
@AutoValue
public abstract class UseSwapPlusResult$GameData$IntermediateState$PartialMove$MetaData {
  public UseSwapPlusResult$GameData$IntermediateState$PartialMove$MetaData() {
  }

  /**
   * The tile ids arrive as one string, not as a list.
   */
  @SerializedName("tile_ids")
  public abstract String tileIds();

  public static TypeAdapter<UseSwapPlusResult$GameData$IntermediateState$PartialMove$MetaData> typeAdapter(
      Gson gson) {
    return new AutoValue_UseSwapPlusResult_GameData_IntermediateState_PartialMove_MetaData.GsonTypeAdapter(gson);
  }
}
