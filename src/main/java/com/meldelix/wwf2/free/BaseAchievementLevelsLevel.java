/*
 * Holds one level entry: its level number, the xp to the next level and a required Grant. The
 * Grant is itself a value type, so the equality and hashing of a Level reach into the grant's
 * packageName.
 */
package com.meldelix.wwf2.free;

import com.meldelix.words2.achievements.data.responses.AchievementLevels;
import com.meldelix.words2.achievements.data.responses.AchievementLevels.Grant;

/**
 * Holds the values of a {@link AchievementLevels.Level} and gives it value semantics; the AutoValue_ class in
 * com.meldelix.words2.achievements.data.responses only adds its constructor.
 */
public abstract class BaseAchievementLevelsLevel extends AchievementLevels.Level {
  private final int level;
  private final int xpToNextLevel;
  private final Grant levelGrant;

  protected BaseAchievementLevelsLevel(
      int level,
      int xpToNextLevel,
      Grant levelGrant) {
    // Both ints are stored unchecked, and zero or negative values are kept as given.
    this.level = level;
    this.xpToNextLevel = xpToNextLevel;
    // levelGrant must be present, though the grant it refers to may carry a null packageName.
    if (levelGrant == null) {
      throw new NullPointerException("Null levelGrant");
    }
    this.levelGrant = levelGrant;
  }

  @Override
  public int level() {
    return level;
  }

  @Override
  public int xpToNextLevel() {
    return xpToNextLevel;
  }

  @Override
  public Grant levelGrant() {
    return levelGrant;
  }

  @Override
  public String toString() {
    return "Level{"
        + "level=" + level + ", "
        + "xpToNextLevel=" + xpToNextLevel + ", "
        + "levelGrant=" + levelGrant
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof AchievementLevels.Level) {
      AchievementLevels.Level that = (AchievementLevels.Level) o;
      return this.level == that.level()
          && this.xpToNextLevel == that.xpToNextLevel()
          && this.levelGrant.equals(that.levelGrant());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Fields are mixed as level, then xpToNextLevel, then the grant's own hash. For example, level
    // 1 gives 1000003 ^ 1 = 1000002 after the first step.
    int h = 1;
    h *= 1000003;
    h ^= this.level;
    h *= 1000003;
    h ^= this.xpToNextLevel;
    h *= 1000003;
    h ^= this.levelGrant.hashCode();
    return h;
  }
}
