/*
 * Pairs the feature-carousel and store settings of an offer's English package data and gives the
 * pair value semantics. Both parts are required. equals and hashCode delegate to the parts' own
 * equals and hashCode, so the nested ConfigFeatureCarousel's value comparison helps decide whether
 * two of these are equal.
 */
package com.meldelix.wwf2.free;

import com.meldelix.words2.store.domain.OffersConfigData;

/**
 * Holds the values of a {@link OffersConfigData.PackageData.PackageConfig.LocalizedPackageDataEN} and gives it value semantics; the AutoValue_ class in
 * com.meldelix.words2.store.domain only adds its constructor.
 */
public abstract class AbstractOffersConfigLocalizedPackageDataEN extends OffersConfigData.PackageData.PackageConfig.LocalizedPackageDataEN {
  private final ConfigFeatureCarousel configFeatureCarousel;
  private final ConfigStore configStore;

  protected AbstractOffersConfigLocalizedPackageDataEN(
      ConfigFeatureCarousel configFeatureCarousel,
      ConfigStore configStore) {
    // Rejecting null for both parts here lets toString, equals and hashCode dereference them
    // without checks. The carousel is checked first, so it is the one named when both are missing.
    if (configFeatureCarousel == null) {
      throw new NullPointerException("Null configFeatureCarousel");
    }
    this.configFeatureCarousel = configFeatureCarousel;
    if (configStore == null) {
      throw new NullPointerException("Null configStore");
    }
    this.configStore = configStore;
  }

  @Override
  public ConfigFeatureCarousel configFeatureCarousel() {
    return configFeatureCarousel;
  }

  @Override
  public ConfigStore configStore() {
    return configStore;
  }

  @Override
  public String toString() {
    return "LocalizedPackageDataEN{"
        + "configFeatureCarousel=" + configFeatureCarousel + ", "
        + "configStore=" + configStore
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof OffersConfigData.PackageData.PackageConfig.LocalizedPackageDataEN) {
      OffersConfigData.PackageData.PackageConfig.LocalizedPackageDataEN that = (OffersConfigData.PackageData.PackageConfig.LocalizedPackageDataEN) o;
      return this.configFeatureCarousel.equals(that.configFeatureCarousel())
          && this.configStore.equals(that.configStore());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // The result is ((1000003 ^ carouselHash) * 1000003) ^ storeHash, and int overflow wraps
    // silently.
    int h = 1;
    h *= 1000003;
    h ^= this.configFeatureCarousel.hashCode();
    h *= 1000003;
    h ^= this.configStore.hashCode();
    return h;
  }
}
