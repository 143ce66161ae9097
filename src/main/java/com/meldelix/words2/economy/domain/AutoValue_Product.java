/*
 * Concrete type built by the Gson adapter; it passes its three values straight to the ProductBase
 * constructor.
 */
package com.meldelix.words2.economy.domain;

import com.meldelix.wwf2.free.ProductBase;

final class AutoValue_Product extends ProductBase {

  AutoValue_Product(
      String productType,
      String productIdentifier,
      int quantity) {
    super(productType, productIdentifier, quantity);
  }

}
