/*
 * An abstract base that stores the six values of a PackagePurchaseResult and gives them accessors,
 * toString, equals and hashCode; a subclass only calls the protected constructor. Nothing is
 * validated, so the identifier, product list and status may be null, and a null matches only
 * another null. The three long values are compared exactly and folded to ints for the hash.
 */
package com.meldelix.wwf2.free;

import com.meldelix.words2.economy.data.PackagePurchaseResult;
import java.util.List;

/**
 * Holds the values of a {@link PackagePurchaseResult} and gives it value semantics; the AutoValue_ class only adds
 * its constructor.
 */
public abstract class PackagePurchaseResultValue extends PackagePurchaseResult {
  private final long coinBalanceAdjustment;
  private final long coinBalance;
  private final String packageIdentifier;
  private final long userId;
  private final List<String> purchasedProductIdentifiers;
  private final String status;

  protected PackagePurchaseResultValue(
      long coinBalanceAdjustment,
      long coinBalance,
      String packageIdentifier,
      long userId,
      List<String> purchasedProductIdentifiers,
      String status) {
    this.coinBalanceAdjustment = coinBalanceAdjustment;
    this.coinBalance = coinBalance;
    this.packageIdentifier = packageIdentifier;
    this.userId = userId;
    this.purchasedProductIdentifiers = purchasedProductIdentifiers;
    this.status = status;
  }

  @Override
  public long coinBalanceAdjustment() {
    return coinBalanceAdjustment;
  }

  @Override
  public long coinBalance() {
    return coinBalance;
  }

  @Override
  public String packageIdentifier() {
    return packageIdentifier;
  }

  @Override
  public long userId() {
    return userId;
  }

  @Override
  public List<String> purchasedProductIdentifiers() {
    return purchasedProductIdentifiers;
  }

  @Override
  public String status() {
    return status;
  }

  @Override
  public String toString() {
    return "PackagePurchaseResult{"
        + "coinBalanceAdjustment=" + coinBalanceAdjustment + ", "
        + "coinBalance=" + coinBalance + ", "
        + "packageIdentifier=" + packageIdentifier + ", "
        + "userId=" + userId + ", "
        + "purchasedProductIdentifiers=" + purchasedProductIdentifiers + ", "
        + "status=" + status
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof PackagePurchaseResult) {
      PackagePurchaseResult that = (PackagePurchaseResult) o;
      // The longs compare with ==, and the purchased identifiers are compared with List.equals, so
      // the same identifiers in a different order count as a different result.
      return this.coinBalanceAdjustment == that.coinBalanceAdjustment()
          && this.coinBalance == that.coinBalance()
          && (this.packageIdentifier == null ? that.packageIdentifier() == null : this.packageIdentifier.equals(that.packageIdentifier()))
          && this.userId == that.userId()
          && (this.purchasedProductIdentifiers == null ? that.purchasedProductIdentifiers() == null : this.purchasedProductIdentifiers.equals(that.purchasedProductIdentifiers()))
          && (this.status == null ? that.status() == null : this.status.equals(that.status()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Folds the fields in equals order, using a multiply by 1000003 and then an XOR for each.
    int h = 1;
    h *= 1000003;
    // Each long folds to an int the way Long.hashCode does. For example, 4294967296 (2^32) gives 1
    // ^ 2^32, whose low 32 bits are 1, the same contribution as a value of 1.
    h ^= (int) ((coinBalanceAdjustment >>> 32) ^ coinBalanceAdjustment);
    h *= 1000003;
    h ^= (int) ((coinBalance >>> 32) ^ coinBalance);
    h *= 1000003;
    h ^= (packageIdentifier == null) ? 0 : packageIdentifier.hashCode();
    h *= 1000003;
    // userId uses the same folding, so user ids that differ only in their high and low halves
    // swapped XOR to the same part.
    h ^= (int) ((userId >>> 32) ^ userId);
    h *= 1000003;
    // A null list adds 0, and a non-null list adds the ordered element hash from List.hashCode.
    h ^= (purchasedProductIdentifiers == null) ? 0 : purchasedProductIdentifiers.hashCode();
    h *= 1000003;
    h ^= (status == null) ? 0 : status.hashCode();
    return h;
  }
}
