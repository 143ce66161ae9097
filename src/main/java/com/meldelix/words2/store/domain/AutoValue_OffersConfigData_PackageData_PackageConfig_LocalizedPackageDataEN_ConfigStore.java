/*
 * Immutable holder of the five ConfigStore strings, any of which may be null. equals, hashCode and
 * toString all cover the same five fields, so two instances with equal strings behave the same as
 * map or set keys.
 */
package com.meldelix.words2.store.domain;

/**
 * Value class of {@link OffersConfigData.PackageData.PackageConfig.LocalizedPackageDataEN.ConfigStore}.
 */
final class AutoValue_OffersConfigData_PackageData_PackageConfig_LocalizedPackageDataEN_ConfigStore extends OffersConfigData.PackageData.PackageConfig.LocalizedPackageDataEN.ConfigStore {
  private final String animationOverlay;
  private final String badgeText;
  private final String header;
  private final String iconImage;
  private final String title;

  AutoValue_OffersConfigData_PackageData_PackageConfig_LocalizedPackageDataEN_ConfigStore(
      String animationOverlay,
      String badgeText,
      String header,
      String iconImage,
      String title) {
    this.animationOverlay = animationOverlay;
    this.badgeText = badgeText;
    this.header = header;
    this.iconImage = iconImage;
    this.title = title;
  }

  @Override
  public String animationOverlay() {
    return animationOverlay;
  }

  @Override
  public String badgeText() {
    return badgeText;
  }

  @Override
  public String header() {
    return header;
  }

  @Override
  public String iconImage() {
    return iconImage;
  }

  @Override
  public String title() {
    return title;
  }

  @Override
  public String toString() {
    return "ConfigStore{"
        + "animationOverlay=" + animationOverlay + ", "
        + "badgeText=" + badgeText + ", "
        + "header=" + header + ", "
        + "iconImage=" + iconImage + ", "
        + "title=" + title
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Compares through the accessors of any ConfigStore, not only this class, so another
    // implementation with the same strings counts as equal.
    if (o instanceof OffersConfigData.PackageData.PackageConfig.LocalizedPackageDataEN.ConfigStore) {
      OffersConfigData.PackageData.PackageConfig.LocalizedPackageDataEN.ConfigStore that = (OffersConfigData.PackageData.PackageConfig.LocalizedPackageDataEN.ConfigStore) o;
      // Null-safe per field: two nulls match, but a null and a string do not.
      return (this.animationOverlay == null ? that.animationOverlay() == null : this.animationOverlay.equals(that.animationOverlay()))
          && (this.badgeText == null ? that.badgeText() == null : this.badgeText.equals(that.badgeText()))
          && (this.header == null ? that.header() == null : this.header.equals(that.header()))
          && (this.iconImage == null ? that.iconImage() == null : this.iconImage.equals(that.iconImage()))
          && (this.title == null ? that.title() == null : this.title.equals(that.title()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1, then for each field multiplies by 1000003 and xors in the field's hash, with 0
    // for null. So the first step gives 1000003 xor the hash of animationOverlay. Because of the
    // multiplications, field order matters: only header set to "a" hashes differently from only
    // title set to "a". Overflow wraps as plain int arithmetic.
    int h = 1;
    h *= 1000003;
    h ^= (animationOverlay == null) ? 0 : animationOverlay.hashCode();
    h *= 1000003;
    h ^= (badgeText == null) ? 0 : badgeText.hashCode();
    h *= 1000003;
    h ^= (header == null) ? 0 : header.hashCode();
    h *= 1000003;
    h ^= (iconImage == null) ? 0 : iconImage.hashCode();
    h *= 1000003;
    h ^= (title == null) ? 0 : title.hashCode();
    return h;
  }
}
