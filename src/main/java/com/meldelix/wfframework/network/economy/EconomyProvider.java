/*
 * Contract for the economy network calls: listing package entities, granting a package to a user
 * with the raw Retrofit response, and purchasing from a payload string, each as an rx Observable.
 */
package com.meldelix.wfframework.network.economy;

import android.support.annotation.NonNull;

import com.meldelix.wfframework.economy.PackageEntity;
import com.meldelix.wfframework.economy.PackagePurchaseResult;

import java.util.List;

import retrofit2.Response;

import rx.Observable;

public interface EconomyProvider {

  Observable<List<PackageEntity>> fetchPackagesObservable();

  Observable<Response<PackagesGrant>> grantPackage(@NonNull String packageId, long userId);

  Observable<PackagePurchaseResult> purchasePackage(@NonNull String payload);
}
