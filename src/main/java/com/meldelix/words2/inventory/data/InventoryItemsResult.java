package com.meldelix.words2.inventory.data;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Properties-only object only used for serialization/deserialization
 */
@AutoValue
public abstract class InventoryItemsResult {
  /**
   * Kept as raw JSON; the item entries are not typed here.
   */
  @SerializedName("inventory_items")
  public abstract JsonObject inventoryItemsJson();

  /**
   * Items the server offers for claiming, each with an id and a payload.
   */
  @SerializedName("claimable_items")
  public abstract List<InventoryItemsResult$ClaimableItemResult> claimableItems();

  public static TypeAdapter<InventoryItemsResult> typeAdapter(Gson gson) {
    return new AutoValue_InventoryItemsResult.GsonTypeAdapter(gson);
  }
}
