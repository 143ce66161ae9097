/*
 * Carries the flags for showing a grantable mystery box (daily drip, daily login bonus, bridged,
 * dark background) plus an optional MysteryBoxType, as an immutable value built through the nested
 * Builder. The builder requires the four booleans but not the type, so build() succeeds with
 * mysteryBoxType left null. Equality and hashing treat a null type as a valid value.
 */
package com.meldelix.wwf2.free;

import androidx.annotation.Nullable;
import com.meldelix.wwf3.mysterybox.domain.MysteryBoxType;
import com.meldelix.wwf3.mysterybox.ui.GrantableMysteryBoxNavigatorData;

/**
 * Value class of {@link GrantableMysteryBoxNavigatorData}.
 */
public final class GrantableMysteryBoxNavigatorDataImpl extends GrantableMysteryBoxNavigatorData {
  private final boolean isDailyDrip;
  private final boolean isDailyLoginBonus;
  private final boolean isBridged;
  private final boolean showDarkBackground;
  private final MysteryBoxType mysteryBoxType;

  /**
   * Package-private, so callers get instances through Builder. Only mysteryBoxType may be null.
   */
  GrantableMysteryBoxNavigatorDataImpl(
      boolean isDailyDrip,
      boolean isDailyLoginBonus,
      boolean isBridged,
      boolean showDarkBackground,
      @Nullable MysteryBoxType mysteryBoxType) {
    this.isDailyDrip = isDailyDrip;
    this.isDailyLoginBonus = isDailyLoginBonus;
    this.isBridged = isBridged;
    this.showDarkBackground = showDarkBackground;
    this.mysteryBoxType = mysteryBoxType;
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
  public boolean isBridged() {
    return isBridged;
  }

  @Override
  public boolean showDarkBackground() {
    return showDarkBackground;
  }

  @Override
  @Nullable
  public MysteryBoxType mysteryBoxType() {
    return mysteryBoxType;
  }

  @Override
  public String toString() {
    return "GrantableMysteryBoxNavigatorData{"
        + "isDailyDrip=" + isDailyDrip + ", "
        + "isDailyLoginBonus=" + isDailyLoginBonus + ", "
        + "isBridged=" + isBridged + ", "
        + "showDarkBackground=" + showDarkBackground + ", "
        + "mysteryBoxType=" + mysteryBoxType
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any GrantableMysteryBoxNavigatorData and compares through its accessors. The type is
    // compared in a null-safe way, so two instances that both lack a type are equal when their
    // flags match.
    if (o instanceof GrantableMysteryBoxNavigatorData) {
      GrantableMysteryBoxNavigatorData that = (GrantableMysteryBoxNavigatorData) o;
      return this.isDailyDrip == that.isDailyDrip()
          && this.isDailyLoginBonus == that.isDailyLoginBonus()
          && this.isBridged == that.isBridged()
          && this.showDarkBackground == that.showDarkBackground()
          && (this.mysteryBoxType == null ? that.mysteryBoxType() == null : this.mysteryBoxType.equals(that.mysteryBoxType()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // 1231 and 1237 match Boolean.hashCode for true and false. Each flag is mixed in declaration
    // order, so swapping two flags that hold different values changes the hash.
    h ^= this.isDailyDrip ? 1231 : 1237;
    h *= 1000003;
    h ^= this.isDailyLoginBonus ? 1231 : 1237;
    h *= 1000003;
    h ^= this.isBridged ? 1231 : 1237;
    h *= 1000003;
    h ^= this.showDarkBackground ? 1231 : 1237;
    h *= 1000003;
    // A missing type adds 0 after the final multiply.
    h ^= (mysteryBoxType == null) ? 0 : this.mysteryBoxType.hashCode();
    return h;
  }

  public static final class Builder extends GrantableMysteryBoxNavigatorData.Builder {
    /**
     * Boxed so that null marks a flag that was never set. build() fails on those, whereas false is
     * an explicit value it accepts.
     */
    private Boolean isDailyDrip;
    private Boolean isDailyLoginBonus;
    private Boolean isBridged;
    private Boolean showDarkBackground;
    /**
     * A plain reference with no presence check: null here means either never set or set to null on
     * purpose, and build() accepts both.
     */
    private MysteryBoxType mysteryBoxType;

    public Builder() {
    }

    /**
     * The setters are declared in a different order from the fields, which has no effect. Any call
     * order works, and a later call overwrites an earlier one.
     */
    @Override
    public GrantableMysteryBoxNavigatorData.Builder isBridged(boolean isBridged) {
      this.isBridged = isBridged;
      return this;
    }

    @Override
    public GrantableMysteryBoxNavigatorData.Builder isDailyDrip(boolean isDailyDrip) {
      this.isDailyDrip = isDailyDrip;
      return this;
    }

    @Override
    public GrantableMysteryBoxNavigatorData.Builder isDailyLoginBonus(boolean isDailyLoginBonus) {
      this.isDailyLoginBonus = isDailyLoginBonus;
      return this;
    }

    @Override
    public GrantableMysteryBoxNavigatorData.Builder mysteryBoxType(@Nullable MysteryBoxType mysteryBoxType) {
      this.mysteryBoxType = mysteryBoxType;
      return this;
    }

    @Override
    public GrantableMysteryBoxNavigatorData.Builder showDarkBackground(boolean showDarkBackground) {
      this.showDarkBackground = showDarkBackground;
      return this;
    }

    @Override
    public GrantableMysteryBoxNavigatorData build() {
      // Only the four flags are checked, so a builder with just isBridged set fails with "Missing
      // required properties: isDailyDrip isDailyLoginBonus showDarkBackground".
      String missing = "";
      if (this.isDailyDrip == null) {
        missing += " isDailyDrip";
      }
      if (this.isDailyLoginBonus == null) {
        missing += " isDailyLoginBonus";
      }
      if (this.isBridged == null) {
        missing += " isBridged";
      }
      if (this.showDarkBackground == null) {
        missing += " showDarkBackground";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // The Boolean fields unbox here. The check above guarantees none of them is null, so
      // unboxing cannot throw.
      return new GrantableMysteryBoxNavigatorDataImpl(
            this.isDailyDrip,
            this.isDailyLoginBonus,
            this.isBridged,
            this.showDarkBackground,
            this.mysteryBoxType);
    }
  }
}
