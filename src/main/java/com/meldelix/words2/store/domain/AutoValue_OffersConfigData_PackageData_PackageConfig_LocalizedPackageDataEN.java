/*
 * Concrete LocalizedPackageDataEN created by the Gson adapter. Its constructor forwards the
 * feature carousel and store configurations to the superclass in that order, and either may be
 * null when the JSON omitted it.
 */
package com.meldelix.words2.store.domain;

import com.meldelix.wwf2.free.AbstractOffersConfigLocalizedPackageDataEN;

final class AutoValue_OffersConfigData_PackageData_PackageConfig_LocalizedPackageDataEN extends AbstractOffersConfigLocalizedPackageDataEN {
    AutoValue_OffersConfigData_PackageData_PackageConfig_LocalizedPackageDataEN(OffersConfigData.PackageData.PackageConfig.LocalizedPackageDataEN.ConfigFeatureCarousel configFeatureCarousel, OffersConfigData.PackageData.PackageConfig.LocalizedPackageDataEN.ConfigStore configStore) {
        super(configFeatureCarousel, configStore);
    }
}
