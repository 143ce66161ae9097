/*
 * Concrete carousel type built by the Gson adapter. Its constructor passes the header, title,
 * subtitle and background image to the superclass in that order.
 */
package com.meldelix.words2.store.domain;

import com.meldelix.wwf2.free.AbstractOffersConfigFeatureCarousel;

final class AutoValue_OffersConfigData_PackageData_PackageConfig_LocalizedPackageDataEN_ConfigFeatureCarousel extends AbstractOffersConfigFeatureCarousel {
    AutoValue_OffersConfigData_PackageData_PackageConfig_LocalizedPackageDataEN_ConfigFeatureCarousel(String str, String str2, String str3, String str4) {
        super(str, str2, str3, str4);
    }
}
