/*
 * Package-private Retrofit interface that posts the encrypted data map to packages/grant and emits
 * the whole Response wrapped around PackagesGrant.
 */
package com.meldelix.words2.economy.data;

import java.util.Map;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.Observable;

interface WFEconomyService {
    @POST("packages/grant")
    Observable<Response<PackagesGrant>> grantPackage(@Body Map<String, Object> parameters);
}
