package com.meldelix.words2.inventory.data;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class UseSwapPlusResult$GameData {
  public UseSwapPlusResult$GameData() {
  }

  /**
   * The game that these state changes apply to.
   */
  @SerializedName("game_id")
  public abstract long gameId();

  @SerializedName("intermediate_state")
  public abstract UseSwapPlusResult$GameData$IntermediateState intermediateState();

  public static TypeAdapter<UseSwapPlusResult$GameData> typeAdapter(Gson gson) {
    return new AutoValue_UseSwapPlusResult_GameData.GsonTypeAdapter(gson);
  }
}
