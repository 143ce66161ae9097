package com.meldelix.wwf2.free;

import com.github.lukaspili.reactivebilling.response.GetSkuDetailsResponse;
import com.meldelix.wfframework.economy.Package;
import com.meldelix.wfframework.economy.googleplay.EconomyGooglePlayRepository;

import java.util.List;

import rx.functions.Func1;

/**
 * Applies the looked-up store prices to the packages; emits whether the lookup succeeded.
 */
public final class SkuDetailsMapper implements Func1<GetSkuDetailsResponse, Boolean> {
    private final List<Package> packages;

    private SkuDetailsMapper(List<Package> packages) {
        this.packages = packages;
    }

    public static Func1<GetSkuDetailsResponse, Boolean> lambdaFactory$(List<Package> packages) {
        return new SkuDetailsMapper(packages);
    }

    @Override
    public Boolean call(GetSkuDetailsResponse response) {
        return EconomyGooglePlayRepository.applySkuDetails(packages, response);
    }
}
