/*
 * Wraps an optional list of claimable ids as a value. Unlike most of its siblings it accepts null,
 * and every method treats null as a valid state.
 */
package com.meldelix.wwf2.free;

import androidx.annotation.Nullable;
import com.meldelix.words2.achievements.data.responses.AchievementBackfillZoomMessage;
import java.util.List;

/**
 * Holds the values of a {@link AchievementBackfillZoomMessage} and gives it value semantics; the AutoValue_ class in
 * com.meldelix.words2.achievements.data.responses only adds its constructor.
 */
public abstract class BaseAchievementBackfillZoomMessage extends AchievementBackfillZoomMessage {
  private final List<Long> claimableIds;

  protected BaseAchievementBackfillZoomMessage(
      @Nullable List<Long> claimableIds) {
    // There is no null check, so a missing list is stored as null and claimableIds returns it
    // unchanged.
    this.claimableIds = claimableIds;
  }

  @Nullable
  @Override
  public List<Long> claimableIds() {
    return claimableIds;
  }

  @Override
  public String toString() {
    return "AchievementBackfillZoomMessage{"
        + "claimableIds=" + claimableIds
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof AchievementBackfillZoomMessage) {
      AchievementBackfillZoomMessage that = (AchievementBackfillZoomMessage) o;
      // Two nulls are equal, and null never equals a list, not even an empty one.
      return (this.claimableIds == null ? that.claimableIds() == null : this.claimableIds.equals(that.claimableIds()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // A null list hashes as 0, so h becomes 1000003 ^ 0 = 1000003.
    h ^= (claimableIds == null) ? 0 : this.claimableIds.hashCode();
    return h;
  }
}
