/*
 * Describes one coin product in an achievement reward: a product identifier, a product type and a
 * reward quantity. The two strings must be non-null; the quantity is a plain long with no range
 * check, so zero or negative amounts are kept as given.
 */
package com.meldelix.wwf2.free;

import com.meldelix.words2.achievements.data.responses.AchievementCompletedZoomMessage;

/**
 * Holds the values of a {@link AchievementCompletedZoomMessage.Rewards.CoinProducts} and gives it value semantics; the AutoValue_ class in
 * com.meldelix.words2.achievements.data.responses only adds its constructor.
 */
public abstract class BaseCoinProducts extends AchievementCompletedZoomMessage.Rewards.CoinProducts {
  private final String productIdentifier;
  private final String productType;
  private final long rewardQuantity;

  protected BaseCoinProducts(
      String productIdentifier,
      String productType,
      long rewardQuantity) {
    if (productIdentifier == null) {
      throw new NullPointerException("Null productIdentifier");
    }
    this.productIdentifier = productIdentifier;
    if (productType == null) {
      throw new NullPointerException("Null productType");
    }
    this.productType = productType;
    this.rewardQuantity = rewardQuantity;
  }

  @Override
  public String productIdentifier() {
    return productIdentifier;
  }

  @Override
  public String productType() {
    return productType;
  }

  @Override
  public long rewardQuantity() {
    return rewardQuantity;
  }

  @Override
  public String toString() {
    return "CoinProducts{"
        + "productIdentifier=" + productIdentifier + ", "
        + "productType=" + productType + ", "
        + "rewardQuantity=" + rewardQuantity
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof AchievementCompletedZoomMessage.Rewards.CoinProducts) {
      AchievementCompletedZoomMessage.Rewards.CoinProducts that = (AchievementCompletedZoomMessage.Rewards.CoinProducts) o;
      // Matches any CoinProducts with the same identifier, type and quantity, comparing the
      // strings with equals and the quantity with ==.
      return this.productIdentifier.equals(that.productIdentifier())
          && this.productType.equals(that.productType())
          && this.rewardQuantity == that.rewardQuantity();
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.productIdentifier.hashCode();
    h *= 1000003;
    h ^= this.productType.hashCode();
    h *= 1000003;
    // rewardQuantity is folded as Long.hashCode does: for 10 the high half is 0 and it contributes
    // 10; for -1 both halves are all ones and it contributes 0.
    h ^= (int) ((this.rewardQuantity >>> 32) ^ this.rewardQuantity);
    return h;
  }
}
