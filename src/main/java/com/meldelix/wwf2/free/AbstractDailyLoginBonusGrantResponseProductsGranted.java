/*
 * Stores one product granted by a daily login bonus (id, quantity, product identifier and an
 * optional badge) and builds toString, equals and hashCode from those four values. equals accepts
 * any DailyLoginBonusGrantResponseProductsGranted and compares it through its accessors, so an
 * object of another subclass with the same values is equal.
 */
package com.meldelix.wwf2.free;

import androidx.annotation.Nullable;
import com.meldelix.words2.badge.data.BadgesSyncResult;
import com.meldelix.wwf3.dailyloginbonus.domain.DailyLoginBonusGrantResponseProductsGranted;

/**
 * Holds the values of a {@link DailyLoginBonusGrantResponseProductsGranted} and gives it value semantics; the AutoValue_ class in
 * com.meldelix.wwf3.dailyloginbonus.domain only adds its constructor and its Gson adapter.
 */
public abstract class AbstractDailyLoginBonusGrantResponseProductsGranted extends DailyLoginBonusGrantResponseProductsGranted {
  private final long id;
  private final int quantity;
  private final String productIdentifier;
  private final BadgesSyncResult.BadgeSyncResult badgeGranted;

  protected AbstractDailyLoginBonusGrantResponseProductsGranted(
      long id,
      int quantity,
      String productIdentifier,
      @Nullable BadgesSyncResult.BadgeSyncResult badgeGranted) {
    this.id = id;
    this.quantity = quantity;
    // productIdentifier is the only reference field that must be present, while badgeGranted may
    // be null. This is why equals and hashCode test badgeGranted for null but call
    // productIdentifier directly.
    if (productIdentifier == null) {
      throw new NullPointerException("Null productIdentifier");
    }
    this.productIdentifier = productIdentifier;
    this.badgeGranted = badgeGranted;
  }

  @Override
  public long id() {
    return id;
  }

  @Override
  public int quantity() {
    return quantity;
  }

  @Override
  public String productIdentifier() {
    return productIdentifier;
  }

  @Override
  @Nullable
  public BadgesSyncResult.BadgeSyncResult badgeGranted() {
    return badgeGranted;
  }

  @Override
  public String toString() {
    return "DailyLoginBonusGrantResponseProductsGranted{"
        + "id=" + id + ", "
        + "quantity=" + quantity + ", "
        + "productIdentifier=" + productIdentifier + ", "
        + "badgeGranted=" + badgeGranted
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof DailyLoginBonusGrantResponseProductsGranted) {
      DailyLoginBonusGrantResponseProductsGranted that = (DailyLoginBonusGrantResponseProductsGranted) o;
      return this.id == that.id()
          && this.quantity == that.quantity()
          && this.productIdentifier.equals(that.productIdentifier())
          && (this.badgeGranted == null ? that.badgeGranted() == null : this.badgeGranted.equals(that.badgeGranted()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each step multiplies the running value by 1000003 and XORs in the next field, so field order
    // matters. id is folded from 64 to 32 bits by XORing its two halves, and a null badge adds 0.
    int h = 1;
    h *= 1000003;
    h ^= (int) ((this.id >>> 32) ^ this.id);
    h *= 1000003;
    h ^= this.quantity;
    h *= 1000003;
    h ^= this.productIdentifier.hashCode();
    h *= 1000003;
    h ^= (badgeGranted == null) ? 0 : this.badgeGranted.hashCode();
    return h;
  }
}
