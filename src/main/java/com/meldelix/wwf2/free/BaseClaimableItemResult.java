/*
 * Pairs a numeric claimable item id with its required data object and treats the pair as one value
 * for comparison, hashing and printing.
 */
package com.meldelix.wwf2.free;

import com.meldelix.words2.inventory.data.InventoryItemsResult;
import com.meldelix.words2.inventory.data.InventoryItemsResult.ClaimableItemResult;
import com.meldelix.words2.inventory.data.InventoryItemsResult.ClaimableItemResult.Data;

/**
 * Holds the values of a {@link InventoryItemsResult.ClaimableItemResult} and gives it value semantics; the AutoValue_ class in
 * com.meldelix.words2.inventory.data only adds its constructor.
 */
public abstract class BaseClaimableItemResult extends InventoryItemsResult.ClaimableItemResult {
  private final long id;
  private final InventoryItemsResult.ClaimableItemResult.Data data;

  protected BaseClaimableItemResult(
      long id,
      InventoryItemsResult.ClaimableItemResult.Data data) {
    // id is a primitive long, so 0 or negative ids pass through unchecked; only data is tested for
    // null.
    this.id = id;
    if (data == null) {
      throw new NullPointerException("Null data");
    }
    this.data = data;
  }

  @Override
  public long id() {
    return id;
  }

  @Override
  public InventoryItemsResult.ClaimableItemResult.Data data() {
    return data;
  }

  @Override
  public String toString() {
    return "InventoryItemsResult.ClaimableItemResult{"
        + "id=" + id + ", "
        + "data=" + data
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof InventoryItemsResult.ClaimableItemResult) {
      InventoryItemsResult.ClaimableItemResult that = (InventoryItemsResult.ClaimableItemResult) o;
      // id is compared with == and data through its own equals; the other item's accessors are
      // used, so any ClaimableItemResult implementation can match.
      return this.id == that.id()
          && this.data.equals(that.data());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // The id's high and low 32 bits are XOR-ed before narrowing, so ids that differ only above bit
    // 31 can still hash differently.
    h ^= (int) ((this.id >>> 32) ^ this.id);
    h *= 1000003;
    h ^= this.data.hashCode();
    return h;
  }
}
