package com.meldelix.words2.inventory.data;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * State of a move in progress, with the steps taken so far.
 */
@AutoValue
public abstract class UseSwapPlusResult$GameData$IntermediateState {
  public UseSwapPlusResult$GameData$IntermediateState() {
  }

  /**
   * Index of the move that these partial moves belong to.
   */
  @SerializedName("move_index")
  public abstract int moveIndex();

  @SerializedName("user_id")
  public abstract int userId();

  @SerializedName("partial_moves")
  public abstract List<UseSwapPlusResult$GameData$IntermediateState$PartialMove> partialMoves();

  public static TypeAdapter<UseSwapPlusResult$GameData$IntermediateState> typeAdapter(Gson gson) {
    return new AutoValue_UseSwapPlusResult_GameData_IntermediateState.GsonTypeAdapter(gson);
  }
}
