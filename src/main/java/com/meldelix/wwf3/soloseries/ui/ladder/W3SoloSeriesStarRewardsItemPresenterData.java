/*
 * Immutable value describing one star-reward tier: an optional badge controller, the mystery box
 * type, the stars needed and a text colour resource. Instances are created through builder().
 */
package com.meldelix.wwf3.soloseries.ui.ladder;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.meldelix.words2.badge.domain.BadgeController;
import com.meldelix.wwf2.free.W3SoloSeriesStarRewardsItemPresenterDataImpl;
import com.meldelix.wwf3.mysterybox.domain.MysteryBoxType;

@AutoValue
public abstract class W3SoloSeriesStarRewardsItemPresenterData {

  /**
   * The only optional property; null here means the item shows no badge.
   */
  @Nullable
  public abstract BadgeController badgeController();

  public abstract MysteryBoxType mysteryBoxType();

  public abstract int starThreshold();

  public abstract int textColorResId();

  @AutoValue.Builder
  public abstract static class Builder {
    public abstract Builder badgeController(BadgeController value);

    public abstract Builder mysteryBoxType(MysteryBoxType value);

    public abstract Builder starThreshold(int value);

    public abstract Builder textColorResId(int value);

    public abstract W3SoloSeriesStarRewardsItemPresenterData build();
  }

  /**
   * Returns the implementation's builder; calling build() without setting a non-nullable property
   * fails.
   */
  public static W3SoloSeriesStarRewardsItemPresenterData.Builder builder() {
    return new W3SoloSeriesStarRewardsItemPresenterDataImpl.Builder();
  }
}
