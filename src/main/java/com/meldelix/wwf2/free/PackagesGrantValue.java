/*
 * An abstract base that holds a reward package string and a list of package products, with
 * accessors and value-based toString, equals and hashCode; a subclass only calls the protected
 * constructor. Either field may be null, and null matches only null.
 */
package com.meldelix.wwf2.free;

import com.meldelix.words2.economy.data.PackagesGrant;
import java.util.List;

/**
 * Holds the values of a {@link PackagesGrant} and gives it value semantics; the AutoValue_ class only adds
 * its constructor.
 */
public abstract class PackagesGrantValue extends PackagesGrant {
  private final String rewardPackage;
  private final List<PackagesGrant.PackageProduct> packageProducts;

  protected PackagesGrantValue(
      String rewardPackage,
      List<PackagesGrant.PackageProduct> packageProducts) {
    this.rewardPackage = rewardPackage;
    this.packageProducts = packageProducts;
  }

  @Override
  public String rewardPackage() {
    return rewardPackage;
  }

  @Override
  public List<PackagesGrant.PackageProduct> packageProducts() {
    return packageProducts;
  }

  @Override
  public String toString() {
    return "PackagesGrant{"
        + "rewardPackage=" + rewardPackage + ", "
        + "packageProducts=" + packageProducts
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof PackagesGrant) {
      PackagesGrant that = (PackagesGrant) o;
      // Two grants are equal when the reward strings match and both lists hold pairwise equal
      // products in the same order. The elements' own equals decides each match, which for
      // PackageProductValue elements compares all five of their values.
      return (this.rewardPackage == null ? that.rewardPackage() == null : this.rewardPackage.equals(that.rewardPackage()))
          && (this.packageProducts == null ? that.packageProducts() == null : this.packageProducts.equals(that.packageProducts()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // A null field adds 0, and the list adds the List.hashCode of its elements.
    h ^= (rewardPackage == null) ? 0 : rewardPackage.hashCode();
    h *= 1000003;
    h ^= (packageProducts == null) ? 0 : packageProducts.hashCode();
    return h;
  }
}
