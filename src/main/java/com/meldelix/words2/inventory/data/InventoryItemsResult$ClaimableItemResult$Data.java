package com.meldelix.words2.inventory.data;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.Map;

/**
 * Payload of one claimable item. Fields are filled from the JSON names given below.
 */
@AutoValue
public abstract class InventoryItemsResult$ClaimableItemResult$Data {
  public InventoryItemsResult$ClaimableItemResult$Data() {
  }

  @SerializedName("product_id")
  public abstract long productId();

  @SerializedName("package_identifier")
  public abstract String packageIdentifier();

  @SerializedName("achievement_id")
  public abstract Integer achievementId();

  @SerializedName("achievement_tier_index")
  public abstract Integer achievementTierIndex();

  @SerializedName("sender_id")
  public abstract Long senderId();

  @SerializedName("recipient_id")
  public abstract Long recipientId();

  @SerializedName("claim_type")
  public abstract String claimType();

  /**
   * Product name mapped to a coin count.
   */
  @SerializedName("coin_products")
  public abstract Map<String, Long> coinProducts();

  public static TypeAdapter<InventoryItemsResult$ClaimableItemResult$Data> typeAdapter(
      Gson gson) {
    return new AutoValue_InventoryItemsResult_ClaimableItemResult_Data.GsonTypeAdapter(gson);
  }
}
