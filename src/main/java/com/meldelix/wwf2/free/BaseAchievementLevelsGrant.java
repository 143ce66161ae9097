/*
 * Wraps one optional packageName string as a value, with null accepted and handled as its own case
 * in every method.
 */
package com.meldelix.wwf2.free;

import androidx.annotation.Nullable;
import com.meldelix.words2.achievements.data.responses.AchievementLevels;

/**
 * Holds the values of a {@link AchievementLevels.Grant} and gives it value semantics; the AutoValue_ class in
 * com.meldelix.words2.achievements.data.responses only adds its constructor.
 */
public abstract class BaseAchievementLevelsGrant extends AchievementLevels.Grant {
  private final String packageName;

  protected BaseAchievementLevelsGrant(
      @Nullable String packageName) {
    // Stored without a null check, so toString prints packageName=null for a missing name.
    this.packageName = packageName;
  }

  @Override
  @Nullable
  public String packageName() {
    return packageName;
  }

  @Override
  public String toString() {
    return "Grant{"
        + "packageName=" + packageName
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof AchievementLevels.Grant) {
      AchievementLevels.Grant that = (AchievementLevels.Grant) o;
      // Null equals only null, and a non-null name is compared with String.equals.
      return (this.packageName == null ? that.packageName() == null : this.packageName.equals(that.packageName()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // Null hashes as 0, which gives a hash of 1000003 for a grant with no name.
    h ^= (packageName == null) ? 0 : this.packageName.hashCode();
    return h;
  }
}
