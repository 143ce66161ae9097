/*
 * Package-private concrete PackagesGrant created by the Gson adapter's read. It forwards the
 * reward package and product list to PackagesGrantValue.
 */
package com.meldelix.words2.economy.data;

import com.meldelix.wwf2.free.PackagesGrantValue;

import java.util.List;

final class AutoValue_PackagesGrant extends PackagesGrantValue {

    AutoValue_PackagesGrant(
            final String rewardPackage,
            final List<PackagesGrant.PackageProduct> packageProducts) {
        super(rewardPackage, packageProducts);
    }
}
