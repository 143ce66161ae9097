/*
 * Contract for sending one Google Play purchase to the server, together with a key and a retry
 * policy, and getting back its purchase result.
 */
package com.meldelix.words2.economy.data;

import com.android.billingclient.api.Purchase;
import com.meldelix.words2.common.network.utils.RetryPolicy;

import rx.Observable;

/**
 * Server verification of Google Play purchases.
 */
public interface EconomyGooglePlayPurchaseProvider {
    Observable<PackagePurchaseResult> verifyPurchase(Purchase purchase, String publicKeyBase64, RetryPolicy retryPolicy);
}
