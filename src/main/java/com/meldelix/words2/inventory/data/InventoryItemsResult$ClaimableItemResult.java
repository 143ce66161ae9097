package com.meldelix.words2.inventory.data;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

/**
 * One claimable entry. With no SerializedName, the JSON names are the property names "id" and
 * "data".
 */
@AutoValue
public abstract class InventoryItemsResult$ClaimableItemResult {
  public InventoryItemsResult$ClaimableItemResult() {
  }

  public abstract long id();

  public abstract InventoryItemsResult$ClaimableItemResult$Data data();

  public static TypeAdapter<InventoryItemsResult$ClaimableItemResult> typeAdapter(Gson gson) {
    return new AutoValue_InventoryItemsResult_ClaimableItemResult.GsonTypeAdapter(gson);
  }
}
