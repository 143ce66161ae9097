/*
 * Immutable achievement tier with an index and target score that are always present. It also has
 * six optional values: cumulative target, XP granted, completion time as text, title, current
 * score and a hidden flag. The Builder enforces the two required ints and passes the rest through
 * as given, so any of the six may be null on a built tier. Equality and hashing treat null as a
 * distinct value in each optional field.
 */
package com.meldelix.wwf2.free;

import androidx.annotation.Nullable;
import com.meldelix.words2.achievements.domain.Tier;

/**
 * Value class of {@link Tier}.
 */
public final class TierValue extends Tier {
  private final int index;
  private final int targetScore;
  /**
   * Boxed types let null mean "not supplied", which is distinct from 0 or false.
   */
  private final Integer cumulativeTargetScore;
  private final Integer xpGranted;
  /**
   * Kept as the text it was given; nothing here parses or validates it.
   */
  private final String completedAt;
  private final String title;
  private final Integer currentScore;
  /**
   * Has three states: null, true and false. A tier whose hidden is null is not equal to one whose
   * hidden is false.
   */
  private final Boolean hidden;

  /**
   * Package-private and unchecked; the Builder is the route in from outside the package.
   */
  TierValue(
      int index,
      int targetScore,
      @Nullable Integer cumulativeTargetScore,
      @Nullable Integer xpGranted,
      @Nullable String completedAt,
      @Nullable String title,
      @Nullable Integer currentScore,
      @Nullable Boolean hidden) {
    this.index = index;
    this.targetScore = targetScore;
    this.cumulativeTargetScore = cumulativeTargetScore;
    this.xpGranted = xpGranted;
    this.completedAt = completedAt;
    this.title = title;
    this.currentScore = currentScore;
    this.hidden = hidden;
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
  @Nullable
  public Integer cumulativeTargetScore() {
    return cumulativeTargetScore;
  }

  @Override
  @Nullable
  public Integer xpGranted() {
    return xpGranted;
  }

  @Override
  @Nullable
  public String completedAt() {
    return completedAt;
  }

  @Override
  @Nullable
  public String title() {
    return title;
  }

  @Override
  @Nullable
  public Integer currentScore() {
    return currentScore;
  }

  @Override
  @Nullable
  public Boolean hidden() {
    return hidden;
  }

  @Override
  public String toString() {
    return "Tier{"
        + "index=" + index + ", "
        + "targetScore=" + targetScore + ", "
        + "cumulativeTargetScore=" + cumulativeTargetScore + ", "
        + "xpGranted=" + xpGranted + ", "
        + "completedAt=" + completedAt + ", "
        + "title=" + title + ", "
        + "currentScore=" + currentScore + ", "
        + "hidden=" + hidden
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Tier) {
      Tier that = (Tier) o;
      // Each optional field matches null to null and otherwise uses equals, so Integer values
      // compare by value rather than by identity.
      return this.index == that.index()
          && this.targetScore == that.targetScore()
          && (this.cumulativeTargetScore == null ? that.cumulativeTargetScore() == null : this.cumulativeTargetScore.equals(that.cumulativeTargetScore()))
          && (this.xpGranted == null ? that.xpGranted() == null : this.xpGranted.equals(that.xpGranted()))
          && (this.completedAt == null ? that.completedAt() == null : this.completedAt.equals(that.completedAt()))
          && (this.title == null ? that.title() == null : this.title.equals(that.title()))
          && (this.currentScore == null ? that.currentScore() == null : this.currentScore.equals(that.currentScore()))
          && (this.hidden == null ? that.hidden() == null : this.hidden.equals(that.hidden()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // index and targetScore are XORed in raw, each after a multiply by 1000003.
    h ^= this.index;
    h *= 1000003;
    h ^= this.targetScore;
    h *= 1000003;
    // A null optional contributes 0. Integer.hashCode of 0 is also 0, so null and 0 in the same
    // field hash alike even though they do not compare equal.
    h ^= (cumulativeTargetScore == null) ? 0 : this.cumulativeTargetScore.hashCode();
    h *= 1000003;
    h ^= (xpGranted == null) ? 0 : this.xpGranted.hashCode();
    h *= 1000003;
    h ^= (completedAt == null) ? 0 : this.completedAt.hashCode();
    h *= 1000003;
    h ^= (title == null) ? 0 : this.title.hashCode();
    h *= 1000003;
    h ^= (currentScore == null) ? 0 : this.currentScore.hashCode();
    h *= 1000003;
    h ^= (hidden == null) ? 0 : this.hidden.hashCode();
    return h;
  }

  public static final class Builder extends Tier.Builder {
    /**
     * Required fields are boxed so build() can detect those never set; an index of 0 still counts
     * as set.
     */
    private Integer index;
    private Integer targetScore;
    private Integer cumulativeTargetScore;
    private Integer xpGranted;
    private String completedAt;
    private String title;
    private Integer currentScore;
    private Boolean hidden;

    public Builder() {
    }

    @Override
    public Tier.Builder index(int index) {
      this.index = index;
      return this;
    }

    @Override
    public Tier.Builder targetScore(int targetScore) {
      this.targetScore = targetScore;
      return this;
    }

    @Override
    public Tier.Builder cumulativeTargetScore(@Nullable Integer cumulativeTargetScore) {
      // Passing null here leaves the field unset, the same as never calling this setter.
      this.cumulativeTargetScore = cumulativeTargetScore;
      return this;
    }

    @Override
    public Tier.Builder xpGranted(@Nullable Integer xpGranted) {
      this.xpGranted = xpGranted;
      return this;
    }

    @Override
    public Tier.Builder completedAt(@Nullable String completedAt) {
      this.completedAt = completedAt;
      return this;
    }

    @Override
    public Tier.Builder title(@Nullable String title) {
      this.title = title;
      return this;
    }

    @Override
    public Tier.Builder currentScore(@Nullable Integer currentScore) {
      this.currentScore = currentScore;
      return this;
    }

    @Override
    public Tier.Builder hidden(@Nullable Boolean hidden) {
      this.hidden = hidden;
      return this;
    }

    @Override
    public Tier build() {
      // Only index and targetScore are checked. A builder with nothing set throws "Missing
      // required properties: index targetScore".
      String missing = "";
      if (this.index == null) {
        missing += " index";
      }
      if (this.targetScore == null) {
        missing += " targetScore";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // The two required Integers unbox to int here, and the check above guarantees neither is
      // null.
      return new TierValue(
            this.index,
            this.targetScore,
            this.cumulativeTargetScore,
            this.xpGranted,
            this.completedAt,
            this.title,
            this.currentScore,
            this.hidden);
    }
  }
}
