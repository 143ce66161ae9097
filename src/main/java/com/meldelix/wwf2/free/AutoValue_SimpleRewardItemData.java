/*
 * Describes one row of a reward list as an immutable object: an icon as an int, a name and a value
 * as non-null text, and whether to draw dividers above and below. toBuilder() copies every field
 * into a fresh Builder. A caller can then change some values and build a new row while the
 * original stays unchanged. equals and hashCode compare all five fields.
 */
package com.meldelix.wwf2.free;

import androidx.annotation.DrawableRes;
import com.meldelix.words2.referrals.ui.SimpleRewardItemData;

/**
 * Value class of {@link SimpleRewardItemData}.
 */
public final class AutoValue_SimpleRewardItemData extends SimpleRewardItemData {
  /**
   * itemIcon is a plain int used as given, with no check on its value. itemName and itemValue are
   * never null.
   */
  private final int itemIcon;
  private final String itemName;
  private final String itemValue;
  private final boolean shouldShowTopDivider;
  private final boolean shouldShowBottomDivider;

  AutoValue_SimpleRewardItemData(
      int itemIcon,
      String itemName,
      String itemValue,
      boolean shouldShowTopDivider,
      boolean shouldShowBottomDivider) {
    this.itemIcon = itemIcon;
    if (itemName == null) {
      throw new NullPointerException("Null itemName");
    }
    this.itemName = itemName;
    if (itemValue == null) {
      throw new NullPointerException("Null itemValue");
    }
    this.itemValue = itemValue;
    this.shouldShowTopDivider = shouldShowTopDivider;
    this.shouldShowBottomDivider = shouldShowBottomDivider;
  }

  @Override
  public int itemIcon() {
    return itemIcon;
  }

  @Override
  public String itemName() {
    return itemName;
  }

  @Override
  public String itemValue() {
    return itemValue;
  }

  @Override
  public boolean shouldShowTopDivider() {
    return shouldShowTopDivider;
  }

  @Override
  public boolean shouldShowBottomDivider() {
    return shouldShowBottomDivider;
  }

  @Override
  public String toString() {
    return "SimpleRewardItemData{"
        + "itemIcon=" + itemIcon + ", "
        + "itemName=" + itemName + ", "
        + "itemValue=" + itemValue + ", "
        + "shouldShowTopDivider=" + shouldShowTopDivider + ", "
        + "shouldShowBottomDivider=" + shouldShowBottomDivider
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof SimpleRewardItemData) {
      SimpleRewardItemData that = (SimpleRewardItemData) o;
      return this.itemIcon == that.itemIcon()
          && this.itemName.equals(that.itemName())
          && this.itemValue.equals(that.itemValue())
          && this.shouldShowTopDivider == that.shouldShowTopDivider()
          && this.shouldShowBottomDivider == that.shouldShowBottomDivider();
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // The int itemIcon is XORed in directly as its own hash.
    h ^= this.itemIcon;
    h *= 1000003;
    h ^= this.itemName.hashCode();
    h *= 1000003;
    h ^= this.itemValue.hashCode();
    h *= 1000003;
    h ^= this.shouldShowTopDivider ? 1231 : 1237;
    h *= 1000003;
    h ^= this.shouldShowBottomDivider ? 1231 : 1237;
    return h;
  }

  /**
   * Returns a Builder that already holds all five values, so calling build() on it without changes
   * yields an object equal to this one.
   */
  @Override
  public SimpleRewardItemData.Builder toBuilder() {
    return new Builder(this);
  }

  public static final class Builder extends SimpleRewardItemData.Builder {
    private Integer itemIcon;
    private String itemName;
    private String itemValue;
    private Boolean shouldShowTopDivider;
    private Boolean shouldShowBottomDivider;

    public Builder() {
    }

    /**
     * Copies through the accessors, so any SimpleRewardItemData can serve as the source. The
     * copied primitives are boxed and therefore count as set.
     */
    Builder(SimpleRewardItemData source) {
      this.itemIcon = source.itemIcon();
      this.itemName = source.itemName();
      this.itemValue = source.itemValue();
      this.shouldShowTopDivider = source.shouldShowTopDivider();
      this.shouldShowBottomDivider = source.shouldShowBottomDivider();
    }

    @Override
    public SimpleRewardItemData.Builder itemIcon(int itemIcon) {
      this.itemIcon = itemIcon;
      return this;
    }

    /**
     * Rejects null here, so neither a fresh builder nor one made by toBuilder() can have its name
     * set to null.
     */
    @Override
    public SimpleRewardItemData.Builder itemName(String itemName) {
      if (itemName == null) {
        throw new NullPointerException("Null itemName");
      }
      this.itemName = itemName;
      return this;
    }

    @Override
    public SimpleRewardItemData.Builder itemValue(String itemValue) {
      if (itemValue == null) {
        throw new NullPointerException("Null itemValue");
      }
      this.itemValue = itemValue;
      return this;
    }

    @Override
    public SimpleRewardItemData.Builder shouldShowTopDivider(boolean shouldShowTopDivider) {
      this.shouldShowTopDivider = shouldShowTopDivider;
      return this;
    }

    @Override
    public SimpleRewardItemData.Builder shouldShowBottomDivider(boolean shouldShowBottomDivider) {
      this.shouldShowBottomDivider = shouldShowBottomDivider;
      return this;
    }

    /**
     * Checks all five values and throws once with every missing name. For example, a fresh Builder
     * given only itemName and itemValue fails with "Missing required properties: itemIcon
     * shouldShowTopDivider shouldShowBottomDivider". A Builder made by toBuilder() starts with
     * everything set, so it always passes.
     */
    @Override
    public SimpleRewardItemData build() {
      String missing = "";
      if (this.itemIcon == null) {
        missing += " itemIcon";
      }
      if (this.itemName == null) {
        missing += " itemName";
      }
      if (this.itemValue == null) {
        missing += " itemValue";
      }
      if (this.shouldShowTopDivider == null) {
        missing += " shouldShowTopDivider";
      }
      if (this.shouldShowBottomDivider == null) {
        missing += " shouldShowBottomDivider";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_SimpleRewardItemData(
            this.itemIcon,
            this.itemName,
            this.itemValue,
            this.shouldShowTopDivider,
            this.shouldShowBottomDivider);
    }
  }
}
