/*
 * Declares a product as a product identifier, a product type and a quantity. create passes the
 * three values to the ProductValue constructor.
 */
package com.meldelix.wfframework.economy;

import com.meldelix.wwf2.free.ProductValue;

public abstract class Product {

    public abstract String productIdentifier();
    public abstract String productType();
    public abstract int quantity();

    public static Product create(String mtxIdentifier, String productType, int quantity) {
        return new ProductValue(mtxIdentifier, productType, quantity);
    }
}
