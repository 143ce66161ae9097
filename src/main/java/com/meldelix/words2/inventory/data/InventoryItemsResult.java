/*
 * Describes the JSON body of the inventory fetch. That body holds the inventory_items object, kept
 * as a raw JsonObject, and the claimable_items list. Each claimable entry is an id plus a Data
 * block naming the product, package, achievement and tier, sender, recipient, claim type and
 * per-product coin amounts. Every level is an AutoValue type whose static typeAdapter hands Gson
 * the matching AutoValue_ adapter, and the @SerializedName values fix the JSON field names.
 */
package com.meldelix.words2.inventory.data;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

/**
 * Properties-only object only used for serialization/deserialization
 */
@AutoValue
public abstract class InventoryItemsResult {
  /**
   * Kept untyped, so its inner structure is not checked during deserialization and the reader
   * decides how to map the items.
   */
  @SerializedName("inventory_items")
  public abstract JsonObject inventoryItemsJson();

  @SerializedName("claimable_items")
  public abstract List<InventoryItemsResult.ClaimableItemResult> claimableItems();

  public static TypeAdapter<InventoryItemsResult> typeAdapter(Gson gson) {
    return new AutoValue_InventoryItemsResult$GsonTypeAdapter(gson);
  }

    @AutoValue
    public static abstract class ClaimableItemResult {
      public ClaimableItemResult() {
      }

      public abstract long id();

      public abstract InventoryItemsResult.ClaimableItemResult.Data data();

      public static TypeAdapter<InventoryItemsResult.ClaimableItemResult> typeAdapter(Gson gson) {
        return new AutoValue_InventoryItemsResult_ClaimableItemResult$GsonTypeAdapter(gson);
      }

        @AutoValue
        public static abstract class Data {
          public Data() {
          }

          @SerializedName("product_id")
          public abstract long productId();

          @SerializedName("package_identifier")
          public abstract String packageIdentifier();

          /**
           * The achievement, sender and recipient fields use boxed types, unlike productId.
           */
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
           * Maps string keys to long coin amounts, exactly as they appear in the JSON object.
           */
          @SerializedName("coin_products")
          public abstract Map<String, Long> coinProducts();

          public static TypeAdapter<InventoryItemsResult.ClaimableItemResult.Data> typeAdapter(
              Gson gson) {
            return new AutoValue_InventoryItemsResult_ClaimableItemResult_Data$GsonTypeAdapter(gson);
          }
        }
    }
}
