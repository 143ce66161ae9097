/*
 * Pairs a list of claimable item results with a raw Gson JsonObject of inventory items, and gives
 * the pair value equality. The constructor requires both to be non-null and keeps the references
 * as given. equals, hashCode and toString then rely on the list's and the JsonObject's own
 * implementations.
 */
package com.meldelix.wwf2.free;

import com.google.gson.JsonObject;
import com.meldelix.words2.inventory.data.InventoryItemsResult;
import com.meldelix.words2.inventory.data.InventoryItemsResult.ClaimableItemResult;
import java.util.List;

/**
 * Holds the values of a {@link InventoryItemsResult} and gives it value semantics; the AutoValue_ class in
 * com.meldelix.words2.inventory.data only adds its constructor.
 */
public abstract class BaseInventoryItemsResult extends InventoryItemsResult {
  private final List<InventoryItemsResult.ClaimableItemResult> claimableItems;
  private final JsonObject inventoryItemsJson;

  protected BaseInventoryItemsResult(
      List<InventoryItemsResult.ClaimableItemResult> claimableItems,
      JsonObject inventoryItemsJson) {
    // Both arguments must be non-null, but an empty list or an empty JsonObject is accepted.
    if (claimableItems == null) {
      throw new NullPointerException("Null claimableItems");
    }
    this.claimableItems = claimableItems;
    if (inventoryItemsJson == null) {
      throw new NullPointerException("Null inventoryItemsJson");
    }
    this.inventoryItemsJson = inventoryItemsJson;
  }

  @Override
  public List<InventoryItemsResult.ClaimableItemResult> claimableItems() {
    return claimableItems;
  }

  @Override
  public JsonObject inventoryItemsJson() {
    return inventoryItemsJson;
  }

  @Override
  public String toString() {
    return "InventoryItemsResult{"
        + "claimableItems=" + claimableItems + ", "
        + "inventoryItemsJson=" + inventoryItemsJson
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof InventoryItemsResult) {
      InventoryItemsResult that = (InventoryItemsResult) o;
      // List.equals compares elements pairwise and in order, so the same items in a different
      // order are unequal. Gson's JsonObject.equals compares the member trees.
      return this.claimableItems.equals(that.claimableItems())
          && this.inventoryItemsJson.equals(that.inventoryItemsJson());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // The hash is taken from the current contents, so changing the list or JSON object after
    // construction changes the hash. Doing so would also strand the object in any HashSet or
    // HashMap that already holds it.
    h ^= this.claimableItems.hashCode();
    h *= 1000003;
    h ^= this.inventoryItemsJson.hashCode();
    return h;
  }
}
