/*
 * Package-private concrete PackageProduct that the Gson adapter's read constructs. It passes
 * quantity, name, identifier, type and update time to PackageProductValue in that order.
 */
package com.meldelix.words2.economy.data;

import com.meldelix.wwf2.free.PackageProductValue;

final class AutoValue_PackagesGrant_PackageProduct extends PackageProductValue {
  AutoValue_PackagesGrant_PackageProduct(int quantity, String productName, String productIdentifier, String productType, String updatedAt) {
    super(quantity, productName, productIdentifier, productType, updatedAt);
  }
}
