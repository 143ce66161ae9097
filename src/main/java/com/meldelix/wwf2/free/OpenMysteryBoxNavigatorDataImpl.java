/*
 * An immutable bundle of three required flags plus an optional mystery box model and type, created
 * through the nested Builder. The Builder needs all three booleans to be set explicitly, while the
 * model and type may stay null, and build() reports every missing flag in one exception. equals
 * and hashCode cover all five fields, and equals accepts any OpenMysteryBoxNavigatorData, so
 * different implementations with the same values compare equal.
 */
package com.meldelix.wwf2.free;

import androidx.annotation.Nullable;
import com.meldelix.words2.mysterybox.data.MysteryBoxModel;
import com.meldelix.wwf3.mysterybox.domain.MysteryBoxType;
import com.meldelix.wwf3.mysterybox.ui.OpenMysteryBoxNavigatorData;

/**
 * Value class of {@link OpenMysteryBoxNavigatorData}.
 */
public final class OpenMysteryBoxNavigatorDataImpl extends OpenMysteryBoxNavigatorData {
  private final boolean isBridged;
  private final boolean isDailyDrip;
  private final boolean isDailyLoginBonus;
  private final MysteryBoxModel mysteryBox;
  private final MysteryBoxType mysteryBoxType;

  /**
   * Package-private, so code outside this package creates instances through Builder.build(), which
   * checks the flags first.
   */
  OpenMysteryBoxNavigatorDataImpl(
      boolean isBridged,
      boolean isDailyDrip,
      boolean isDailyLoginBonus,
      @Nullable MysteryBoxModel mysteryBox,
      @Nullable MysteryBoxType mysteryBoxType) {
    this.isBridged = isBridged;
    this.isDailyDrip = isDailyDrip;
    this.isDailyLoginBonus = isDailyLoginBonus;
    this.mysteryBox = mysteryBox;
    this.mysteryBoxType = mysteryBoxType;
  }

  @Override
  public boolean isBridged() {
    return isBridged;
  }

  @Override
  public boolean isDailyDrip() {
    return isDailyDrip;
  }

  @Override
  public boolean isDailyLoginBonus() {
    return isDailyLoginBonus;
  }

  @Override
  @Nullable
  public MysteryBoxModel mysteryBox() {
    return mysteryBox;
  }

  @Override
  @Nullable
  public MysteryBoxType mysteryBoxType() {
    return mysteryBoxType;
  }

  @Override
  public String toString() {
    return "OpenMysteryBoxNavigatorData{"
        + "isBridged=" + isBridged + ", "
        + "isDailyDrip=" + isDailyDrip + ", "
        + "isDailyLoginBonus=" + isDailyLoginBonus + ", "
        + "mysteryBox=" + mysteryBox + ", "
        + "mysteryBoxType=" + mysteryBoxType
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Compares through the other object's accessors, so any OpenMysteryBoxNavigatorData
    // implementation reporting the same values is equal to this one.
    if (o instanceof OpenMysteryBoxNavigatorData) {
      OpenMysteryBoxNavigatorData that = (OpenMysteryBoxNavigatorData) o;
      return this.isBridged == that.isBridged()
          && this.isDailyDrip == that.isDailyDrip()
          && this.isDailyLoginBonus == that.isDailyLoginBonus()
          && (this.mysteryBox == null ? that.mysteryBox() == null : this.mysteryBox.equals(that.mysteryBox()))
          && (this.mysteryBoxType == null ? that.mysteryBoxType() == null : this.mysteryBoxType.equals(that.mysteryBoxType()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each boolean adds 1231 for true or 1237 for false, the values Boolean.hashCode uses. Because
    // multiplying by the odd 1000003 never merges two distinct ints, two instances that differ
    // only in isDailyDrip always end with different hashes.
    int h = 1;
    h *= 1000003;
    h ^= this.isBridged ? 1231 : 1237;
    h *= 1000003;
    h ^= this.isDailyDrip ? 1231 : 1237;
    h *= 1000003;
    h ^= this.isDailyLoginBonus ? 1231 : 1237;
    h *= 1000003;
    // A null model or type contributes 0, which matches equals treating two nulls as equal.
    h ^= (mysteryBox == null) ? 0 : this.mysteryBox.hashCode();
    h *= 1000003;
    h ^= (mysteryBoxType == null) ? 0 : this.mysteryBoxType.hashCode();
    return h;
  }

  public static final class Builder extends OpenMysteryBoxNavigatorData.Builder {
    /**
     * Boxed Boolean so that null means never set, while false stays a valid explicit value that
     * build() accepts.
     */
    private Boolean isBridged;
    private Boolean isDailyDrip;
    private Boolean isDailyLoginBonus;
    private MysteryBoxModel mysteryBox;
    private MysteryBoxType mysteryBoxType;

    public Builder() {
    }

    @Override
    public OpenMysteryBoxNavigatorData.Builder isBridged(boolean isBridged) {
      this.isBridged = isBridged;
      return this;
    }

    @Override
    public OpenMysteryBoxNavigatorData.Builder isDailyDrip(boolean isDailyDrip) {
      this.isDailyDrip = isDailyDrip;
      return this;
    }

    @Override
    public OpenMysteryBoxNavigatorData.Builder isDailyLoginBonus(boolean isDailyLoginBonus) {
      this.isDailyLoginBonus = isDailyLoginBonus;
      return this;
    }

    @Override
    public OpenMysteryBoxNavigatorData.Builder mysteryBox(@Nullable MysteryBoxModel mysteryBox) {
      this.mysteryBox = mysteryBox;
      return this;
    }

    @Override
    public OpenMysteryBoxNavigatorData.Builder mysteryBoxType(@Nullable MysteryBoxType mysteryBoxType) {
      this.mysteryBoxType = mysteryBoxType;
      return this;
    }

    @Override
    public OpenMysteryBoxNavigatorData build() {
      // Reports all absent flags together; for example, new Builder().isBridged(true).build()
      // throws IllegalStateException with "Missing required properties: isDailyDrip
      // isDailyLoginBonus".
      String missing = "";
      if (this.isBridged == null) {
        missing += " isBridged";
      }
      if (this.isDailyDrip == null) {
        missing += " isDailyDrip";
      }
      if (this.isDailyLoginBonus == null) {
        missing += " isDailyLoginBonus";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // The Booleans unbox here without a NullPointerException because any null one has already
      // caused the throw above.
      return new OpenMysteryBoxNavigatorDataImpl(
            this.isBridged,
            this.isDailyDrip,
            this.isDailyLoginBonus,
            this.mysteryBox,
            this.mysteryBoxType);
    }
  }
}
