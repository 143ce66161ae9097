/*
 * Holds four long values from a user level update: level, xp, xpForCurrentLevel and xpToNextLevel.
 * All four are primitives, so there are no null checks, and any values, including negatives, are
 * accepted without validation. equals requires all four to match exactly. hashCode folds each long
 * into an int before mixing it in.
 */
package com.meldelix.wwf2.free;

import com.meldelix.words2.claimable.data.ExtendedClaimResult;
import com.meldelix.words2.claimable.data.ExtendedClaimResult.UserLevelUpdate;

/**
 * Holds the values of a {@link ExtendedClaimResult.UserLevelUpdate} and gives it value semantics; the AutoValue_ class in
 * com.meldelix.words2.claimable.data only adds its constructor.
 */
public abstract class BaseUserLevelUpdate extends ExtendedClaimResult.UserLevelUpdate {
  private final long level;
  private final long xp;
  private final long xpForCurrentLevel;
  private final long xpToNextLevel;

  protected BaseUserLevelUpdate(
      long level,
      long xp,
      long xpForCurrentLevel,
      long xpToNextLevel) {
    // No relation between the values is checked; xp may be below xpForCurrentLevel or above
    // xpToNextLevel and is still stored.
    this.level = level;
    this.xp = xp;
    this.xpForCurrentLevel = xpForCurrentLevel;
    this.xpToNextLevel = xpToNextLevel;
  }

  @Override
  public long level() {
    return level;
  }

  @Override
  public long xp() {
    return xp;
  }

  @Override
  public long xpForCurrentLevel() {
    return xpForCurrentLevel;
  }

  @Override
  public long xpToNextLevel() {
    return xpToNextLevel;
  }

  @Override
  public String toString() {
    return "ExtendedClaimResult.UserLevelUpdate{"
        + "level=" + level + ", "
        + "xp=" + xp + ", "
        + "xpForCurrentLevel=" + xpForCurrentLevel + ", "
        + "xpToNextLevel=" + xpToNextLevel
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any UserLevelUpdate with the same four values is equal, whatever its class.
    if (o instanceof ExtendedClaimResult.UserLevelUpdate) {
      ExtendedClaimResult.UserLevelUpdate that = (ExtendedClaimResult.UserLevelUpdate) o;
      return this.level == that.level()
          && this.xp == that.xp()
          && this.xpForCurrentLevel == that.xpForCurrentLevel()
          && this.xpToNextLevel == that.xpToNextLevel();
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // Each long is folded into an int as Long.hashCode does, then XORed in. Level 1 folds to 1, so
    // after this step h is 1000003 XOR 1, which is 1000002.
    h ^= (int) ((this.level >>> 32) ^ this.level);
    h *= 1000003;
    h ^= (int) ((this.xp >>> 32) ^ this.xp);
    h *= 1000003;
    h ^= (int) ((this.xpForCurrentLevel >>> 32) ^ this.xpForCurrentLevel);
    h *= 1000003;
    h ^= (int) ((this.xpToNextLevel >>> 32) ^ this.xpToNextLevel);
    return h;
  }
}
