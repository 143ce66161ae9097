/*
 * Package-private concrete PackagePurchaseResult that the Gson adapter's read creates. It forwards
 * the adjustment, balance, identifier, user id, purchased list and status to
 * PackagePurchaseResultValue in that order.
 */
package com.meldelix.words2.economy.data;

import com.meldelix.wwf2.free.PackagePurchaseResultValue;

import java.util.List;

final class AutoValue_PackagePurchaseResult extends PackagePurchaseResultValue {
  AutoValue_PackagePurchaseResult(long coinBalanceAdjustment, long coinBalance, String packageIdentifier, long userId, List<String> purchasedProductIdentifiers, String status) {
    super(coinBalanceAdjustment, coinBalance, packageIdentifier, userId, purchasedProductIdentifiers, status);
  }
}
