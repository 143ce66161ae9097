/*
 * Describes the outcome of claiming a claimable: its required id, plus optional metadata, level-up
 * details and a map of granted product counts. Only claimableId is checked for null; the other
 * three may be absent, and equals, hashCode and toString each handle a null in them explicitly.
 */
package com.meldelix.wwf2.free;

import com.meldelix.words2.claimable.data.ClaimableClaimResult;
import com.meldelix.words2.claimable.data.ClaimableClaimResult.ClaimMetaData;
import com.meldelix.words2.claimable.data.ClaimableClaimResult.LevelUp;
import java.util.Map;

/**
 * Holds the values of a {@link ClaimableClaimResult} and gives it value semantics; the AutoValue_ class in
 * com.meldelix.words2.claimable.data only adds its constructor.
 */
public abstract class BaseClaimableClaimResult extends ClaimableClaimResult {
  private final String claimableId;
  private final ClaimableClaimResult.ClaimMetaData metaData;
  private final ClaimableClaimResult.LevelUp levelUp;
  private final Map<String, Integer> grantedProducts;

  protected BaseClaimableClaimResult(
      String claimableId,
      ClaimableClaimResult.ClaimMetaData metaData,
      ClaimableClaimResult.LevelUp levelUp,
      Map<String, Integer> grantedProducts) {
    if (claimableId == null) {
      throw new NullPointerException("Null claimableId");
    }
    this.claimableId = claimableId;
    // metaData, levelUp and grantedProducts are assigned unchecked, so callers must test those
    // accessors for null before use; the map is stored without a copy.
    this.metaData = metaData;
    this.levelUp = levelUp;
    this.grantedProducts = grantedProducts;
  }

  @Override
  public String claimableId() {
    return claimableId;
  }

  @Override
  public ClaimableClaimResult.ClaimMetaData metaData() {
    return metaData;
  }

  @Override
  public ClaimableClaimResult.LevelUp levelUp() {
    return levelUp;
  }

  @Override
  public Map<String, Integer> grantedProducts() {
    return grantedProducts;
  }

  @Override
  public String toString() {
    return "ClaimableClaimResult{"
        + "claimableId=" + claimableId + ", "
        + "metaData=" + metaData + ", "
        + "levelUp=" + levelUp + ", "
        + "grantedProducts=" + grantedProducts
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ClaimableClaimResult) {
      ClaimableClaimResult that = (ClaimableClaimResult) o;
      // Each optional field matches when both sides are null or when equals holds, so a result
      // with no levelUp never equals one that has it.
      return this.claimableId.equals(that.claimableId())
          && (this.metaData == null ? that.metaData() == null : this.metaData.equals(that.metaData()))
          && (this.levelUp == null ? that.levelUp() == null : this.levelUp.equals(that.levelUp()))
          && (this.grantedProducts == null ? that.grantedProducts() == null : this.grantedProducts.equals(that.grantedProducts()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.claimableId.hashCode();
    h *= 1000003;
    // A null optional field contributes 0, so at that step the running hash is only multiplied by
    // 1000003 and nothing is XOR-ed in.
    h ^= (metaData == null) ? 0 : this.metaData.hashCode();
    h *= 1000003;
    h ^= (levelUp == null) ? 0 : this.levelUp.hashCode();
    h *= 1000003;
    h ^= (grantedProducts == null) ? 0 : this.grantedProducts.hashCode();
    return h;
  }
}
