/*
 * Holds a star-reward item's four values (a BadgeController, a MysteryBoxType, a star threshold
 * and a textColorResId) in an immutable W3SoloSeriesStarRewardsItemPresenterData. The nested
 * Builder collects them, and build() requires all but badgeController. The constructor then stores
 * the values after rejecting a null mysteryBoxType. equals and hashCode cover all four values.
 */
package com.meldelix.wwf2.free;

import androidx.annotation.Nullable;
import com.meldelix.words2.badge.domain.BadgeController;
import com.meldelix.wwf3.mysterybox.domain.MysteryBoxType;
import com.meldelix.wwf3.soloseries.ui.ladder.W3SoloSeriesStarRewardsItemPresenterData;

/**
 * Value class of {@link W3SoloSeriesStarRewardsItemPresenterData}.
 */
public final class W3SoloSeriesStarRewardsItemPresenterDataImpl extends W3SoloSeriesStarRewardsItemPresenterData {
  /**
   * Only badgeController may be null, and mysteryBoxType is guaranteed non-null by the
   * constructor. The two ints are stored without range checks, so a zero or negative starThreshold
   * is accepted.
   */
  private final BadgeController badgeController;
  private final MysteryBoxType mysteryBoxType;
  private final int starThreshold;
  private final int textColorResId;

  W3SoloSeriesStarRewardsItemPresenterDataImpl(
      @Nullable BadgeController badgeController,
      MysteryBoxType mysteryBoxType,
      int starThreshold,
      int textColorResId) {
    this.badgeController = badgeController;
    // Repeats the setter's null check so a direct constructor call from inside this package cannot
    // create an instance without a mysteryBoxType.
    if (mysteryBoxType == null) {
      throw new NullPointerException("Null mysteryBoxType");
    }
    this.mysteryBoxType = mysteryBoxType;
    this.starThreshold = starThreshold;
    this.textColorResId = textColorResId;
  }

  @Override
  @Nullable
  public BadgeController badgeController() {
    return badgeController;
  }

  @Override
  public MysteryBoxType mysteryBoxType() {
    return mysteryBoxType;
  }

  @Override
  public int starThreshold() {
    return starThreshold;
  }

  @Override
  public int textColorResId() {
    return textColorResId;
  }

  @Override
  public String toString() {
    return "W3SoloSeriesStarRewardsItemPresenterData{"
        + "badgeController=" + badgeController + ", "
        + "mysteryBoxType=" + mysteryBoxType + ", "
        + "starThreshold=" + starThreshold + ", "
        + "textColorResId=" + textColorResId
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof W3SoloSeriesStarRewardsItemPresenterData) {
      W3SoloSeriesStarRewardsItemPresenterData that = (W3SoloSeriesStarRewardsItemPresenterData) o;
      // A non-null badgeController is compared with its own equals, so item equality follows
      // whatever BadgeController.equals decides. mysteryBoxType needs no null test on this side.
      return (this.badgeController == null ? that.badgeController() == null : this.badgeController.equals(that.badgeController()))
          && this.mysteryBoxType.equals(that.mysteryBoxType())
          && this.starThreshold == that.starThreshold()
          && this.textColorResId == that.textColorResId();
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts h at 1, then for each value multiplies by 1000003 and XORs in that value's hash; int
    // overflow wraps. A null badgeController adds 0, and the ints go in unchanged, so a
    // starThreshold of 3 flips the lowest two bits of h at that step.
    int h = 1;
    h *= 1000003;
    h ^= (badgeController == null) ? 0 : this.badgeController.hashCode();
    h *= 1000003;
    h ^= this.mysteryBoxType.hashCode();
    h *= 1000003;
    h ^= this.starThreshold;
    h *= 1000003;
    h ^= this.textColorResId;
    return h;
  }

  /**
   * Mutable and chainable. starThreshold and textColorResId are boxed so build() can tell unset
   * from 0, and a second call for the same value replaces the first.
   */
  public static final class Builder extends W3SoloSeriesStarRewardsItemPresenterData.Builder {
    private BadgeController badgeController;
    private MysteryBoxType mysteryBoxType;
    private Integer starThreshold;
    private Integer textColorResId;

    public Builder() {
    }

    @Override
    public W3SoloSeriesStarRewardsItemPresenterData.Builder badgeController(@Nullable BadgeController badgeController) {
      this.badgeController = badgeController;
      return this;
    }

    @Override
    public W3SoloSeriesStarRewardsItemPresenterData.Builder mysteryBoxType(MysteryBoxType mysteryBoxType) {
      // Rejects null immediately, so a null mysteryBoxType fails here rather than being reported
      // later by build() as missing.
      if (mysteryBoxType == null) {
        throw new NullPointerException("Null mysteryBoxType");
      }
      this.mysteryBoxType = mysteryBoxType;
      return this;
    }

    @Override
    public W3SoloSeriesStarRewardsItemPresenterData.Builder starThreshold(int starThreshold) {
      this.starThreshold = starThreshold;
      return this;
    }

    @Override
    public W3SoloSeriesStarRewardsItemPresenterData.Builder textColorResId(int textColorResId) {
      this.textColorResId = textColorResId;
      return this;
    }

    @Override
    public W3SoloSeriesStarRewardsItemPresenterData build() {
      // Collects every unset required value before failing. With nothing set, the message is
      // "Missing required properties: mysteryBoxType starThreshold textColorResId".
      // badgeController is not checked and stays null if it was never set.
      String missing = "";
      if (this.mysteryBoxType == null) {
        missing += " mysteryBoxType";
      }
      if (this.starThreshold == null) {
        missing += " starThreshold";
      }
      if (this.textColorResId == null) {
        missing += " textColorResId";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Unboxing the two Integers cannot fail here, because both were checked above.
      return new W3SoloSeriesStarRewardsItemPresenterDataImpl(
            this.badgeController,
            this.mysteryBoxType,
            this.starThreshold,
            this.textColorResId);
    }
  }
}
