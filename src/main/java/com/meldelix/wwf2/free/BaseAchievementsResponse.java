/*
 * Wraps the full list of achievements returned in one response as a value. Equality and hash cover
 * the whole list and therefore every AchievementResponse inside it.
 */
package com.meldelix.wwf2.free;

import com.meldelix.words2.achievements.data.responses.AchievementResponse;
import com.meldelix.words2.achievements.data.responses.AchievementsResponse;
import java.util.List;

/**
 * Holds the values of a {@link AchievementsResponse} and gives it value semantics; the AutoValue_ class in
 * com.meldelix.words2.achievements.data.responses only adds its constructor.
 */
public abstract class BaseAchievementsResponse extends AchievementsResponse {
  private final List<AchievementResponse> achievements;

  protected BaseAchievementsResponse(
      List<AchievementResponse> achievements) {
    // An empty list is accepted; only null is refused.
    if (achievements == null) {
      throw new NullPointerException("Null achievements");
    }
    this.achievements = achievements;
  }

  @Override
  public List<AchievementResponse> achievements() {
    return achievements;
  }

  @Override
  public String toString() {
    return "AchievementsResponse{"
        + "achievements=" + achievements
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof AchievementsResponse) {
      AchievementsResponse that = (AchievementsResponse) o;
      // Comparison is order sensitive, so the same achievements in another order make unequal
      // responses.
      return this.achievements.equals(that.achievements());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    // The hash is 1000003 XOR the list hash, which List computes from every element's hash.
    h *= 1000003;
    h ^= this.achievements.hashCode();
    return h;
  }
}
