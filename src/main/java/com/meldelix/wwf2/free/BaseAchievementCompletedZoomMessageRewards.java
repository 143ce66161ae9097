/*
 * Holds the rewards part of a completed-achievement message: two required lists and an int score.
 * Values are checked once in the constructor, after which equals and hashCode rely on both lists
 * being non-null.
 */
package com.meldelix.wwf2.free;

import com.meldelix.words2.achievements.data.responses.AchievementCompletedZoomMessage;
import java.util.List;

/**
 * Holds the values of a {@link AchievementCompletedZoomMessage.Rewards} and gives it value semantics; the AutoValue_ class in
 * com.meldelix.words2.achievements.data.responses only adds its constructor.
 */
public abstract class BaseAchievementCompletedZoomMessageRewards extends AchievementCompletedZoomMessage.Rewards {
  private final List<Long> claimableIds;
  private final List<AchievementCompletedZoomMessage.Rewards.CoinProducts> coinProducts;
  private final int score;

  protected BaseAchievementCompletedZoomMessageRewards(
      List<Long> claimableIds,
      List<AchievementCompletedZoomMessage.Rewards.CoinProducts> coinProducts,
      int score) {
    // Both lists are mandatory; an empty list passes and only null is rejected.
    if (claimableIds == null) {
      throw new NullPointerException("Null claimableIds");
    }
    this.claimableIds = claimableIds;
    if (coinProducts == null) {
      throw new NullPointerException("Null coinProducts");
    }
    this.coinProducts = coinProducts;
    // score is a primitive, and any int, including 0, is accepted.
    this.score = score;
  }

  @Override
  public List<Long> claimableIds() {
    return claimableIds;
  }

  @Override
  public List<AchievementCompletedZoomMessage.Rewards.CoinProducts> coinProducts() {
    return coinProducts;
  }

  @Override
  public int score() {
    return score;
  }

  @Override
  public String toString() {
    return "Rewards{"
        + "claimableIds=" + claimableIds + ", "
        + "coinProducts=" + coinProducts + ", "
        + "score=" + score
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof AchievementCompletedZoomMessage.Rewards) {
      AchievementCompletedZoomMessage.Rewards that = (AchievementCompletedZoomMessage.Rewards) o;
      // Lists compare element by element in order, so coinProducts equality depends on the equals
      // of each CoinProducts entry.
      return this.claimableIds.equals(that.claimableIds())
          && this.coinProducts.equals(that.coinProducts())
          && this.score == that.score();
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Mixes claimableIds, coinProducts and score in that order. Reordering these steps would
    // change every hash value, though not which objects are equal.
    int h = 1;
    h *= 1000003;
    h ^= this.claimableIds.hashCode();
    h *= 1000003;
    h ^= this.coinProducts.hashCode();
    h *= 1000003;
    h ^= this.score;
    return h;
  }
}
