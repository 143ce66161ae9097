package com.meldelix.wwf2.free;

import com.meldelix.wfframework.economy.Package;
import com.meldelix.wfframework.economy.googleplay.EconomyGooglePlayRepository;

import rx.functions.Func1;

/**
 * Keeps the packages that still wait for a store price lookup.
 */
public final class IapUnvalidatedFilter implements Func1<Package, Boolean> {
    private static final IapUnvalidatedFilter INSTANCE = new IapUnvalidatedFilter();

    private IapUnvalidatedFilter() {
    }

    public static Func1<Package, Boolean> lambdaFactory$() {
        return INSTANCE;
    }

    @Override
    public Boolean call(Package pack) {
        return EconomyGooglePlayRepository.isPendingValidation(pack);
    }
}
