/*
 * Immutable pair of a store URL and a package-name fallback, either of which may be null; create
 * returns the concrete implementation class from the wwf2.free package.
 */
package com.meldelix.words2.migration.ui;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.meldelix.wwf2.free.GooglePlayStoreAppSkuNavigatorDataImpl;

@AutoValue
public abstract class GooglePlayStoreAppSkuNavigatorData {
    @Nullable
    public abstract String appSkuUrl();
    @Nullable
    public abstract String skuPackageNameFallback();

    public static GooglePlayStoreAppSkuNavigatorData create(String appSkuUrl, String skuPackageNameFallback) {
        return new GooglePlayStoreAppSkuNavigatorDataImpl(appSkuUrl, skuPackageNameFallback);
    }
}
