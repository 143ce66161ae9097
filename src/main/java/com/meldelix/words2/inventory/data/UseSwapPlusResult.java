package com.meldelix.words2.inventory.data;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

/**
 * Properties-only object only used for serialization/deserialization
 */
@AutoValue
public abstract class UseSwapPlusResult {
  /**
   * Identifier of the product the swap was charged to.
   */
  @SerializedName("product_identifier")
  public abstract String productIdentifier();

  /**
   * Game state returned after a swap.
   */
  @SerializedName("game_data")
  public abstract UseSwapPlusResult$GameData gameData();

  public static TypeAdapter<UseSwapPlusResult> typeAdapter(Gson gson) {
    return new AutoValue_UseSwapPlusResult.GsonTypeAdapter(gson);
  }
}
