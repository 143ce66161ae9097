/*
 * Immutable Product holding an identifier, a type and a quantity, with value-based equality. The
 * constructor rejects a null identifier or type, which lets equals and hashCode call methods on
 * them without null checks. Quantity is a plain int with no range check, so zero or negative
 * amounts are kept as given.
 */
package com.meldelix.wwf2.free;

import com.meldelix.wfframework.economy.Product;

/**
 * Value class of {@link Product}.
 */
public final class ProductValue extends Product {
  private final String productIdentifier;
  private final String productType;
  private final int quantity;

  public ProductValue(
      String productIdentifier,
      String productType,
      int quantity) {
    if (productIdentifier == null) {
      throw new NullPointerException("Null productIdentifier");
    }
    this.productIdentifier = productIdentifier;
    if (productType == null) {
      throw new NullPointerException("Null productType");
    }
    this.productType = productType;
    this.quantity = quantity;
  }

  @Override
  public String productIdentifier() {
    return productIdentifier;
  }

  @Override
  public String productType() {
    return productType;
  }

  @Override
  public int quantity() {
    return quantity;
  }

  @Override
  public String toString() {
    return "Product{"
        + "productIdentifier=" + productIdentifier + ", "
        + "productType=" + productType + ", "
        + "quantity=" + quantity
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any Product, not only this class, and compares through its accessors, so two
    // implementations with the same three values are equal.
    if (o instanceof Product) {
      Product that = (Product) o;
      return this.productIdentifier.equals(that.productIdentifier())
          && this.productType.equals(that.productType())
          && this.quantity == that.quantity();
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.productIdentifier.hashCode();
    h *= 1000003;
    h ^= this.productType.hashCode();
    h *= 1000003;
    h ^= this.quantity;
    return h;
  }
}
