/*
 * Collects the parts of a ClaimableClaimResult through chained setters and builds the result with
 * the AutoValue_ClaimableClaimResult constructor. Only claimableId is required: its setter rejects
 * null and build() fails when it was never set. grantedProducts, levelUp and metaData may stay
 * null.
 */
package com.meldelix.wwf2.free;

import com.meldelix.words2.claimable.data.ClaimableClaimResult;
import com.meldelix.words2.claimable.data.ClaimableClaimResult.Builder;
import com.meldelix.words2.claimable.data.ClaimableClaimResult.ClaimMetaData;
import com.meldelix.words2.claimable.data.ClaimableClaimResult.LevelUp;
import java.util.Map;

/**
 * Builder that {@link ClaimableClaimResult#builder()} hands out.
 */
public final class ClaimableClaimResultBuilder extends ClaimableClaimResult.Builder {
  private String claimableId;
  private Map<String, Integer> grantedProducts;
  private ClaimableClaimResult.LevelUp levelUp;
  private ClaimableClaimResult.ClaimMetaData metaData;

  public ClaimableClaimResultBuilder() {
  }

  @Override
  public ClaimableClaimResult.Builder claimableId(String claimableId) {
    // Checking here as well as in build() reports a null at the call that passed it.
    if (claimableId == null) {
      throw new NullPointerException("Null claimableId");
    }
    this.claimableId = claimableId;
    return this;
  }

  @Override
  public ClaimableClaimResult.Builder grantedProducts(Map<String, Integer> grantedProducts) {
    this.grantedProducts = grantedProducts;
    return this;
  }

  @Override
  public ClaimableClaimResult.Builder levelUp(ClaimableClaimResult.LevelUp levelUp) {
    this.levelUp = levelUp;
    return this;
  }

  @Override
  public ClaimableClaimResult.Builder metaData(ClaimableClaimResult.ClaimMetaData metaData) {
    this.metaData = metaData;
    return this;
  }

  @Override
  public ClaimableClaimResult build() {
    // When claimableId is unset, the message reads "Missing required properties: claimableId".
    String missing = "";
    if (this.claimableId == null) {
      missing += " claimableId";
    }
    if (!missing.isEmpty()) {
      throw new IllegalStateException("Missing required properties:" + missing);
    }
    // The arguments follow the constructor's order, which differs from the field order here; the
    // four types are distinct, so mixing them up would not compile.
    return new com.meldelix.words2.claimable.data.AutoValue_ClaimableClaimResult(
          this.claimableId,
          this.metaData,
          this.levelUp,
          this.grantedProducts);
  }
}
