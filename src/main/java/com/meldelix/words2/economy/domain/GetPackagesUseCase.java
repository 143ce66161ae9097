/*
 * Turns every store package that EconomyManager emits into a store item presenter and emits them
 * as one list. Nothing is filtered or sorted, so the list keeps the order in which the packages
 * arrive. The use case takes no input, which is why its parameter type is Void.
 */
package com.meldelix.words2.economy.domain;

import com.meldelix.words2.base.fragmentmvp.UseCase;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.store.ui.StoreItemPresenter;
import com.meldelix.words2.store.ui.StoreItemPresenterFactory;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

public class GetPackagesUseCase extends UseCase<List<StoreItemPresenter>, Void> {
    private final EconomyManager mEconomyManager;
    private final StoreItemPresenterFactory mPresenterFactory;

    @Inject
    GetPackagesUseCase(EconomyManager economyManager,
                                    StoreItemPresenterFactory presenterFactory,
                                    MemoryLeakMonitor memoryLeakMonitor,
                                    @Named("scheduler_subscriber") Scheduler subscriberScheduler,
                                    @Named("scheduler_observer") Scheduler observerScheduler) {
        super(memoryLeakMonitor, subscriberScheduler, observerScheduler);
        mEconomyManager = economyManager;
        mPresenterFactory = presenterFactory;
    }

    @Override
    public Observable<List<StoreItemPresenter>> buildUseCaseObservable(Void aVoid) {
        // defer postpones getStorePackages until subscription time. toList emits a single list
        // once the source completes, and that list is empty when there are no packages.
        return Observable.defer(mEconomyManager::getStorePackages)
                .map(p -> createPresenter(p))
                .toList();
    }

    private StoreItemPresenter createPresenter(Package storePackage) {
        // No store view context exists in this use case, so each presenter is created with null in
        // its place.
        return mPresenterFactory.create(storePackage, null);
    }
}
