/*
 * Builds immutable level-up results of a claim: two strings, claimType and packageIdentifier, and
 * two long values. The setters reject null strings at once and return the builder. build fails if
 * any of the four was never set, and otherwise creates the private Value, whose equality and hash
 * cover all four and accept any ClaimableClaimResult.LevelUp.
 */
package com.meldelix.wwf2.free;

import com.meldelix.words2.claimable.data.ClaimableClaimResult;
import com.meldelix.words2.claimable.data.ClaimableClaimResult.LevelUp;
import com.meldelix.words2.claimable.data.ClaimableClaimResult.LevelUp.Builder;

/**
 * Builder that {@link ClaimableClaimResult.LevelUp#builder()} hands out.
 */
public final class LevelUpBuilder extends ClaimableClaimResult.LevelUp.Builder {
  private String claimType;
  /**
   * Boxed Long so that null means "not yet set"; levelNumber(0) still counts as set.
   */
  private Long levelNumber;
  private Long levelUpId;
  private String packageIdentifier;

  public LevelUpBuilder() {
  }

  @Override
  public ClaimableClaimResult.LevelUp.Builder claimType(String claimType) {
    if (claimType == null) {
      throw new NullPointerException("Null claimType");
    }
    this.claimType = claimType;
    return this;
  }

  @Override
  public ClaimableClaimResult.LevelUp.Builder levelNumber(long levelNumber) {
    this.levelNumber = levelNumber;
    return this;
  }

  @Override
  public ClaimableClaimResult.LevelUp.Builder levelUpId(long levelUpId) {
    this.levelUpId = levelUpId;
    return this;
  }

  @Override
  public ClaimableClaimResult.LevelUp.Builder packageIdentifier(String packageIdentifier) {
    if (packageIdentifier == null) {
      throw new NullPointerException("Null packageIdentifier");
    }
    this.packageIdentifier = packageIdentifier;
    return this;
  }

  @Override
  public ClaimableClaimResult.LevelUp build() {
    // Gathers all unset names in declaration order before throwing. For example, after only
    // claimType(...) and levelUpId(...), the message is "Missing required properties: levelNumber
    // packageIdentifier".
    String missing = "";
    if (this.claimType == null) {
      missing += " claimType";
    }
    if (this.levelNumber == null) {
      missing += " levelNumber";
    }
    if (this.levelUpId == null) {
      missing += " levelUpId";
    }
    if (this.packageIdentifier == null) {
      missing += " packageIdentifier";
    }
    if (!missing.isEmpty()) {
      throw new IllegalStateException("Missing required properties:" + missing);
    }
    // The two Long fields are unboxed into Value's long parameters, which is reached only after
    // the checks above passed, so a null is never unboxed.
    return new Value(
          this.claimType,
          this.levelNumber,
          this.levelUpId,
          this.packageIdentifier);
  }

  private static final class Value extends ClaimableClaimResult.LevelUp {
    private final String claimType;
    private final long levelNumber;
    private final long levelUpId;
    private final String packageIdentifier;

    Value(
        String claimType,
        long levelNumber,
        long levelUpId,
        String packageIdentifier) {
      // The null checks are repeated so that no Value ever holds a null string, independent of the
      // builder.
      if (claimType == null) {
        throw new NullPointerException("Null claimType");
      }
      this.claimType = claimType;
      this.levelNumber = levelNumber;
      this.levelUpId = levelUpId;
      if (packageIdentifier == null) {
        throw new NullPointerException("Null packageIdentifier");
      }
      this.packageIdentifier = packageIdentifier;
    }

    @Override
    public String claimType() {
      return claimType;
    }

    @Override
    public long levelNumber() {
      return levelNumber;
    }

    @Override
    public long levelUpId() {
      return levelUpId;
    }

    @Override
    public String packageIdentifier() {
      return packageIdentifier;
    }

    @Override
    public String toString() {
      return "ClaimableClaimResult.LevelUp{"
          + "claimType=" + claimType + ", "
          + "levelNumber=" + levelNumber + ", "
          + "levelUpId=" + levelUpId + ", "
          + "packageIdentifier=" + packageIdentifier
          + "}";
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof ClaimableClaimResult.LevelUp) {
        ClaimableClaimResult.LevelUp that = (ClaimableClaimResult.LevelUp) o;
        // The two longs compare as exact values and the strings with equals, so any LevelUp
        // implementation with the same accessor results is equal.
        return this.claimType.equals(that.claimType())
            && this.levelNumber == that.levelNumber()
            && this.levelUpId == that.levelUpId()
            && this.packageIdentifier.equals(that.packageIdentifier());
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Multiplying by 1000003 before each XOR makes field order matter, so swapping the
      // levelNumber and levelUpId values generally changes the hash.
      int h = 1;
      h *= 1000003;
      h ^= this.claimType.hashCode();
      h *= 1000003;
      // Folds each long to an int by XOR-ing its high and low 32 bits. For example, levelNumber 3
      // contributes 3, since its high half is 0.
      h ^= (int) ((this.levelNumber >>> 32) ^ this.levelNumber);
      h *= 1000003;
      h ^= (int) ((this.levelUpId >>> 32) ^ this.levelUpId);
      h *= 1000003;
      h ^= this.packageIdentifier.hashCode();
      return h;
    }
  }
}
