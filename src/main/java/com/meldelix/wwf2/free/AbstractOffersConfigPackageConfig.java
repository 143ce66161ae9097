/*
 * Wraps the single English localized-data object of an offer package's configuration and defines
 * equality, hashing and toString by that one nested value.
 */
package com.meldelix.wwf2.free;

import com.meldelix.words2.store.domain.OffersConfigData;

/**
 * Holds the values of a {@link OffersConfigData.PackageData.PackageConfig} and gives it value semantics; the AutoValue_ class in
 * com.meldelix.words2.store.domain only adds its constructor.
 */
public abstract class AbstractOffersConfigPackageConfig extends OffersConfigData.PackageData.PackageConfig {
  private final LocalizedPackageDataEN localizedPackageDataEN;

  protected AbstractOffersConfigPackageConfig(
      LocalizedPackageDataEN localizedPackageDataEN) {
    // The nested data is required. A null argument throws NullPointerException before the field is
    // set, so no instance ever holds null here.
    if (localizedPackageDataEN == null) {
      throw new NullPointerException("Null localizedPackageDataEN");
    }
    this.localizedPackageDataEN = localizedPackageDataEN;
  }

  @Override
  public LocalizedPackageDataEN localizedPackageDataEN() {
    return localizedPackageDataEN;
  }

  @Override
  public String toString() {
    return "PackageConfig{"
        + "localizedPackageDataEN=" + localizedPackageDataEN
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof OffersConfigData.PackageData.PackageConfig) {
      OffersConfigData.PackageData.PackageConfig that = (OffersConfigData.PackageData.PackageConfig) o;
      // Equality accepts any PackageConfig and compares only the localized data returned by its
      // accessor.
      return this.localizedPackageDataEN.equals(that.localizedPackageDataEN());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // Uses the same one-field scheme as the other value holders: 1000003 XOR the nested hash.
    h ^= this.localizedPackageDataEN.hashCode();
    return h;
  }
}
