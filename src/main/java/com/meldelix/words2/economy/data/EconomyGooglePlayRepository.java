/*
 * Thin layer over Google Play. Most calls pass straight to the billing provider, verifyPurchase
 * goes to the server provider, and validatePackages writes Play prices into the Package objects it
 * is given. Those packages are changed in place, so every holder of the same objects sees the
 * prices.
 */
package com.meldelix.words2.economy.data;

import android.app.Activity;
import android.text.TextUtils;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.meldelix.words2.common.network.utils.RetryPolicy;
import com.meldelix.words2.economy.domain.Package;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;

/**
 * Joins Google Play Billing and the server's purchase verification. Singleton, so one instance and
 * its two providers are shared by every caller.
 */
@Singleton
public class EconomyGooglePlayRepository {
    private final WFEconomyGooglePlayProvider provider;
    private final EconomyGooglePlayPurchaseProvider purchaseProvider;

    @Inject
    EconomyGooglePlayRepository(WFEconomyGooglePlayProvider provider,
                                WFEconomyGooglePlayPurchaseProvider purchaseProvider) {
        this.provider = provider;
        this.purchaseProvider = purchaseProvider;
    }

    public Observable<Boolean> isBillingSupported() {
        return provider.isBillingSupported();
    }

    public Observable<List<Purchase>> getPurchasesResult() {
        return provider.getPurchasesResult();
    }

    /**
     * One verification request, not retried: its error reaches the caller.
     */
    public Observable<PackagePurchaseResult> verifyPurchase(Purchase purchase, String signature) {
        return purchaseProvider.verifyPurchase(purchase, signature, new RetryPolicy(0, 0L));
    }

    public Observable<Purchase> getPurchaseUpdates() {
        return provider.getPurchaseUpdates();
    }

    /**
     * mtxIdentifier is passed on as the Play SKU.
     */
    public Observable<Boolean> startPurchase(Activity activity, String mtxIdentifier) {
        return provider.startPurchase(activity, mtxIdentifier);
    }

    /**
     * Emits the billing response code; a non-OK code arrives as a value, not as an error.
     */
    public Observable<Integer> consume(String purchaseToken) {
        return provider.consume(purchaseToken);
    }

    /**
     * Looks up the Play prices of the IAP packages not yet validated, in one request. Emits true
     * when nothing is pending or the lookup succeeds, and false when it fails. Matched packages
     * are updated in place and marked validated; unmatched ones stay unvalidated.
     */
    public Observable<Boolean> validatePackages(final List<Package> packages) {
        final List<Package> pending = new ArrayList<>();
        final List<String> skus = new ArrayList<>();
        for (Package p : packages) {
            // Non-IAP and already validated packages are left alone, and a package without a SKU
            // could not be matched, so it is not sent.
            if (p.isIAP() && !p.validated() && !TextUtils.isEmpty(p.mtxIdentifier())) {
                pending.add(p);
                skus.add(p.mtxIdentifier());
            }
        }
        // With nothing to look up there is no billing connection and no request.
        if (pending.isEmpty()) {
            return Observable.just(true);
        }
        // Any failure, whether from the lookup or from applying the prices, becomes false, so
        // subscribers here never receive an error.
        return provider.getSkuDetails(skus)
                .map(details -> applySkuDetails(pending, details))
                .onErrorReturn(throwable -> false);
    }

    private static Boolean applySkuDetails(List<Package> pending, List<SkuDetails> details) {
        for (SkuDetails skuDetails : details) {
            // Every pending package whose SKU matches is updated, so two packages that share a SKU
            // both get its price; SKUs that Play did not return leave their packages unvalidated.
            for (Package p : pending) {
                if (skuDetails.getSku().equals(p.mtxIdentifier())) {
                    p.setLocalizedCost(skuDetails.getPrice());
                    p.setCurrencyCode(skuDetails.getPriceCurrencyCode());
                    // Play gives the price in micros: 1990000 becomes 1.99.
                    p.setPriceAmount(skuDetails.getPriceAmountMicros() / 1000000.0);
                    p.setValidated(true);
                }
            }
        }
        return true;
    }
}
