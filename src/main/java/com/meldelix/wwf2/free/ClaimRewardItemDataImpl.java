/*
 * Immutable pair of an int icon resource value and a caption for one reward item, built through
 * the nested Builder. build() requires both values, and the builder keeps the int as an Integer so
 * that an unset icon shows as null. equals and hashCode use both values and accept any
 * ClaimRewardItemData with equal accessor results.
 */
package com.meldelix.wwf2.free;

import com.meldelix.words2.referrals.ui.ClaimRewardItemData;

/**
 * Value class of {@link ClaimRewardItemData}.
 */
public final class ClaimRewardItemDataImpl extends ClaimRewardItemData {
  private final int rewardItemIconResource;
  private final String rewardItemCaption;

  /**
   * Package-private and unchecked, so the non-null caption that equals and hashCode rely on comes
   * from the Builder's checks.
   */
  ClaimRewardItemDataImpl(
      int rewardItemIconResource,
      String rewardItemCaption) {
    this.rewardItemIconResource = rewardItemIconResource;
    this.rewardItemCaption = rewardItemCaption;
  }

  @Override
  public int rewardItemIconResource() {
    return rewardItemIconResource;
  }

  @Override
  public String rewardItemCaption() {
    return rewardItemCaption;
  }

  @Override
  public String toString() {
    return "ClaimRewardItemData{"
        + "rewardItemIconResource=" + rewardItemIconResource + ", "
        + "rewardItemCaption=" + rewardItemCaption
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ClaimRewardItemData) {
      ClaimRewardItemData that = (ClaimRewardItemData) o;
      return this.rewardItemIconResource == that.rewardItemIconResource()
          && this.rewardItemCaption.equals(that.rewardItemCaption());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // The int is mixed in directly as its own hash, the same value Integer.hashCode would give.
    h ^= rewardItemIconResource;
    h *= 1000003;
    h ^= rewardItemCaption.hashCode();
    return h;
  }

  public static final class Builder extends ClaimRewardItemData.Builder {
    private Integer rewardItemIconResource;
    private String rewardItemCaption;

    public Builder() {
    }

    @Override
    public ClaimRewardItemData.Builder rewardItemIconResource(int rewardItemIconResource) {
      // Autoboxing to Integer marks the icon as set, even when the value passed is 0.
      this.rewardItemIconResource = rewardItemIconResource;
      return this;
    }

    @Override
    public ClaimRewardItemData.Builder rewardItemCaption(String rewardItemCaption) {
      if (rewardItemCaption == null) {
        throw new NullPointerException("Null rewardItemCaption");
      }
      this.rewardItemCaption = rewardItemCaption;
      return this;
    }

    @Override
    public ClaimRewardItemData build() {
      // With only the caption set, the message reads "Missing required properties:
      // rewardItemIconResource".
      String missing = "";
      if (this.rewardItemIconResource == null) {
        missing += " rewardItemIconResource";
      }
      if (this.rewardItemCaption == null) {
        missing += " rewardItemCaption";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // The Integer unboxes into the int parameter; the check above rules out a null that would
      // throw.
      return new ClaimRewardItemDataImpl(
          this.rewardItemIconResource,
          this.rewardItemCaption);
    }
  }
}
