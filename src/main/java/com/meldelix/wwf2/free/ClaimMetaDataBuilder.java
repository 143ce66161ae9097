/*
 * Builds ClaimableClaimResult.ClaimMetaData values through chained setters and a private immutable
 * value class. Three strings, claimTypeString, packageIdentifier and productId, are required:
 * their setters reject null and build() refuses to finish until each has been set. The other
 * three, achievementId, achievementIndex and coinProducts, are optional and may stay null, which
 * equals, hashCode and toString all handle. build() copies the current field values into a new
 * Value, so setting a field afterwards does not change values already built, although the
 * coinProducts map itself is shared rather than copied.
 */
package com.meldelix.wwf2.free;

import com.meldelix.words2.claimable.data.ClaimableClaimResult;
import com.meldelix.words2.claimable.data.ClaimableClaimResult.ClaimMetaData;
import com.meldelix.words2.claimable.data.ClaimableClaimResult.ClaimMetaData.Builder;
import java.util.Map;

/**
 * Builder that {@link ClaimableClaimResult.ClaimMetaData#builder()} hands out.
 */
public final class ClaimMetaDataBuilder extends ClaimableClaimResult.ClaimMetaData.Builder {
  /**
   * Boxed types let null mean "not set"; these optional fields are never checked before building.
   */
  private Long achievementId;
  private Integer achievementIndex;
  private String claimTypeString;
  private Map<String, Integer> coinProducts;
  private String packageIdentifier;
  private String productId;

  public ClaimMetaDataBuilder() {
  }

  @Override
  public ClaimableClaimResult.ClaimMetaData.Builder achievementId(Long achievementId) {
    // Null is accepted here, so a caller can clear an id that was set earlier.
    this.achievementId = achievementId;
    return this;
  }

  @Override
  public ClaimableClaimResult.ClaimMetaData.Builder achievementIndex(Integer achievementIndex) {
    this.achievementIndex = achievementIndex;
    return this;
  }

  @Override
  public ClaimableClaimResult.ClaimMetaData.Builder claimTypeString(String claimTypeString) {
    // Failing in the setter points the stack trace at the caller that passed null rather than at a
    // later build().
    if (claimTypeString == null) {
      throw new NullPointerException("Null claimTypeString");
    }
    this.claimTypeString = claimTypeString;
    return this;
  }

  @Override
  public ClaimableClaimResult.ClaimMetaData.Builder coinProducts(Map<String, Integer> coinProducts) {
    // The map is kept by reference, so entries changed after this call show up in the built value.
    this.coinProducts = coinProducts;
    return this;
  }

  @Override
  public ClaimableClaimResult.ClaimMetaData.Builder packageIdentifier(String packageIdentifier) {
    if (packageIdentifier == null) {
      throw new NullPointerException("Null packageIdentifier");
    }
    this.packageIdentifier = packageIdentifier;
    return this;
  }

  @Override
  public ClaimableClaimResult.ClaimMetaData.Builder productId(String productId) {
    if (productId == null) {
      throw new NullPointerException("Null productId");
    }
    this.productId = productId;
    return this;
  }

  @Override
  public ClaimableClaimResult.ClaimMetaData build() {
    // Each unset required field adds its name; with only productId set, the message reads "Missing
    // required properties: claimTypeString packageIdentifier".
    String missing = "";
    if (this.claimTypeString == null) {
      missing += " claimTypeString";
    }
    if (this.packageIdentifier == null) {
      missing += " packageIdentifier";
    }
    if (this.productId == null) {
      missing += " productId";
    }
    if (!missing.isEmpty()) {
      throw new IllegalStateException("Missing required properties:" + missing);
    }
    // Arguments must follow the Value constructor's parameter order; claimTypeString,
    // packageIdentifier and productId are all String, so swapping two of them would still compile.
    return new Value(
          this.achievementId,
          this.achievementIndex,
          this.claimTypeString,
          this.coinProducts,
          this.packageIdentifier,
          this.productId);
  }

  private static final class Value extends ClaimableClaimResult.ClaimMetaData {
    private final Long achievementId;
    private final Integer achievementIndex;
    private final String claimTypeString;
    private final Map<String, Integer> coinProducts;
    private final String packageIdentifier;
    private final String productId;

    Value(
        Long achievementId,
        Integer achievementIndex,
        String claimTypeString,
        Map<String, Integer> coinProducts,
        String packageIdentifier,
        String productId) {
      this.achievementId = achievementId;
      this.achievementIndex = achievementIndex;
      if (claimTypeString == null) {
        throw new NullPointerException("Null claimTypeString");
      }
      this.claimTypeString = claimTypeString;
      this.coinProducts = coinProducts;
      if (packageIdentifier == null) {
        throw new NullPointerException("Null packageIdentifier");
      }
      this.packageIdentifier = packageIdentifier;
      if (productId == null) {
        throw new NullPointerException("Null productId");
      }
      this.productId = productId;
    }

    @Override
    public Long achievementId() {
      return achievementId;
    }

    @Override
    public Integer achievementIndex() {
      return achievementIndex;
    }

    @Override
    public String claimTypeString() {
      return claimTypeString;
    }

    @Override
    public Map<String, Integer> coinProducts() {
      return coinProducts;
    }

    @Override
    public String packageIdentifier() {
      return packageIdentifier;
    }

    @Override
    public String productId() {
      return productId;
    }

    @Override
    public String toString() {
      // Optional fields that are null print as the word null.
      return "ClaimableClaimResult.ClaimMetaData{"
          + "achievementId=" + achievementId + ", "
          + "achievementIndex=" + achievementIndex + ", "
          + "claimTypeString=" + claimTypeString + ", "
          + "coinProducts=" + coinProducts + ", "
          + "packageIdentifier=" + packageIdentifier + ", "
          + "productId=" + productId
          + "}";
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof ClaimableClaimResult.ClaimMetaData) {
        ClaimableClaimResult.ClaimMetaData that = (ClaimableClaimResult.ClaimMetaData) o;
        // Optional fields are compared null-safely, while the required ones call equals directly
        // because the constructor guarantees they are non-null.
        return (this.achievementId == null ? that.achievementId() == null : this.achievementId.equals(that.achievementId()))
            && (this.achievementIndex == null ? that.achievementIndex() == null : this.achievementIndex.equals(that.achievementIndex()))
            && this.claimTypeString.equals(that.claimTypeString())
            && (this.coinProducts == null ? that.coinProducts() == null : this.coinProducts.equals(that.coinProducts()))
            && this.packageIdentifier.equals(that.packageIdentifier())
            && this.productId.equals(that.productId());
      }
      return false;
    }

    @Override
    public int hashCode() {
      // A null optional field contributes 0, the same as an achievementId of 0L, which is allowed
      // because equals still tells the two apart.
      int h = 1;
      h *= 1000003;
      h ^= (achievementId == null) ? 0 : this.achievementId.hashCode();
      h *= 1000003;
      h ^= (achievementIndex == null) ? 0 : this.achievementIndex.hashCode();
      h *= 1000003;
      h ^= this.claimTypeString.hashCode();
      h *= 1000003;
      h ^= (coinProducts == null) ? 0 : this.coinProducts.hashCode();
      h *= 1000003;
      h ^= this.packageIdentifier.hashCode();
      h *= 1000003;
      h ^= this.productId.hashCode();
      return h;
    }
  }
}
