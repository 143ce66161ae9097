/*
 * Holds the four text fields of a feature-carousel entry in an offer's English package data
 * (background image, header, subtitle and title) and gives the object value semantics over them.
 * All four are required, so equals and hashCode call their methods directly. Equality accepts any
 * ConfigFeatureCarousel that reports the same four strings.
 */
package com.meldelix.wwf2.free;

import com.meldelix.words2.store.domain.OffersConfigData;

/**
 * Holds the values of a {@link OffersConfigData.PackageData.PackageConfig.LocalizedPackageDataEN.ConfigFeatureCarousel} and gives it value semantics; the AutoValue_ class in
 * com.meldelix.words2.store.domain only adds its constructor.
 */
public abstract class AbstractOffersConfigFeatureCarousel extends OffersConfigData.PackageData.PackageConfig.LocalizedPackageDataEN.ConfigFeatureCarousel {
  private final String backgroundImage;
  private final String header;
  private final String subtitle;
  private final String title;

  protected AbstractOffersConfigFeatureCarousel(
      String backgroundImage,
      String header,
      String subtitle,
      String title) {
    // Fields are checked in declaration order. When several arguments are null, the exception
    // names the first of backgroundImage, header, subtitle and title. Only null is rejected.
    if (backgroundImage == null) {
      throw new NullPointerException("Null backgroundImage");
    }
    this.backgroundImage = backgroundImage;
    if (header == null) {
      throw new NullPointerException("Null header");
    }
    this.header = header;
    if (subtitle == null) {
      throw new NullPointerException("Null subtitle");
    }
    this.subtitle = subtitle;
    if (title == null) {
      throw new NullPointerException("Null title");
    }
    this.title = title;
  }

  @Override
  public String backgroundImage() {
    return backgroundImage;
  }

  @Override
  public String header() {
    return header;
  }

  @Override
  public String subtitle() {
    return subtitle;
  }

  @Override
  public String title() {
    return title;
  }

  @Override
  public String toString() {
    return "ConfigFeatureCarousel{"
        + "backgroundImage=" + backgroundImage + ", "
        + "header=" + header + ", "
        + "subtitle=" + subtitle + ", "
        + "title=" + title
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof OffersConfigData.PackageData.PackageConfig.LocalizedPackageDataEN.ConfigFeatureCarousel) {
      OffersConfigData.PackageData.PackageConfig.LocalizedPackageDataEN.ConfigFeatureCarousel that = (OffersConfigData.PackageData.PackageConfig.LocalizedPackageDataEN.ConfigFeatureCarousel) o;
      // String comparison is exact and case-sensitive, so two carousels that differ only in letter
      // case are not equal.
      return this.backgroundImage.equals(that.backgroundImage())
          && this.header.equals(that.header())
          && this.subtitle.equals(that.subtitle())
          && this.title.equals(that.title());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Because the hash multiplies and then XORs in field order, swapping the header and subtitle
    // values generally gives a different hash.
    int h = 1;
    h *= 1000003;
    h ^= this.backgroundImage.hashCode();
    h *= 1000003;
    h ^= this.header.hashCode();
    h *= 1000003;
    h ^= this.subtitle.hashCode();
    h *= 1000003;
    h ^= this.title.hashCode();
    return h;
  }
}
