/*
 * Concrete PackageConfig created by the Gson adapter, which passes the parsed English localized
 * block straight to its superclass constructor.
 */
package com.meldelix.words2.store.domain;

import com.meldelix.wwf2.free.AbstractOffersConfigPackageConfig;

final class AutoValue_OffersConfigData_PackageData_PackageConfig extends AbstractOffersConfigPackageConfig {
    AutoValue_OffersConfigData_PackageData_PackageConfig(OffersConfigData.PackageData.PackageConfig.LocalizedPackageDataEN localizedPackageDataEN) {
        super(localizedPackageDataEN);
    }
}
