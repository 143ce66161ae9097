/*
 * Concrete, package-private PackageEntity value that the Gson adapter's read constructs. Its
 * constructor forwards all eleven properties to PackageEntityValue unchanged.
 */
package com.meldelix.words2.economy.data;

import com.meldelix.wwf2.free.PackageEntityValue;

import java.util.List;

final class AutoValue_PackageEntity extends PackageEntityValue {

    /**
     * Parameter order is the contract with the adapter's read call, and several adjacent
     * parameters share the String type.
     */
    AutoValue_PackageEntity(
            final long coinCost,
            final boolean isNew,
            final String packageIdentifier,
            final String displayName,
            final List<ProductEntity> products,
            final String thumbnailImage,
            final String tab,
            final String subtab,
            final int storePriority,
            final String mtxIdentifier,
            final String usdCost) {
        super(coinCost, isNew, packageIdentifier, displayName, products, thumbnailImage, tab, subtab, storePriority, mtxIdentifier, usdCost);
    }
}
