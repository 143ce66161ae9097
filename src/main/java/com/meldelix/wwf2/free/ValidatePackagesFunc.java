package com.meldelix.wwf2.free;

import com.meldelix.wfframework.economy.Package;
import com.meldelix.wfframework.economy.googleplay.EconomyGooglePlayRepository;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

/**
 * Looks up, through the repository's provider, the store prices of the pending product ids and
 * applies them to the packages.
 */
public final class ValidatePackagesFunc implements Func1<List<String>, Observable<? extends Boolean>> {
    private final EconomyGooglePlayRepository repository;
    private final List<Package> packages;

    private ValidatePackagesFunc(EconomyGooglePlayRepository repository, List<Package> packages) {
        this.repository = repository;
        this.packages = packages;
    }

    public static Func1<List<String>, Observable<? extends Boolean>> lambdaFactory$(EconomyGooglePlayRepository repository, List<Package> packages) {
        return new ValidatePackagesFunc(repository, packages);
    }

    @Override
    public Observable<? extends Boolean> call(List<String> pendingIdentifiers) {
        return EconomyGooglePlayRepository.validateWithProvider(repository, packages, pendingIdentifiers);
    }
}
