/*
 * Immutable achievement tier row. Server id, owning achievement id, target score and index are
 * required, while completion time, hidden flag, scores, XP, rewards and title may be null. The
 * nested Builder keeps every value boxed so build() can name each required one still unset, then
 * hands them to the package-private constructor. equals and hashCode cover all eleven fields in
 * the same order, by value, against any AchievementTierDatabaseModel.
 */
package com.meldelix.wwf2.free;

import androidx.annotation.Nullable;
import com.meldelix.words2.achievements.data.AchievementTierDatabaseModel;

/**
 * Value class of {@link AchievementTierDatabaseModel}.
 */
public final class GeneratedAchievementTierDatabaseModel extends AchievementTierDatabaseModel {
  private final long serverId;
  private final long achievementId;
  private final String completedAt;
  private final int targetScore;
  private final int index;
  private final Boolean hidden;
  private final Integer currentScore;
  private final Integer cumulativeTargetScore;
  private final Integer xpGranted;
  private final String rewards;
  private final String title;

  /**
   * Nothing is null-checked: the four required values are primitives, and the seven others are
   * stored as given, null included.
   */
  GeneratedAchievementTierDatabaseModel(
      long serverId,
      long achievementId,
      @Nullable String completedAt,
      int targetScore,
      int index,
      @Nullable Boolean hidden,
      @Nullable Integer currentScore,
      @Nullable Integer cumulativeTargetScore,
      @Nullable Integer xpGranted,
      @Nullable String rewards,
      @Nullable String title) {
    this.serverId = serverId;
    this.achievementId = achievementId;
    this.completedAt = completedAt;
    this.targetScore = targetScore;
    this.index = index;
    this.hidden = hidden;
    this.currentScore = currentScore;
    this.cumulativeTargetScore = cumulativeTargetScore;
    this.xpGranted = xpGranted;
    this.rewards = rewards;
    this.title = title;
  }

  @Override
  public long serverId() {
    return serverId;
  }

  @Override
  public long achievementId() {
    return achievementId;
  }

  @Override
  @Nullable
  public String completedAt() {
    return completedAt;
  }

  @Override
  public int targetScore() {
    return targetScore;
  }

  @Override
  public int index() {
    return index;
  }

  @Override
  @Nullable
  public Boolean hidden() {
    return hidden;
  }

  @Override
  @Nullable
  public Integer currentScore() {
    return currentScore;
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
  public String rewards() {
    return rewards;
  }

  @Override
  @Nullable
  public String title() {
    return title;
  }

  @Override
  public String toString() {
    // Lists every field in declaration order, with nulls printed as "null".
    return "AchievementTierDatabaseModel{"
        + "serverId=" + serverId + ", "
        + "achievementId=" + achievementId + ", "
        + "completedAt=" + completedAt + ", "
        + "targetScore=" + targetScore + ", "
        + "index=" + index + ", "
        + "hidden=" + hidden + ", "
        + "currentScore=" + currentScore + ", "
        + "cumulativeTargetScore=" + cumulativeTargetScore + ", "
        + "xpGranted=" + xpGranted + ", "
        + "rewards=" + rewards + ", "
        + "title=" + title
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof AchievementTierDatabaseModel) {
      AchievementTierDatabaseModel that = (AchievementTierDatabaseModel) o;
      // Primitives compare with ==, and each nullable field matches when both sides are null or
      // equal; all eleven must match.
      return this.serverId == that.serverId()
          && this.achievementId == that.achievementId()
          && (this.completedAt == null ? that.completedAt() == null : this.completedAt.equals(that.completedAt()))
          && this.targetScore == that.targetScore()
          && this.index == that.index()
          && (this.hidden == null ? that.hidden() == null : this.hidden.equals(that.hidden()))
          && (this.currentScore == null ? that.currentScore() == null : this.currentScore.equals(that.currentScore()))
          && (this.cumulativeTargetScore == null ? that.cumulativeTargetScore() == null : this.cumulativeTargetScore.equals(that.cumulativeTargetScore()))
          && (this.xpGranted == null ? that.xpGranted() == null : this.xpGranted.equals(that.xpGranted()))
          && (this.rewards == null ? that.rewards() == null : this.rewards.equals(that.rewards()))
          && (this.title == null ? that.title() == null : this.title.equals(that.title()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // Both long ids are folded to 32 bits by xoring the high half into the low half; serverId 2^32
    // + 5 hashes as 4, since 1 xor 5 = 4.
    h ^= (int) ((this.serverId >>> 32) ^ this.serverId);
    h *= 1000003;
    h ^= (int) ((this.achievementId >>> 32) ^ this.achievementId);
    h *= 1000003;
    h ^= (completedAt == null) ? 0 : this.completedAt.hashCode();
    h *= 1000003;
    // int fields need no folding and are xored in directly; a targetScore of 0 leaves h unchanged
    // by the xor, but the multiply before it still counts.
    h ^= this.targetScore;
    h *= 1000003;
    h ^= this.index;
    h *= 1000003;
    // Nulls contribute 0, so a null hidden flag and Boolean.FALSE (1237) give different hashes,
    // matching equals, which also tells them apart.
    h ^= (hidden == null) ? 0 : this.hidden.hashCode();
    h *= 1000003;
    h ^= (currentScore == null) ? 0 : this.currentScore.hashCode();
    h *= 1000003;
    h ^= (cumulativeTargetScore == null) ? 0 : this.cumulativeTargetScore.hashCode();
    h *= 1000003;
    h ^= (xpGranted == null) ? 0 : this.xpGranted.hashCode();
    h *= 1000003;
    h ^= (rewards == null) ? 0 : this.rewards.hashCode();
    h *= 1000003;
    h ^= (title == null) ? 0 : this.title.hashCode();
    return h;
  }

  /**
   * Mutable builder whose setters return this for chaining; the last call to a setter wins, and a
   * nullable setter can reset its field to null.
   */
  public static final class Builder extends AchievementTierDatabaseModel.Builder {
    /**
     * Even the values stored as primitives in the model are boxed here, so null means never set.
     */
    private Long serverId;
    private Long achievementId;
    private String completedAt;
    private Integer targetScore;
    private Integer index;
    private Boolean hidden;
    private Integer currentScore;
    private Integer cumulativeTargetScore;
    private Integer xpGranted;
    private String rewards;
    private String title;

    public Builder() {
    }

    @Override
    public AchievementTierDatabaseModel.Builder serverId(long serverId) {
      this.serverId = serverId;
      return this;
    }

    @Override
    public AchievementTierDatabaseModel.Builder achievementId(long achievementId) {
      this.achievementId = achievementId;
      return this;
    }

    @Override
    public AchievementTierDatabaseModel.Builder completedAt(@Nullable String completedAt) {
      this.completedAt = completedAt;
      return this;
    }

    @Override
    public AchievementTierDatabaseModel.Builder targetScore(int targetScore) {
      this.targetScore = targetScore;
      return this;
    }

    @Override
    public AchievementTierDatabaseModel.Builder index(int index) {
      // No range check: any int, negative included, is accepted as the index.
      this.index = index;
      return this;
    }

    @Override
    public AchievementTierDatabaseModel.Builder hidden(@Nullable Boolean hidden) {
      this.hidden = hidden;
      return this;
    }

    @Override
    public AchievementTierDatabaseModel.Builder currentScore(@Nullable Integer currentScore) {
      this.currentScore = currentScore;
      return this;
    }

    @Override
    public AchievementTierDatabaseModel.Builder cumulativeTargetScore(@Nullable Integer cumulativeTargetScore) {
      this.cumulativeTargetScore = cumulativeTargetScore;
      return this;
    }

    @Override
    public AchievementTierDatabaseModel.Builder xpGranted(@Nullable Integer xpGranted) {
      this.xpGranted = xpGranted;
      return this;
    }

    @Override
    public AchievementTierDatabaseModel.Builder rewards(@Nullable String rewards) {
      this.rewards = rewards;
      return this;
    }

    @Override
    public AchievementTierDatabaseModel.Builder title(@Nullable String title) {
      this.title = title;
      return this;
    }

    @Override
    public AchievementTierDatabaseModel build() {
      // Checks the four required values in a fixed order and throws once, listing every one that
      // is missing; setting only serverId and index gives "Missing required properties:
      // achievementId targetScore".
      String missing = "";
      if (this.serverId == null) {
        missing += " serverId";
      }
      if (this.achievementId == null) {
        missing += " achievementId";
      }
      if (this.targetScore == null) {
        missing += " targetScore";
      }
      if (this.index == null) {
        missing += " index";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Unboxes the required Long and Integer values, which the checks above make non-null; the
      // nullable ones pass through unchanged.
      return new GeneratedAchievementTierDatabaseModel(
            this.serverId,
            this.achievementId,
            this.completedAt,
            this.targetScore,
            this.index,
            this.hidden,
            this.currentScore,
            this.cumulativeTargetScore,
            this.xpGranted,
            this.rewards,
            this.title);
    }
  }
}
