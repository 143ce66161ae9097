/*
 * An abstract base that holds a ProductEntity's type, identifier and quantity, with accessors and
 * value-based toString, equals and hashCode; a subclass only calls the protected constructor.
 * Unlike ProductBase it accepts null strings, so equals and hashCode handle null as a value of its
 * own.
 */
package com.meldelix.wwf2.free;

import com.meldelix.words2.economy.data.ProductEntity;

/**
 * Holds the values of a {@link ProductEntity} and gives it value semantics; the AutoValue_ class only adds
 * its constructor.
 */
public abstract class ProductEntityValue extends ProductEntity {
  private final String productType;
  private final String productIdentifier;
  private final int quantity;

  protected ProductEntityValue(
      String productType,
      String productIdentifier,
      int quantity) {
    // No null checks, so an entity with a missing type or identifier is stored as given.
    this.productType = productType;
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
    return "ProductEntity{"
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
    if (o instanceof ProductEntity) {
      ProductEntity that = (ProductEntity) o;
      // Comparison is null-tolerant; for example, two entities with a null type, identifier "x"
      // and quantity 3 are equal, while a null type never matches a non-null one.
      return (this.productType == null ? that.productType() == null : this.productType.equals(that.productType()))
          && (this.productIdentifier == null ? that.productIdentifier() == null : this.productIdentifier.equals(that.productIdentifier()))
          && this.quantity == that.quantity();
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // A null string adds 0 to the hash, which keeps the hash consistent with equals treating two
    // nulls as equal.
    h ^= (productType == null) ? 0 : productType.hashCode();
    h *= 1000003;
    h ^= (productIdentifier == null) ? 0 : productIdentifier.hashCode();
    h *= 1000003;
    h ^= quantity;
    return h;
  }
}
