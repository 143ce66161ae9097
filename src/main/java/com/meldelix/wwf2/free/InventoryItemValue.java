/*
 * Immutable inventory item made of a key, a long quantity, an optional expiry Date and an item
 * type. The key and type must be non-null, while the expiry may be null.
 */
package com.meldelix.wwf2.free;

import com.meldelix.words2.inventory.data.InventoryItem;
import com.meldelix.words2.inventory.data.InventoryItemType;
import java.util.Date;

/**
 * Value class of {@link InventoryItem}.
 */
public final class InventoryItemValue extends InventoryItem {
  private final String key;
  private final long quantity;
  private final Date expiry;
  private final InventoryItemType type;

  public InventoryItemValue(
      String key,
      long quantity,
      Date expiry,
      InventoryItemType type) {
    if (key == null) {
      throw new NullPointerException("Null key");
    }
    this.key = key;
    this.quantity = quantity;
    // The Date is kept by reference, not copied, and expiry() returns that same object.
    this.expiry = expiry;
    if (type == null) {
      throw new NullPointerException("Null type");
    }
    this.type = type;
  }

  @Override
  public String key() {
    return key;
  }

  @Override
  public long quantity() {
    return quantity;
  }

  @Override
  public Date expiry() {
    return expiry;
  }

  @Override
  public InventoryItemType type() {
    return type;
  }

  @Override
  public String toString() {
    return "InventoryItem{"
        + "key=" + key + ", "
        + "quantity=" + quantity + ", "
        + "expiry=" + expiry + ", "
        + "type=" + type
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof InventoryItem) {
      InventoryItem that = (InventoryItem) o;
      // Quantities compare exactly as longs, and expiry uses a null-safe Date comparison, so two
      // items with no expiry are equal when the rest match.
      return this.key.equals(that.key())
          && this.quantity == that.quantity()
          && ((this.expiry == null) ? (that.expiry() == null) : this.expiry.equals(that.expiry()))
          && this.type.equals(that.type());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.key.hashCode();
    h *= 1000003;
    // Folds the 64-bit quantity into 32 bits by XOR-ing its high half into its low half, as
    // Long.hashCode does. For example, quantity 5 gives 5, since its high half is 0.
    h ^= (int) ((this.quantity >>> 32) ^ this.quantity);
    h *= 1000003;
    h ^= (this.expiry == null) ? 0 : this.expiry.hashCode();
    h *= 1000003;
    h ^= this.type.hashCode();
    return h;
  }
}
