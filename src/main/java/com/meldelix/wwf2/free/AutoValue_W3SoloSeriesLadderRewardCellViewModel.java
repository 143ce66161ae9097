/*
 * Describes one reward cell of a solo series ladder as an immutable value: tier position, optional
 * badge URL and opponent name, goal and challenge ids, completion and final-tier flags, the
 * MysteryBoxType reward and its package identifier. Instances come from the nested Builder, whose
 * build() checks every required property; only badgeUrl and opponentName may stay null. equals and
 * hashCode compare all nine properties, so cells with the same values behave as the same key in
 * sets and maps.
 */
package com.meldelix.wwf2.free;

import androidx.annotation.Nullable;
import com.meldelix.wwf3.mysterybox.domain.MysteryBoxType;
import com.meldelix.wwf3.soloseries.ui.ladder.W3SoloSeriesLadderRewardCellViewModel;

/**
 * Value class of {@link W3SoloSeriesLadderRewardCellViewModel}.
 */
public final class AutoValue_W3SoloSeriesLadderRewardCellViewModel extends W3SoloSeriesLadderRewardCellViewModel {
  /**
   * tierIndex is not range-checked; any int, including negatives, is accepted.
   */
  private final int tierIndex;
  private final String badgeUrl;
  /**
   * goalId and challengeId are primitive longs with no default here: the builder must set them
   * explicitly, and 0 is an accepted value.
   */
  private final long goalId;
  private final long challengeId;
  private final boolean isComplete;
  private final String opponentName;
  private final MysteryBoxType reward;
  private final String mysteryBoxPackageIdentifier;
  private final boolean isFinalTier;

  /**
   * Package-private; only reward and mysteryBoxPackageIdentifier are null-checked, since every
   * other parameter is either a primitive or nullable.
   */
  AutoValue_W3SoloSeriesLadderRewardCellViewModel(
      int tierIndex,
      @Nullable String badgeUrl,
      long goalId,
      long challengeId,
      boolean isComplete,
      @Nullable String opponentName,
      MysteryBoxType reward,
      String mysteryBoxPackageIdentifier,
      boolean isFinalTier) {
    this.tierIndex = tierIndex;
    this.badgeUrl = badgeUrl;
    this.goalId = goalId;
    this.challengeId = challengeId;
    this.isComplete = isComplete;
    this.opponentName = opponentName;
    if (reward == null) {
      throw new NullPointerException("Null reward");
    }
    this.reward = reward;
    if (mysteryBoxPackageIdentifier == null) {
      throw new NullPointerException("Null mysteryBoxPackageIdentifier");
    }
    this.mysteryBoxPackageIdentifier = mysteryBoxPackageIdentifier;
    this.isFinalTier = isFinalTier;
  }

  @Override
  public int tierIndex() {
    return tierIndex;
  }

  @Override
  @Nullable
  public String badgeUrl() {
    return badgeUrl;
  }

  @Override
  public long goalId() {
    return goalId;
  }

  @Override
  public long challengeId() {
    return challengeId;
  }

  @Override
  public boolean isComplete() {
    return isComplete;
  }

  @Override
  @Nullable
  public String opponentName() {
    return opponentName;
  }

  @Override
  public MysteryBoxType reward() {
    return reward;
  }

  @Override
  public String mysteryBoxPackageIdentifier() {
    return mysteryBoxPackageIdentifier;
  }

  @Override
  public boolean isFinalTier() {
    return isFinalTier;
  }

  @Override
  public String toString() {
    return "W3SoloSeriesLadderRewardCellViewModel{"
        + "tierIndex=" + tierIndex + ", "
        + "badgeUrl=" + badgeUrl + ", "
        + "goalId=" + goalId + ", "
        + "challengeId=" + challengeId + ", "
        + "isComplete=" + isComplete + ", "
        + "opponentName=" + opponentName + ", "
        + "reward=" + reward + ", "
        + "mysteryBoxPackageIdentifier=" + mysteryBoxPackageIdentifier + ", "
        + "isFinalTier=" + isFinalTier
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof W3SoloSeriesLadderRewardCellViewModel) {
      W3SoloSeriesLadderRewardCellViewModel that = (W3SoloSeriesLadderRewardCellViewModel) o;
      // Compares through the other object's accessors, so any
      // W3SoloSeriesLadderRewardCellViewModel with the same values matches. badgeUrl and
      // opponentName need the null-aware form, while reward and mysteryBoxPackageIdentifier call
      // equals directly because the constructor rejected null.
      return this.tierIndex == that.tierIndex()
          && (this.badgeUrl == null ? that.badgeUrl() == null : this.badgeUrl.equals(that.badgeUrl()))
          && this.goalId == that.goalId()
          && this.challengeId == that.challengeId()
          && this.isComplete == that.isComplete()
          && (this.opponentName == null ? that.opponentName() == null : this.opponentName.equals(that.opponentName()))
          && this.reward.equals(that.reward())
          && this.mysteryBoxPackageIdentifier.equals(that.mysteryBoxPackageIdentifier())
          && this.isFinalTier == that.isFinalTier();
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.tierIndex;
    h *= 1000003;
    h ^= (badgeUrl == null) ? 0 : this.badgeUrl.hashCode();
    h *= 1000003;
    // Folds the long into an int by XORing its high 32 bits into its low 32 bits, as Long.hashCode
    // does; for goalId 1L << 32 the high word is 1 and the low word 0, giving 1, the same
    // contribution as goalId 1.
    h ^= (int) ((this.goalId >>> 32) ^ this.goalId);
    h *= 1000003;
    h ^= (int) ((this.challengeId >>> 32) ^ this.challengeId);
    h *= 1000003;
    // Booleans add 1231 for true and 1237 for false.
    h ^= this.isComplete ? 1231 : 1237;
    h *= 1000003;
    h ^= (opponentName == null) ? 0 : this.opponentName.hashCode();
    h *= 1000003;
    h ^= this.reward.hashCode();
    h *= 1000003;
    h ^= this.mysteryBoxPackageIdentifier.hashCode();
    h *= 1000003;
    h ^= this.isFinalTier ? 1231 : 1237;
    return h;
  }

  public static final class Builder extends W3SoloSeriesLadderRewardCellViewModel.Builder {
    /**
     * Boxed so build() can report unset primitives; a tier index of 0 or a false flag counts as
     * set.
     */
    private Integer tierIndex;
    private String badgeUrl;
    private Long goalId;
    private Long challengeId;
    private Boolean isComplete;
    private String opponentName;
    private MysteryBoxType reward;
    private String mysteryBoxPackageIdentifier;
    private Boolean isFinalTier;

    public Builder() {
    }

    @Override
    public W3SoloSeriesLadderRewardCellViewModel.Builder tierIndex(int tierIndex) {
      this.tierIndex = tierIndex;
      return this;
    }

    @Override
    public W3SoloSeriesLadderRewardCellViewModel.Builder badgeUrl(@Nullable String badgeUrl) {
      // Optional setters accept null, which clears an earlier value.
      this.badgeUrl = badgeUrl;
      return this;
    }

    @Override
    public W3SoloSeriesLadderRewardCellViewModel.Builder goalId(long goalId) {
      this.goalId = goalId;
      return this;
    }

    @Override
    public W3SoloSeriesLadderRewardCellViewModel.Builder challengeId(long challengeId) {
      this.challengeId = challengeId;
      return this;
    }

    @Override
    public W3SoloSeriesLadderRewardCellViewModel.Builder isComplete(boolean isComplete) {
      this.isComplete = isComplete;
      return this;
    }

    @Override
    public W3SoloSeriesLadderRewardCellViewModel.Builder opponentName(@Nullable String opponentName) {
      this.opponentName = opponentName;
      return this;
    }

    @Override
    public W3SoloSeriesLadderRewardCellViewModel.Builder reward(MysteryBoxType reward) {
      // Rejects null immediately, so the failure names the setter call rather than appearing in
      // build().
      if (reward == null) {
        throw new NullPointerException("Null reward");
      }
      this.reward = reward;
      return this;
    }

    @Override
    public W3SoloSeriesLadderRewardCellViewModel.Builder mysteryBoxPackageIdentifier(String mysteryBoxPackageIdentifier) {
      if (mysteryBoxPackageIdentifier == null) {
        throw new NullPointerException("Null mysteryBoxPackageIdentifier");
      }
      this.mysteryBoxPackageIdentifier = mysteryBoxPackageIdentifier;
      return this;
    }

    @Override
    public W3SoloSeriesLadderRewardCellViewModel.Builder isFinalTier(boolean isFinalTier) {
      this.isFinalTier = isFinalTier;
      return this;
    }

    @Override
    public W3SoloSeriesLadderRewardCellViewModel build() {
      // Gathers all unset required names before throwing; for a builder given only reward and
      // mysteryBoxPackageIdentifier the message is "Missing required properties: tierIndex goalId
      // challengeId isComplete isFinalTier".
      String missing = "";
      if (this.tierIndex == null) {
        missing += " tierIndex";
      }
      if (this.goalId == null) {
        missing += " goalId";
      }
      if (this.challengeId == null) {
        missing += " challengeId";
      }
      if (this.isComplete == null) {
        missing += " isComplete";
      }
      if (this.reward == null) {
        missing += " reward";
      }
      if (this.mysteryBoxPackageIdentifier == null) {
        missing += " mysteryBoxPackageIdentifier";
      }
      if (this.isFinalTier == null) {
        missing += " isFinalTier";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Unboxing tierIndex, goalId, challengeId and the flags cannot throw on null here because
      // the check above already threw for any unset one.
      return new AutoValue_W3SoloSeriesLadderRewardCellViewModel(
            this.tierIndex,
            this.badgeUrl,
            this.goalId,
            this.challengeId,
            this.isComplete,
            this.opponentName,
            this.reward,
            this.mysteryBoxPackageIdentifier,
            this.isFinalTier);
    }
  }
}
