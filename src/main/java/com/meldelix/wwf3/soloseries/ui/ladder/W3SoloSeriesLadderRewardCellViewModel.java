/*
 * An immutable value describing one reward cell on the solo series ladder, built through an
 * AutoValue-generated builder whose implementation class sits in another package. builder()
 * presets tierIndex to 1 and isFinalTier to false, so those two may be left unset. badgeUrl and
 * opponentName are nullable. Every other property must be set before build, or AutoValue's build
 * throws IllegalStateException.
 */
package com.meldelix.wwf3.soloseries.ui.ladder;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.meldelix.wwf2.free.AutoValue_W3SoloSeriesLadderRewardCellViewModel;
import com.meldelix.wwf3.mysterybox.domain.MysteryBoxType;

@AutoValue
public abstract class W3SoloSeriesLadderRewardCellViewModel {
  public abstract int tierIndex();
  public abstract @Nullable String badgeUrl();
  public abstract long goalId();
  public abstract long challengeId();
  public abstract boolean isComplete();
  public abstract @Nullable String opponentName();
  /**
   * reward and mysteryBoxPackageIdentifier are non-null properties. Passing null to their builder
   * setters throws NullPointerException.
   */
  public abstract MysteryBoxType reward();
  public abstract String mysteryBoxPackageIdentifier();
  public abstract boolean isFinalTier();

  public static Builder builder() {
    return new AutoValue_W3SoloSeriesLadderRewardCellViewModel.Builder()
      .tierIndex(1)
      .isFinalTier(false);
  }

  @AutoValue.Builder public static abstract class Builder {
    public abstract Builder tierIndex(final int tierIndex);
    public abstract Builder badgeUrl(final String badgeUrl);
    public abstract Builder goalId(final long goalId);
    public abstract Builder challengeId(final long challengeId);
    public abstract Builder isComplete(final boolean isComplete);
    public abstract Builder opponentName(final String opponentName);
    public abstract Builder reward(final MysteryBoxType reward);
    public abstract Builder mysteryBoxPackageIdentifier(final String packageIdentifier);
    public abstract Builder isFinalTier(final boolean isFinalTier);
    /**
     * The generated equals and hashCode compare content, so two cells built from the same values
     * are equal.
     */
    public abstract W3SoloSeriesLadderRewardCellViewModel build();
  }
}
