/*
 * Retrofit interface that POSTs a transaction map as the JSON body to mtx_transactions and emits
 * the parsed PackagePurchaseResult.
 */
package com.meldelix.words2.economy.data;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.Observable;

public interface WFEconomyGooglePlayPurchaseService {
    @POST("mtx_transactions")
    Observable<PackagePurchaseResult> verifyPurchase(@Body Map<String, Object> parameters);
}
