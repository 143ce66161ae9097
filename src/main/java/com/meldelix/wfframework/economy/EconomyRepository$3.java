package com.meldelix.wfframework.economy;

import android.os.SystemClock;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

/**
 * Runs on each package list the provider fetches. It replaces the repository's cached entities and
 * stamps the fetch time. It then emits the list mapped to Package objects.
 */
final class EconomyRepository$3 implements Func1<List<PackageEntity>, Observable<List<Package>>> {
    EconomyRepository$3(EconomyRepository economyRepository) {
        repository = economyRepository;
    }

    final EconomyRepository repository;

    @Override
    public final Observable<List<Package>> call(List<PackageEntity> packages) {
        repository.cachedPackages.clear();
        repository.cachedPackages.addAll(packages);
        // The elapsed-realtime clock does not jump when the user changes the wall clock.
        // getCachedPackages compares against this stamp.
        repository.lastFetchTime = SystemClock.elapsedRealtime();
        return Observable.just(repository.packageMapper.transform(packages));
    }
}
