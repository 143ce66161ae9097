/*
 * An abstract base that holds a package product's quantity and four strings, with accessors and a
 * toString, equals and hashCode built from all five values; a subclass only calls the protected
 * constructor. No value is checked, and a null string matches only another null.
 */
package com.meldelix.wwf2.free;

import com.meldelix.words2.economy.data.PackagesGrant;

/**
 * Holds the values of a {@link PackagesGrant.PackageProduct} and gives it value semantics; the AutoValue_ class only adds
 * its constructor.
 */
public abstract class PackageProductValue extends PackagesGrant.PackageProduct {
  private final int quantity;
  private final String productName;
  private final String productIdentifier;
  private final String productType;
  private final String updatedAt;

  protected PackageProductValue(
      int quantity,
      String productName,
      String productIdentifier,
      String productType,
      String updatedAt) {
    this.quantity = quantity;
    this.productName = productName;
    this.productIdentifier = productIdentifier;
    this.productType = productType;
    this.updatedAt = updatedAt;
  }

  @Override
  public int quantity() {
    return quantity;
  }

  @Override
  public String productName() {
    return productName;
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
  public String updatedAt() {
    return updatedAt;
  }

  @Override
  public String toString() {
    return "PackageProduct{"
        + "quantity=" + quantity + ", "
        + "productName=" + productName + ", "
        + "productIdentifier=" + productIdentifier + ", "
        + "productType=" + productType + ", "
        + "updatedAt=" + updatedAt
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any PackagesGrant.PackageProduct and reads it through its accessors, so
    // implementations from different classes holding the same values are equal.
    if (o instanceof PackagesGrant.PackageProduct) {
      PackagesGrant.PackageProduct that = (PackagesGrant.PackageProduct) o;
      // updatedAt is compared as a plain string along with the rest, so two products that differ
      // only in updatedAt are unequal.
      return this.quantity == that.quantity()
          && (this.productName == null ? that.productName() == null : this.productName.equals(that.productName()))
          && (this.productIdentifier == null ? that.productIdentifier() == null : this.productIdentifier.equals(that.productIdentifier()))
          && (this.productType == null ? that.productType() == null : this.productType.equals(that.productType()))
          && (this.updatedAt == null ? that.updatedAt() == null : this.updatedAt.equals(that.updatedAt()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // quantity's int goes in unchanged, and each null string adds 0.
    int h = 1;
    h *= 1000003;
    h ^= quantity;
    h *= 1000003;
    h ^= (productName == null) ? 0 : productName.hashCode();
    h *= 1000003;
    h ^= (productIdentifier == null) ? 0 : productIdentifier.hashCode();
    h *= 1000003;
    h ^= (productType == null) ? 0 : productType.hashCode();
    h *= 1000003;
    h ^= (updatedAt == null) ? 0 : updatedAt.hashCode();
    return h;
  }
}
