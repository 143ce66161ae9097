/*
 * Abstract value base for store bonus tag styling: text and background colors for banner tags and
 * badge tags, all kept as strings, plus the localized tag strings object. The protected
 * constructor rejects null for all five fields, checking them in parameter order, so equals and
 * hashCode can call straight into them. Equality and hashing cover all five fields, and a subclass
 * needs to supply only the constructor.
 */
package com.meldelix.wwf2.free;

import com.meldelix.words2.store.data.StoreBonusTagsDataResult;

/**
 * Holds the values of a {@link StoreBonusTagsDataResult} and gives it value semantics; the AutoValue_ class in
 * com.meldelix.words2.store.data only adds its constructor.
 */
public abstract class StoreBonusTagsDataResultBase extends StoreBonusTagsDataResult {
  /**
   * The colors are stored exactly as given; nothing here parses them or checks their format.
   */
  private final String bannerTagTextColor;
  private final String badgeTagTextColor;
  private final String bannerBackgroundColor;
  private final String badgeBackgroundColor;
  private final StoreBonusTagsDataResult.StoreBonusTagsDataLanguage storeTagStrings;

  protected StoreBonusTagsDataResultBase(
      String bannerTagTextColor,
      String badgeTagTextColor,
      String bannerBackgroundColor,
      String badgeBackgroundColor,
      StoreBonusTagsDataResult.StoreBonusTagsDataLanguage storeTagStrings) {
    if (bannerTagTextColor == null) {
      throw new NullPointerException("Null bannerTagTextColor");
    }
    this.bannerTagTextColor = bannerTagTextColor;
    if (badgeTagTextColor == null) {
      throw new NullPointerException("Null badgeTagTextColor");
    }
    this.badgeTagTextColor = badgeTagTextColor;
    if (bannerBackgroundColor == null) {
      throw new NullPointerException("Null bannerBackgroundColor");
    }
    this.bannerBackgroundColor = bannerBackgroundColor;
    if (badgeBackgroundColor == null) {
      throw new NullPointerException("Null badgeBackgroundColor");
    }
    this.badgeBackgroundColor = badgeBackgroundColor;
    if (storeTagStrings == null) {
      throw new NullPointerException("Null storeTagStrings");
    }
    this.storeTagStrings = storeTagStrings;
  }

  @Override
  public String bannerTagTextColor() {
    return bannerTagTextColor;
  }

  @Override
  public String badgeTagTextColor() {
    return badgeTagTextColor;
  }

  @Override
  public String bannerBackgroundColor() {
    return bannerBackgroundColor;
  }

  @Override
  public String badgeBackgroundColor() {
    return badgeBackgroundColor;
  }

  @Override
  public StoreBonusTagsDataResult.StoreBonusTagsDataLanguage storeTagStrings() {
    return storeTagStrings;
  }

  @Override
  public String toString() {
    return "StoreBonusTagsDataResult{"
        + "bannerTagTextColor=" + bannerTagTextColor + ", "
        + "badgeTagTextColor=" + badgeTagTextColor + ", "
        + "bannerBackgroundColor=" + bannerBackgroundColor + ", "
        + "badgeBackgroundColor=" + badgeBackgroundColor + ", "
        + "storeTagStrings=" + storeTagStrings
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Matches any StoreBonusTagsDataResult and reads the other side through its accessors; two
    // results are equal only when all four color strings match exactly, including case, and the
    // tag strings are equal.
    if (o instanceof StoreBonusTagsDataResult) {
      StoreBonusTagsDataResult that = (StoreBonusTagsDataResult) o;
      return this.bannerTagTextColor.equals(that.bannerTagTextColor())
          && this.badgeTagTextColor.equals(that.badgeTagTextColor())
          && this.bannerBackgroundColor.equals(that.bannerBackgroundColor())
          && this.badgeBackgroundColor.equals(that.badgeBackgroundColor())
          && this.storeTagStrings.equals(that.storeTagStrings());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Fields are mixed in declaration order, with a multiply by 1000003 before each XOR, so the
    // same string placed in a different field contributes differently.
    int h = 1;
    h *= 1000003;
    h ^= this.bannerTagTextColor.hashCode();
    h *= 1000003;
    h ^= this.badgeTagTextColor.hashCode();
    h *= 1000003;
    h ^= this.bannerBackgroundColor.hashCode();
    h *= 1000003;
    h ^= this.badgeBackgroundColor.hashCode();
    h *= 1000003;
    h ^= this.storeTagStrings.hashCode();
    return h;
  }
}
