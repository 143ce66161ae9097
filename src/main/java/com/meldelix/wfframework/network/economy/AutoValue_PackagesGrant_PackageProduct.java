/*
 * Final package product type that forwards user id, product type, package entity id, item id and
 * item type, in that order, to PackageProductBase.
 */
package com.meldelix.wfframework.network.economy;

import com.meldelix.wwf2.free.PackageProductBase;

final class AutoValue_PackagesGrant_PackageProduct extends PackageProductBase {

  AutoValue_PackagesGrant_PackageProduct(
      int userId,
      String productType,
      String packageEntityId,
      String itemId,
      String itemType) {
    super(userId, productType, packageEntityId, itemId, itemType);
  }

}
