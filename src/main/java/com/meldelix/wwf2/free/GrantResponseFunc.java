package com.meldelix.wwf2.free;

import com.meldelix.wfframework.economy.EconomyRepository;
import com.meldelix.wfframework.network.economy.PackagesGrant;

import retrofit2.Response;
import rx.Observable;
import rx.functions.Func1;

/**
 * Turns a package grant response into its granted products, or into an error when the call
 * failed.
 */
public final class GrantResponseFunc implements Func1<Response<PackagesGrant>, Observable<PackagesGrant.PackageProduct>> {
    private static final GrantResponseFunc INSTANCE = new GrantResponseFunc();

    private GrantResponseFunc() {
    }

    public static Func1<Response<PackagesGrant>, Observable<PackagesGrant.PackageProduct>> lambdaFactory$() {
        return INSTANCE;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Observable<PackagesGrant.PackageProduct> call(Response<PackagesGrant> response) {
        return (Observable<PackagesGrant.PackageProduct>) EconomyRepository.productsFromGrant(response);
    }
}
