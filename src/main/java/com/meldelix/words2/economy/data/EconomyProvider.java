/*
 * Server contract for granting a package to a user with a throttle id, returning the raw Retrofit
 * response so the caller can inspect its status.
 */
package com.meldelix.words2.economy.data;

import retrofit2.Response;

import rx.Observable;

/**
 * Server calls of the economy: package grants.
 */
public interface EconomyProvider {
    Observable<Response<PackagesGrant>> grantPackage(String packageId, long userId, String throttleId);
}
