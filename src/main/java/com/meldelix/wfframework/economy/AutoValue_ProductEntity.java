/*
 * Passes a product's name, identifier and quantity to ProductEntityBase.
 */
package com.meldelix.wfframework.economy;

import com.meldelix.wwf2.free.ProductEntityBase;

final class AutoValue_ProductEntity extends ProductEntityBase {
    AutoValue_ProductEntity(String displayName, String partnerProductIdentifier, int quantity) {
        super(displayName, partnerProductIdentifier, quantity);
    }
}
