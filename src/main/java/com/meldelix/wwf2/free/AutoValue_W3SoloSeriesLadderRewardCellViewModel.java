package com.meldelix.wwf2.free;

import com.meldelix.wwf3.mysterybox.domain.MysteryBoxType;
import com.meldelix.wwf3.soloseries.ui.ladder.W3SoloSeriesLadderRewardCellViewModel;

/**
 * Value class of {@link W3SoloSeriesLadderRewardCellViewModel}.
 */
public final class AutoValue_W3SoloSeriesLadderRewardCellViewModel extends W3SoloSeriesLadderRewardCellViewModel {
  private final int tierIndex;
  private final long goalId;
  private final long challengeId;
  private final boolean isComplete;
  private final MysteryBoxType reward;
  private final String mysteryBoxPackageIdentifier;
  private final boolean isFinalTier;

  AutoValue_W3SoloSeriesLadderRewardCellViewModel(
      int tierIndex,
      long goalId,
      long challengeId,
      boolean isComplete,
      MysteryBoxType reward,
      String mysteryBoxPackageIdentifier,
      boolean isFinalTier) {
    this.tierIndex = tierIndex;
    this.goalId = goalId;
    this.challengeId = challengeId;
    this.isComplete = isComplete;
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
        + "goalId=" + goalId + ", "
        + "challengeId=" + challengeId + ", "
        + "isComplete=" + isComplete + ", "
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
      return this.tierIndex == that.tierIndex()
          && this.goalId == that.goalId()
          && this.challengeId == that.challengeId()
          && this.isComplete == that.isComplete()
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
    h ^= (int) ((this.goalId >>> 32) ^ this.goalId);
    h *= 1000003;
    h ^= (int) ((this.challengeId >>> 32) ^ this.challengeId);
    h *= 1000003;
    h ^= this.isComplete ? 1231 : 1237;
    h *= 1000003;
    h ^= this.reward.hashCode();
    h *= 1000003;
    h ^= this.mysteryBoxPackageIdentifier.hashCode();
    h *= 1000003;
    h ^= this.isFinalTier ? 1231 : 1237;
    return h;
  }

  public static final class Builder extends W3SoloSeriesLadderRewardCellViewModel.Builder {
    private Integer tierIndex;
    private Long goalId;
    private Long challengeId;
    private Boolean isComplete;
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
    public W3SoloSeriesLadderRewardCellViewModel.Builder reward(MysteryBoxType reward) {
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
      return new AutoValue_W3SoloSeriesLadderRewardCellViewModel(
            this.tierIndex,
            this.goalId,
            this.challengeId,
            this.isComplete,
            this.reward,
            this.mysteryBoxPackageIdentifier,
            this.isFinalTier);
    }
  }
}
