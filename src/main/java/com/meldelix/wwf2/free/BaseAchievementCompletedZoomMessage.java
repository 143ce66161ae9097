/*
 * Holds one completed-achievement message: four int counters, a required completedDate string and
 * a required Rewards object. The constructor validates the two references, and the accessors
 * return the fields unchanged. equals, hashCode and toString all walk the six fields in the same
 * declared order.
 */
package com.meldelix.wwf2.free;

import com.meldelix.words2.achievements.data.responses.AchievementCompletedZoomMessage;

/**
 * Holds the values of a {@link AchievementCompletedZoomMessage} and gives it value semantics; the AutoValue_ class in
 * com.meldelix.words2.achievements.data.responses only adds its constructor.
 */
public abstract class BaseAchievementCompletedZoomMessage extends AchievementCompletedZoomMessage {
  private final int index;
  private final int targetScore;
  private final int score;
  private final int achievementId;
  private final String completedDate;
  private final AchievementCompletedZoomMessage.Rewards rewards;

  protected BaseAchievementCompletedZoomMessage(
      int index,
      int targetScore,
      int score,
      int achievementId,
      String completedDate,
      AchievementCompletedZoomMessage.Rewards rewards) {
    // The int fields need no checks because primitives can't be null, and any value, including a
    // negative one, is stored as is.
    this.index = index;
    this.targetScore = targetScore;
    this.score = score;
    this.achievementId = achievementId;
    // Null checks run in field order, so if both references are null the exception names
    // completedDate.
    if (completedDate == null) {
      throw new NullPointerException("Null completedDate");
    }
    this.completedDate = completedDate;
    if (rewards == null) {
      throw new NullPointerException("Null rewards");
    }
    this.rewards = rewards;
  }

  @Override
  public int index() {
    return index;
  }

  @Override
  public int targetScore() {
    return targetScore;
  }

  @Override
  public int score() {
    return score;
  }

  @Override
  public int achievementId() {
    return achievementId;
  }

  @Override
  public String completedDate() {
    return completedDate;
  }

  @Override
  public AchievementCompletedZoomMessage.Rewards rewards() {
    return rewards;
  }

  @Override
  public String toString() {
    return "AchievementCompletedZoomMessage{"
        + "index=" + index + ", "
        + "targetScore=" + targetScore + ", "
        + "score=" + score + ", "
        + "achievementId=" + achievementId + ", "
        + "completedDate=" + completedDate + ", "
        + "rewards=" + rewards
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof AchievementCompletedZoomMessage) {
      AchievementCompletedZoomMessage that = (AchievementCompletedZoomMessage) o;
      // Primitives compare with == and references with equals. The rewards comparison delegates to
      // Rewards.equals, so the nested reward lists take part too.
      return this.index == that.index()
          && this.targetScore == that.targetScore()
          && this.score == that.score()
          && this.achievementId == that.achievementId()
          && this.completedDate.equals(that.completedDate())
          && this.rewards.equals(that.rewards());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each step multiplies by 1000003 and then XORs in one field, in declaration order, and int
    // overflow wraps silently. For example, with index 2 the first two steps give 1000003 ^ 2 =
    // 1000001, which is multiplied again before targetScore is mixed in.
    int h = 1;
    h *= 1000003;
    h ^= this.index;
    h *= 1000003;
    h ^= this.targetScore;
    h *= 1000003;
    h ^= this.score;
    h *= 1000003;
    h ^= this.achievementId;
    h *= 1000003;
    h ^= this.completedDate.hashCode();
    h *= 1000003;
    h ^= this.rewards.hashCode();
    return h;
  }
}
