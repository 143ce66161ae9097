/*
 * Contract for server checks on Google Play purchases: verifying a billing Purchase with its
 * accompanying data string, and a risk check on package, amount and social-network user details
 * that returns the raw response body.
 */
package com.meldelix.wfframework.network.economy.googleplay;

import com.github.lukaspili.reactivebilling.model.Purchase;
import com.meldelix.wfframework.economy.PackagePurchaseResult;

import okhttp3.ResponseBody;

import rx.Observable;

public interface EconomyGooglePlayPurchaseProvider {

  Observable<PackagePurchaseResult> verifyPurchase(Purchase purchase, String data);

  Observable<ResponseBody> validatePurchaseRisk(String packageId, String amount,
      String snId, String userId, String snName);
}
