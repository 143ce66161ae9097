/*
 * Holds the data a score event challenge presenter needs as an immutable object: a required dialog
 * type, a claimable id, an optional reward controller and two optional taxonomy strings. The
 * Builder gathers these values, and build() checks that dialogType and claimableId were set before
 * calling the package-private constructor. equals and hashCode cover all five fields, and a null
 * value equals only another null.
 */
package com.meldelix.wwf2.free;

import androidx.annotation.Nullable;
import com.meldelix.words2.challenge.domain.ChallengeIntervalRewardController;
import com.meldelix.words2.eventchallenge.ui.ScoreEventChallengePresenterData;
import com.meldelix.words2.eventchallenge.ui.ScoreEventRewardsDialogType;

/**
 * Value class of {@link ScoreEventChallengePresenterData}.
 */
public final class AutoValue_ScoreEventChallengePresenterData extends ScoreEventChallengePresenterData {
  /**
   * dialogType is never null. rewardController, taxonomyClass and taxonomyGenus may be null.
   */
  private final ScoreEventRewardsDialogType dialogType;
  private final ChallengeIntervalRewardController rewardController;
  private final long claimableId;
  private final String taxonomyClass;
  private final String taxonomyGenus;

  /**
   * Only dialogType is checked here. claimableId is a primitive, and the other three values are
   * allowed to be null.
   */
  AutoValue_ScoreEventChallengePresenterData(
      ScoreEventRewardsDialogType dialogType,
      @Nullable ChallengeIntervalRewardController rewardController,
      long claimableId,
      @Nullable String taxonomyClass,
      @Nullable String taxonomyGenus) {
    if (dialogType == null) {
      throw new NullPointerException("Null dialogType");
    }
    this.dialogType = dialogType;
    this.rewardController = rewardController;
    this.claimableId = claimableId;
    this.taxonomyClass = taxonomyClass;
    this.taxonomyGenus = taxonomyGenus;
  }

  @Override
  public ScoreEventRewardsDialogType dialogType() {
    return dialogType;
  }

  @Override
  @Nullable
  public ChallengeIntervalRewardController rewardController() {
    return rewardController;
  }

  @Override
  public long claimableId() {
    return claimableId;
  }

  @Override
  @Nullable
  public String taxonomyClass() {
    return taxonomyClass;
  }

  @Override
  @Nullable
  public String taxonomyGenus() {
    return taxonomyGenus;
  }

  @Override
  public String toString() {
    return "ScoreEventChallengePresenterData{"
        + "dialogType=" + dialogType + ", "
        + "rewardController=" + rewardController + ", "
        + "claimableId=" + claimableId + ", "
        + "taxonomyClass=" + taxonomyClass + ", "
        + "taxonomyGenus=" + taxonomyGenus
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ScoreEventChallengePresenterData) {
      ScoreEventChallengePresenterData that = (ScoreEventChallengePresenterData) o;
      // rewardController is compared with its own equals. If ChallengeIntervalRewardController
      // does not override equals, two instances are equal only when they hold the very same
      // controller object.
      return this.dialogType.equals(that.dialogType())
          && (this.rewardController == null ? that.rewardController() == null : this.rewardController.equals(that.rewardController()))
          && this.claimableId == that.claimableId()
          && (this.taxonomyClass == null ? that.taxonomyClass() == null : this.taxonomyClass.equals(that.taxonomyClass()))
          && (this.taxonomyGenus == null ? that.taxonomyGenus() == null : this.taxonomyGenus.equals(that.taxonomyGenus()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.dialogType.hashCode();
    h *= 1000003;
    // A null controller contributes 0, so a null controller and a non-null one almost always hash
    // differently, consistent with equals.
    h ^= (rewardController == null) ? 0 : this.rewardController.hashCode();
    h *= 1000003;
    // Folds the 64-bit claimableId into 32 bits by XORing its high and low halves. For example, -1
    // becomes 0xFFFFFFFF XOR -1, whose low 32 bits are all zero, so -1 contributes 0.
    h ^= (int) ((this.claimableId >>> 32) ^ this.claimableId);
    h *= 1000003;
    h ^= (taxonomyClass == null) ? 0 : this.taxonomyClass.hashCode();
    h *= 1000003;
    h ^= (taxonomyGenus == null) ? 0 : this.taxonomyGenus.hashCode();
    return h;
  }

  public static final class Builder extends ScoreEventChallengePresenterData.Builder {
    private ScoreEventRewardsDialogType dialogType;
    private ChallengeIntervalRewardController rewardController;
    /**
     * Long instead of long, so that build() can detect a claimableId that was never set. A
     * claimableId of 0 still counts as set.
     */
    private Long claimableId;
    private String taxonomyClass;
    private String taxonomyGenus;

    public Builder() {
    }

    @Override
    public ScoreEventChallengePresenterData.Builder dialogType(ScoreEventRewardsDialogType dialogType) {
      if (dialogType == null) {
        throw new NullPointerException("Null dialogType");
      }
      this.dialogType = dialogType;
      return this;
    }

    /**
     * Optional; if it is never called, rewardController is null in the result.
     */
    @Override
    public ScoreEventChallengePresenterData.Builder rewardController(@Nullable ChallengeIntervalRewardController rewardController) {
      this.rewardController = rewardController;
      return this;
    }

    @Override
    public ScoreEventChallengePresenterData.Builder claimableId(long claimableId) {
      this.claimableId = claimableId;
      return this;
    }

    @Override
    public ScoreEventChallengePresenterData.Builder taxonomyClass(@Nullable String taxonomyClass) {
      this.taxonomyClass = taxonomyClass;
      return this;
    }

    @Override
    public ScoreEventChallengePresenterData.Builder taxonomyGenus(@Nullable String taxonomyGenus) {
      this.taxonomyGenus = taxonomyGenus;
      return this;
    }

    /**
     * Only dialogType and claimableId are required. If both are missing, the message is "Missing
     * required properties: dialogType claimableId". The three nullable values pass through
     * unchecked.
     */
    @Override
    public ScoreEventChallengePresenterData build() {
      String missing = "";
      if (this.dialogType == null) {
        missing += " dialogType";
      }
      if (this.claimableId == null) {
        missing += " claimableId";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_ScoreEventChallengePresenterData(
            this.dialogType,
            this.rewardController,
            this.claimableId,
            this.taxonomyClass,
            this.taxonomyGenus);
    }
  }
}
