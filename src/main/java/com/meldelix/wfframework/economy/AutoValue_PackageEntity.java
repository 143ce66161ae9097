/*
 * A final, package-private subclass of PackageEntityBase that only passes its twelve values to the
 * base constructor.
 */
package com.meldelix.wfframework.economy;

import com.meldelix.wwf2.free.PackageEntityBase;

import java.util.List;

final class AutoValue_PackageEntity extends PackageEntityBase {
    AutoValue_PackageEntity(long timeToLive, boolean isOnSale, boolean isNew, String displayName, String packageIdentifier, List<ProductEntity> products, String mtxIdentifier, String localizedCost, String USDCost, int priority, String tab, String subtab) {
        super(timeToLive, isOnSale, isNew, displayName, packageIdentifier, products, mtxIdentifier, localizedCost, USDCost, priority, tab, subtab);
    }
}
