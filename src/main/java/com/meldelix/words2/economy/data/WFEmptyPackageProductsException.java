/*
 * Checked exception whose message embeds the package identifier, so callers must catch or declare
 * it.
 */
package com.meldelix.words2.economy.data;

/**
 * A package grant that the server answered with no products.
 */
public class WFEmptyPackageProductsException extends Exception {
    public WFEmptyPackageProductsException(String packageIdentifier) {
        super("Package granted with no products: " + packageIdentifier);
    }
}
