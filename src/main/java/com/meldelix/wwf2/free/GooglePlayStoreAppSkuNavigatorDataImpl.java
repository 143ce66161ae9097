/*
 * Holds two optional strings, appSkuUrl and skuPackageNameFallback, as an immutable value. Neither
 * is checked, so either or both may be null.
 */
package com.meldelix.wwf2.free;

import androidx.annotation.Nullable;
import com.meldelix.words2.migration.ui.GooglePlayStoreAppSkuNavigatorData;

/**
 * Value class of {@link GooglePlayStoreAppSkuNavigatorData}.
 */
public final class GooglePlayStoreAppSkuNavigatorDataImpl extends GooglePlayStoreAppSkuNavigatorData {
  private final String appSkuUrl;
  private final String skuPackageNameFallback;

  public GooglePlayStoreAppSkuNavigatorDataImpl(
      @Nullable String appSkuUrl,
      @Nullable String skuPackageNameFallback) {
    this.appSkuUrl = appSkuUrl;
    this.skuPackageNameFallback = skuPackageNameFallback;
  }

  @Override
  @Nullable
  public String appSkuUrl() {
    return appSkuUrl;
  }

  @Override
  @Nullable
  public String skuPackageNameFallback() {
    return skuPackageNameFallback;
  }

  @Override
  public String toString() {
    return "GooglePlayStoreAppSkuNavigatorData{"
        + "appSkuUrl=" + appSkuUrl + ", "
        + "skuPackageNameFallback=" + skuPackageNameFallback
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof GooglePlayStoreAppSkuNavigatorData) {
      GooglePlayStoreAppSkuNavigatorData that = (GooglePlayStoreAppSkuNavigatorData) o;
      // Each field is compared in a null-safe way: two nulls match, a null never matches a
      // non-null, and otherwise String.equals decides.
      return (this.appSkuUrl == null ? that.appSkuUrl() == null : this.appSkuUrl.equals(that.appSkuUrl()))
          && (this.skuPackageNameFallback == null ? that.skuPackageNameFallback() == null : this.skuPackageNameFallback.equals(that.skuPackageNameFallback()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // A null field adds 0 to the hash, so an instance with both fields null hashes to 1000003 *
    // 1000003 wrapped to int.
    h ^= (appSkuUrl == null) ? 0 : this.appSkuUrl.hashCode();
    h *= 1000003;
    h ^= (skuPackageNameFallback == null) ? 0 : this.skuPackageNameFallback.hashCode();
    return h;
  }
}
