/*
 * Holds the details of a claimable inventory item: package identifier, product id, claim type,
 * recipient and sender ids, achievement id and tier index, and a map of coin products keyed by
 * string. Every reference field is required, including the boxed Long and Integer ones, so none of
 * the accessors return null. equals and hashCode walk the eight fields in declaration order, and
 * toString prints them in that same order.
 */
package com.meldelix.wwf2.free;

import com.meldelix.words2.inventory.data.InventoryItemsResult;
import com.meldelix.words2.inventory.data.InventoryItemsResult.ClaimableItemResult.Data;
import java.util.Map;

/**
 * Holds the values of a {@link InventoryItemsResult.ClaimableItemResult.Data} and gives it value semantics; the AutoValue_ class in
 * com.meldelix.words2.inventory.data only adds its constructor.
 */
public abstract class BaseClaimableItemResultData extends InventoryItemsResult.ClaimableItemResult.Data {
  private final String packageIdentifier;
  private final long productId;
  private final String claimType;
  private final Long recipientId;
  private final Integer achievementId;
  private final Integer achievementTierIndex;
  private final Long senderId;
  private final Map<String, Long> coinProducts;

  protected BaseClaimableItemResultData(
      String packageIdentifier,
      long productId,
      String claimType,
      Long recipientId,
      Integer achievementId,
      Integer achievementTierIndex,
      Long senderId,
      Map<String, Long> coinProducts) {
    // Checks follow parameter order; the first null argument is named in the exception message and
    // no object is created.
    if (packageIdentifier == null) {
      throw new NullPointerException("Null packageIdentifier");
    }
    this.packageIdentifier = packageIdentifier;
    this.productId = productId;
    if (claimType == null) {
      throw new NullPointerException("Null claimType");
    }
    this.claimType = claimType;
    // The boxed ids are rejected when null even though their types could hold null, so data
    // without a recipient, sender or achievement cannot be built with null in those places.
    if (recipientId == null) {
      throw new NullPointerException("Null recipientId");
    }
    this.recipientId = recipientId;
    if (achievementId == null) {
      throw new NullPointerException("Null achievementId");
    }
    this.achievementId = achievementId;
    if (achievementTierIndex == null) {
      throw new NullPointerException("Null achievementTierIndex");
    }
    this.achievementTierIndex = achievementTierIndex;
    if (senderId == null) {
      throw new NullPointerException("Null senderId");
    }
    this.senderId = senderId;
    if (coinProducts == null) {
      throw new NullPointerException("Null coinProducts");
    }
    this.coinProducts = coinProducts;
  }

  @Override
  public String packageIdentifier() {
    return packageIdentifier;
  }

  @Override
  public long productId() {
    return productId;
  }

  @Override
  public String claimType() {
    return claimType;
  }

  @Override
  public Long recipientId() {
    return recipientId;
  }

  @Override
  public Integer achievementId() {
    return achievementId;
  }

  @Override
  public Integer achievementTierIndex() {
    return achievementTierIndex;
  }

  @Override
  public Long senderId() {
    return senderId;
  }

  @Override
  public Map<String, Long> coinProducts() {
    return coinProducts;
  }

  @Override
  public String toString() {
    return "InventoryItemsResult.ClaimableItemResult.Data{"
        + "packageIdentifier=" + packageIdentifier + ", "
        + "productId=" + productId + ", "
        + "claimType=" + claimType + ", "
        + "recipientId=" + recipientId + ", "
        + "achievementId=" + achievementId + ", "
        + "achievementTierIndex=" + achievementTierIndex + ", "
        + "senderId=" + senderId + ", "
        + "coinProducts=" + coinProducts
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof InventoryItemsResult.ClaimableItemResult.Data) {
      InventoryItemsResult.ClaimableItemResult.Data that = (InventoryItemsResult.ClaimableItemResult.Data) o;
      // Boxed fields are compared with equals rather than ==, so recipientId 1000 matches another
      // recipientId 1000 even when the two Long objects are distinct; productId is primitive and
      // uses ==.
      return this.packageIdentifier.equals(that.packageIdentifier())
          && this.productId == that.productId()
          && this.claimType.equals(that.claimType())
          && this.recipientId.equals(that.recipientId())
          && this.achievementId.equals(that.achievementId())
          && this.achievementTierIndex.equals(that.achievementTierIndex())
          && this.senderId.equals(that.senderId())
          && this.coinProducts.equals(that.coinProducts());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.packageIdentifier.hashCode();
    h *= 1000003;
    // productId is folded to an int as its high 32 bits XOR its low 32 bits; for productId 2^32 +
    // 3 that gives 1 ^ 3 = 2.
    h ^= (int) ((this.productId >>> 32) ^ this.productId);
    h *= 1000003;
    h ^= this.claimType.hashCode();
    h *= 1000003;
    h ^= this.recipientId.hashCode();
    h *= 1000003;
    h ^= this.achievementId.hashCode();
    h *= 1000003;
    h ^= this.achievementTierIndex.hashCode();
    h *= 1000003;
    h ^= this.senderId.hashCode();
    h *= 1000003;
    // coinProducts contributes Map.hashCode, the sum of its entries' hashes, so the same entries
    // in any insertion order give the same result.
    h ^= this.coinProducts.hashCode();
    return h;
  }
}
