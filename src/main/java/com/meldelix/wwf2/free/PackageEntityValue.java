/*
 * An abstract base that stores the eleven values of a PackageEntity and supplies accessors,
 * toString, equals and hashCode, so a subclass only has to call the protected constructor. No
 * argument is checked, so any reference field may be null, and equals and hashCode treat null as a
 * value of its own. Equality takes every field into account, including the product list through
 * List.equals, which compares elements pairwise in order.
 */
package com.meldelix.wwf2.free;

import com.meldelix.words2.economy.data.PackageEntity;
import com.meldelix.words2.economy.data.ProductEntity;
import java.util.List;

/**
 * Holds the values of a {@link PackageEntity} and gives it value semantics; the AutoValue_ class only adds
 * its constructor.
 */
public abstract class PackageEntityValue extends PackageEntity {
  private final long coinCost;
  private final boolean isNew;
  private final String packageIdentifier;
  private final String displayName;
  private final List<ProductEntity> products;
  private final String thumbnailImage;
  private final String tab;
  private final String subtab;
  private final int storePriority;
  private final String mtxIdentifier;
  private final String usdCost;

  /**
   * Stores the arguments with no validation, so a null identifier or product list is kept as given
   * and reported by the accessors.
   */
  protected PackageEntityValue(
      long coinCost,
      boolean isNew,
      String packageIdentifier,
      String displayName,
      List<ProductEntity> products,
      String thumbnailImage,
      String tab,
      String subtab,
      int storePriority,
      String mtxIdentifier,
      String usdCost) {
    this.coinCost = coinCost;
    this.isNew = isNew;
    this.packageIdentifier = packageIdentifier;
    this.displayName = displayName;
    this.products = products;
    this.thumbnailImage = thumbnailImage;
    this.tab = tab;
    this.subtab = subtab;
    this.storePriority = storePriority;
    this.mtxIdentifier = mtxIdentifier;
    this.usdCost = usdCost;
  }

  @Override
  public long coinCost() {
    return coinCost;
  }

  @Override
  public boolean isNew() {
    return isNew;
  }

  @Override
  public String packageIdentifier() {
    return packageIdentifier;
  }

  @Override
  public String displayName() {
    return displayName;
  }

  @Override
  public List<ProductEntity> products() {
    return products;
  }

  @Override
  public String thumbnailImage() {
    return thumbnailImage;
  }

  @Override
  public String tab() {
    return tab;
  }

  @Override
  public String subtab() {
    return subtab;
  }

  @Override
  public int storePriority() {
    return storePriority;
  }

  @Override
  public String mtxIdentifier() {
    return mtxIdentifier;
  }

  @Override
  public String usdCost() {
    return usdCost;
  }

  @Override
  public String toString() {
    return "PackageEntity{"
        + "coinCost=" + coinCost + ", "
        + "isNew=" + isNew + ", "
        + "packageIdentifier=" + packageIdentifier + ", "
        + "displayName=" + displayName + ", "
        + "products=" + products + ", "
        + "thumbnailImage=" + thumbnailImage + ", "
        + "tab=" + tab + ", "
        + "subtab=" + subtab + ", "
        + "storePriority=" + storePriority + ", "
        + "mtxIdentifier=" + mtxIdentifier + ", "
        + "usdCost=" + usdCost
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Matches against any PackageEntity through its accessors, so instances of different
    // subclasses that hold the same values are equal.
    if (o instanceof PackageEntity) {
      PackageEntity that = (PackageEntity) o;
      // coinCost, isNew and storePriority compare with ==. Each reference field matches when both
      // sides are null or when equals holds, and the products comparison is ordered, so the same
      // products in a different order make two packages unequal.
      return this.coinCost == that.coinCost()
          && this.isNew == that.isNew()
          && (this.packageIdentifier == null ? that.packageIdentifier() == null : this.packageIdentifier.equals(that.packageIdentifier()))
          && (this.displayName == null ? that.displayName() == null : this.displayName.equals(that.displayName()))
          && (this.products == null ? that.products() == null : this.products.equals(that.products()))
          && (this.thumbnailImage == null ? that.thumbnailImage() == null : this.thumbnailImage.equals(that.thumbnailImage()))
          && (this.tab == null ? that.tab() == null : this.tab.equals(that.tab()))
          && (this.subtab == null ? that.subtab() == null : this.subtab.equals(that.subtab()))
          && this.storePriority == that.storePriority()
          && (this.mtxIdentifier == null ? that.mtxIdentifier() == null : this.mtxIdentifier.equals(that.mtxIdentifier()))
          && (this.usdCost == null ? that.usdCost() == null : this.usdCost.equals(that.usdCost()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Folds each field in the same order equals checks it, using a multiply by 1000003 followed by
    // an XOR.
    int h = 1;
    h *= 1000003;
    // Folds the 64-bit coinCost into an int the way Long.hashCode does: coinCost 5 gives 0 ^ 5 =
    // 5, while -1 gives 0xFFFFFFFF00000000, whose low 32 bits are 0, the same as coinCost 0.
    h ^= (int) ((coinCost >>> 32) ^ coinCost);
    h *= 1000003;
    // A boolean adds 1231 or 1237, the Boolean.hashCode values.
    h ^= isNew ? 1231 : 1237;
    h *= 1000003;
    h ^= (packageIdentifier == null) ? 0 : packageIdentifier.hashCode();
    h *= 1000003;
    h ^= (displayName == null) ? 0 : displayName.hashCode();
    h *= 1000003;
    // List.hashCode combines the element hashes in order, which keeps the hash consistent with the
    // ordered comparison in equals.
    h ^= (products == null) ? 0 : products.hashCode();
    h *= 1000003;
    h ^= (thumbnailImage == null) ? 0 : thumbnailImage.hashCode();
    h *= 1000003;
    h ^= (tab == null) ? 0 : tab.hashCode();
    h *= 1000003;
    h ^= (subtab == null) ? 0 : subtab.hashCode();
    h *= 1000003;
    h ^= storePriority;
    h *= 1000003;
    h ^= (mtxIdentifier == null) ? 0 : mtxIdentifier.hashCode();
    h *= 1000003;
    h ^= (usdCost == null) ? 0 : usdCost.hashCode();
    return h;
  }
}
