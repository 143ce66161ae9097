/*
 * Package-private and final; the Gson adapter's read builds it and hands it out typed as
 * ProductEntity.
 */
package com.meldelix.words2.economy.data;

import com.meldelix.wwf2.free.ProductEntityValue;

/**
 * Concrete store product value. Arguments go to the base class in constructor order.
 */
final class AutoValue_ProductEntity extends ProductEntityValue {
  AutoValue_ProductEntity(String productType, String productIdentifier, int quantity) {
    super(productType, productIdentifier, quantity);
  }
}
