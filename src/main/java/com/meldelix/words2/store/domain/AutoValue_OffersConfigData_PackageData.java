/*
 * Concrete PackageData produced by the Gson adapter. It hands the identifier, version, start date,
 * end date and config to its superclass in that order.
 */
package com.meldelix.words2.store.domain;

import com.meldelix.wwf2.free.AbstractOffersConfigPackageData;

final class AutoValue_OffersConfigData_PackageData extends AbstractOffersConfigPackageData {
    AutoValue_OffersConfigData_PackageData(String str, Integer num, String str2, String str3, OffersConfigData.PackageData.PackageConfig packageConfig) {
        super(str, num, str2, str3, packageConfig);
    }
}
