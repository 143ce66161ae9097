/*
 * A final, package-private subclass of PackagePurchaseResultBase that passes its five purchase
 * values to the base constructor.
 */
package com.meldelix.wfframework.economy;

import com.meldelix.wwf2.free.PackagePurchaseResultBase;

import java.util.List;

final class AutoValue_PackagePurchaseResult extends PackagePurchaseResultBase {
    AutoValue_PackagePurchaseResult(long purchaseTime, long coinsCredited, String partnerPackageIdentifier, long coinSpend, List<String> partnerProductIdentifiersGranted) {
        super(purchaseTime, coinsCredited, partnerPackageIdentifier, coinSpend, partnerProductIdentifiersGranted);
    }
}
