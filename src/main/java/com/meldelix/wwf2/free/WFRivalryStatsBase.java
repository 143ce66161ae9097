/*
 * Stores the ten rivalry fields as finals, rejects a null name at construction and returns each
 * field through its accessor. toBuilder() copies every value into a WFRivalryStatsBuilderImpl, so
 * a caller can change one property and build a new instance while this one stays untouched. equals
 * accepts any WFRivalryStats and compares through its accessors. Doubles are compared by bit
 * pattern, so NaN equals NaN and 0.0 differs from -0.0; hashCode hashes the same bits, so the two
 * stay consistent.
 */
package com.meldelix.wwf2.free;

import com.meldelix.words2.stats.data.WFRivalryStats;
import com.meldelix.words2.stats.data.WFRivalryStats$Builder;

/**
 * Holds the values of a {@link WFRivalryStats} and gives it value semantics; the AutoValue_ class in
 * com.meldelix.words2.stats.data only adds its constructor.
 */
public abstract class WFRivalryStatsBase extends WFRivalryStats {
  private final long userId;
  private final int ties;
  private final int wins;
  private final int losses;
  private final double avgOpponentScore;
  private final double avgUserScore;
  private final String name;
  private final long streak;
  private final long streakDeadline;
  private final long streakLastPlayerId;

  protected WFRivalryStatsBase(
      long userId,
      int ties,
      int wins,
      int losses,
      double avgOpponentScore,
      double avgUserScore,
      String name,
      long streak,
      long streakDeadline,
      long streakLastPlayerId) {
    this.userId = userId;
    this.ties = ties;
    this.wins = wins;
    this.losses = losses;
    this.avgOpponentScore = avgOpponentScore;
    this.avgUserScore = avgUserScore;
    // name is the only reference field, and equals and hashCode call methods on it without a null
    // test, so this check is what keeps them from throwing.
    if (name == null) {
      throw new NullPointerException("Null name");
    }
    this.name = name;
    this.streak = streak;
    this.streakDeadline = streakDeadline;
    this.streakLastPlayerId = streakLastPlayerId;
  }

  @Override
  public long userId() {
    return userId;
  }

  @Override
  public int ties() {
    return ties;
  }

  @Override
  public int wins() {
    return wins;
  }

  @Override
  public int losses() {
    return losses;
  }

  @Override
  public double avgOpponentScore() {
    return avgOpponentScore;
  }

  @Override
  public double avgUserScore() {
    return avgUserScore;
  }

  @Override
  public String name() {
    return name;
  }

  @Override
  public long streak() {
    return streak;
  }

  @Override
  public long streakDeadline() {
    return streakDeadline;
  }

  @Override
  public long streakLastPlayerId() {
    return streakLastPlayerId;
  }

  /**
   * The copy constructor fills all ten builder fields, so build() on the result succeeds even if
   * no setter is called.
   */
  @Override
  public WFRivalryStats$Builder toBuilder() {
    return new WFRivalryStatsBuilderImpl(this);
  }

  @Override
  public String toString() {
    return "WFRivalryStats{"
        + "userId=" + userId + ", "
        + "ties=" + ties + ", "
        + "wins=" + wins + ", "
        + "losses=" + losses + ", "
        + "avgOpponentScore=" + avgOpponentScore + ", "
        + "avgUserScore=" + avgUserScore + ", "
        + "name=" + name + ", "
        + "streak=" + streak + ", "
        + "streakDeadline=" + streakDeadline + ", "
        + "streakLastPlayerId=" + streakLastPlayerId
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof WFRivalryStats) {
      WFRivalryStats that = (WFRivalryStats) o;
      // A null argument fails instanceof and returns false. The doubleToLongBits comparisons make
      // two NaN averages equal, which plain == would not.
      return this.userId == that.userId()
          && this.ties == that.ties()
          && this.wins == that.wins()
          && this.losses == that.losses()
          && Double.doubleToLongBits(this.avgOpponentScore) == Double.doubleToLongBits(that.avgOpponentScore())
          && Double.doubleToLongBits(this.avgUserScore) == Double.doubleToLongBits(that.avgUserScore())
          && this.name.equals(that.name())
          && this.streak == that.streak()
          && this.streakDeadline == that.streakDeadline()
          && this.streakLastPlayerId == that.streakLastPlayerId();
    }
    return false;
  }

  @Override
  public int hashCode() {
    // For each field, h is multiplied by 1000003 and then XORed with that field's value. ints are
    // XORed directly. longs, and doubles after doubleToLongBits, are first folded by XORing their
    // high and low 32 bits; for example, 1.0 has bits 0x3FF0000000000000 and folds to 0x3FF00000.
    int h = 1;
    h *= 1000003;
    h ^= (int) ((this.userId >>> 32) ^ this.userId);
    h *= 1000003;
    h ^= this.ties;
    h *= 1000003;
    h ^= this.wins;
    h *= 1000003;
    h ^= this.losses;
    h *= 1000003;
    h ^= (int) ((Double.doubleToLongBits(this.avgOpponentScore) >>> 32) ^ Double.doubleToLongBits(this.avgOpponentScore));
    h *= 1000003;
    h ^= (int) ((Double.doubleToLongBits(this.avgUserScore) >>> 32) ^ Double.doubleToLongBits(this.avgUserScore));
    h *= 1000003;
    // This is safe from a null dereference only because the constructor rejects a null name.
    h ^= this.name.hashCode();
    h *= 1000003;
    h ^= (int) ((this.streak >>> 32) ^ this.streak);
    h *= 1000003;
    h ^= (int) ((this.streakDeadline >>> 32) ^ this.streakDeadline);
    h *= 1000003;
    h ^= (int) ((this.streakLastPlayerId >>> 32) ^ this.streakLastPlayerId);
    return h;
  }
}
