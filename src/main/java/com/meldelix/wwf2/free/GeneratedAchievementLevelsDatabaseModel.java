/*
 * Immutable achievement level row with a required server id and XP goal and an optional grant and
 * completion date. The nested Builder holds the two required longs boxed, and build() throws until
 * both are set; equals and hashCode compare all four fields by value against any
 * AchievementLevelsDatabaseModel.
 */
package com.meldelix.wwf2.free;

import androidx.annotation.Nullable;
import com.meldelix.words2.achievements.data.AchievementLevelsDatabaseModel;

/**
 * Value class of {@link AchievementLevelsDatabaseModel}.
 */
public final class GeneratedAchievementLevelsDatabaseModel extends AchievementLevelsDatabaseModel {
  private final long serverId;
  private final long levelXPGoal;
  private final String grant;
  private final String completedDate;

  /**
   * No null checks are needed: the two longs are primitives, and grant and completedDate may be
   * null.
   */
  GeneratedAchievementLevelsDatabaseModel(
      long serverId,
      long levelXPGoal,
      @Nullable String grant,
      @Nullable String completedDate) {
    this.serverId = serverId;
    this.levelXPGoal = levelXPGoal;
    this.grant = grant;
    this.completedDate = completedDate;
  }

  @Override
  public long serverId() {
    return serverId;
  }

  @Override
  public long levelXPGoal() {
    return levelXPGoal;
  }

  @Override
  @Nullable
  public String grant() {
    return grant;
  }

  @Override
  @Nullable
  public String completedDate() {
    return completedDate;
  }

  @Override
  public String toString() {
    return "AchievementLevelsDatabaseModel{"
        + "serverId=" + serverId + ", "
        + "levelXPGoal=" + levelXPGoal + ", "
        + "grant=" + grant + ", "
        + "completedDate=" + completedDate
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof AchievementLevelsDatabaseModel) {
      AchievementLevelsDatabaseModel that = (AchievementLevelsDatabaseModel) o;
      // Longs compare with ==; grant and completedDate match when both sides are null or equal.
      return this.serverId == that.serverId()
          && this.levelXPGoal == that.levelXPGoal()
          && (this.grant == null ? that.grant() == null : this.grant.equals(that.grant()))
          && (this.completedDate == null ? that.completedDate() == null : this.completedDate.equals(that.completedDate()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= (int) ((this.serverId >>> 32) ^ this.serverId);
    h *= 1000003;
    // Same fold as serverId: the high 32 bits are xored into the low ones, so a goal of 5000
    // hashes as 5000 because its high half is 0.
    h ^= (int) ((this.levelXPGoal >>> 32) ^ this.levelXPGoal);
    h *= 1000003;
    h ^= (grant == null) ? 0 : this.grant.hashCode();
    h *= 1000003;
    h ^= (completedDate == null) ? 0 : this.completedDate.hashCode();
    return h;
  }

  public static final class Builder extends AchievementLevelsDatabaseModel.Builder {
    /**
     * Boxed so that build() can tell an unset value from 0.
     */
    private Long serverId;
    private Long levelXPGoal;
    private String grant;
    private String completedDate;

    public Builder() {
    }

    @Override
    public AchievementLevelsDatabaseModel.Builder serverId(long serverId) {
      this.serverId = serverId;
      return this;
    }

    @Override
    public AchievementLevelsDatabaseModel.Builder levelXPGoal(long levelXPGoal) {
      this.levelXPGoal = levelXPGoal;
      return this;
    }

    @Override
    public AchievementLevelsDatabaseModel.Builder grant(@Nullable String grant) {
      this.grant = grant;
      return this;
    }

    @Override
    public AchievementLevelsDatabaseModel.Builder completedDate(@Nullable String completedDate) {
      this.completedDate = completedDate;
      return this;
    }

    @Override
    public AchievementLevelsDatabaseModel build() {
      // Lists all missing names together; setting only levelXPGoal gives "Missing required
      // properties: serverId".
      String missing = "";
      if (this.serverId == null) {
        missing += " serverId";
      }
      if (this.levelXPGoal == null) {
        missing += " levelXPGoal";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Both Longs are unboxed here, and the checks above make them non-null.
      return new GeneratedAchievementLevelsDatabaseModel(
            this.serverId,
            this.levelXPGoal,
            this.grant,
            this.completedDate);
    }
  }
}
