/*
 * Wraps a required list of Level entries as a value and offers a Builder as a second way to create
 * one. The builder gathers the list through its setter, and build() checks that it was set before
 * passing it to the AutoValue_AchievementLevels constructor.
 */
package com.meldelix.wwf2.free;

import com.meldelix.words2.achievements.data.responses.AchievementLevels;
import java.util.List;

/**
 * Holds the values of a {@link AchievementLevels} and gives it value semantics; the AutoValue_ class in
 * com.meldelix.words2.achievements.data.responses only adds its constructor.
 */
public abstract class BaseAchievementLevels extends AchievementLevels {
  private final List<Level> achievementLevels;

  protected BaseAchievementLevels(
      List<Level> achievementLevels) {
    if (achievementLevels == null) {
      throw new NullPointerException("Null achievementLevels");
    }
    this.achievementLevels = achievementLevels;
  }

  @Override
  public List<Level> achievementLevels() {
    return achievementLevels;
  }

  @Override
  public String toString() {
    return "AchievementLevels{"
        + "achievementLevels=" + achievementLevels
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof AchievementLevels) {
      AchievementLevels that = (AchievementLevels) o;
      return this.achievementLevels.equals(that.achievementLevels());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.achievementLevels.hashCode();
    return h;
  }

  /**
   * Builds the AutoValue_ class of AchievementLevels; primitives are held boxed so that build() can tell
   * an unset property from one set to 0 or false.
   */
  public static final class Builder extends AchievementLevels.Builder {
    /**
     * Starts null and stays null until the setter is called, and build() uses that null to detect
     * the missing property.
     */
    private List<Level> achievementLevels;

    public Builder() {
    }

    @Override
    public AchievementLevels.Builder achievementLevels(List<Level> achievementLevels) {
      // Null is refused here at once, so a null seen in build() can only mean the setter was never
      // called.
      if (achievementLevels == null) {
        throw new NullPointerException("Null achievementLevels");
      }
      this.achievementLevels = achievementLevels;
      return this;
    }

    @Override
    public AchievementLevels build() {
      // Names of unset properties are appended, each with a leading space. Calling build() on a
      // fresh Builder throws with the message "Missing required properties: achievementLevels".
      String missing = "";
      if (this.achievementLevels == null) {
        missing += " achievementLevels";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new com.meldelix.words2.achievements.data.responses.AutoValue_AchievementLevels(
          this.achievementLevels);
    }
  }
}
