/*
 * An abstract base that holds a product's type, identifier and quantity, with accessors and
 * value-based toString, equals and hashCode; a subclass only calls the protected constructor. The
 * constructor refuses a null type or identifier, so the other methods use those two fields with no
 * null checks.
 */
package com.meldelix.wwf2.free;

import com.meldelix.words2.economy.domain.Product;

/**
 * Holds the values of a {@link Product} and gives it value semantics; the AutoValue_ class in
 * com.meldelix.words2.economy.domain only adds its constructor.
 */
public abstract class ProductBase extends Product {
  private final String productType;
  private final String productIdentifier;
  private final int quantity;

  protected ProductBase(
      String productType,
      String productIdentifier,
      int quantity) {
    // Checks productType before productIdentifier, so when both are null the exception names
    // productType. A failed check throws before the object is complete.
    if (productType == null) {
      throw new NullPointerException("Null productType");
    }
    this.productType = productType;
    if (productIdentifier == null) {
      throw new NullPointerException("Null productIdentifier");
    }
    this.productIdentifier = productIdentifier;
    this.quantity = quantity;
  }

  @Override
  public String productType() {
    return productType;
  }

  @Override
  public String productIdentifier() {
    return productIdentifier;
  }

  @Override
  public int quantity() {
    return quantity;
  }

  @Override
  public String toString() {
    return "Product{"
        + "productType=" + productType + ", "
        + "productIdentifier=" + productIdentifier + ", "
        + "quantity=" + quantity
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Product) {
      Product that = (Product) o;
      // Accepts any Product. This side's strings are known to be non-null, while a null from
      // another Product implementation's accessor simply makes String.equals return false.
      return this.productType.equals(that.productType())
          && this.productIdentifier.equals(that.productIdentifier())
          && this.quantity == that.quantity();
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // Hashes the strings directly, with no null branch, because the constructor has already ruled
    // null out.
    h ^= this.productType.hashCode();
    h *= 1000003;
    h ^= this.productIdentifier.hashCode();
    h *= 1000003;
    h ^= this.quantity;
    return h;
  }
}
