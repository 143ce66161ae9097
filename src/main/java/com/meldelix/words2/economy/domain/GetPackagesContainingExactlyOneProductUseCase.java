/*
 * Builds a list of store item presenters for the store packages that hold a single product of the
 * requested inventory item type. Data carries two inputs: the item type, which filters the
 * packages, and the view context, which is handed to each presenter. Packages come from
 * EconomyManager when the observable is subscribed. Each one is checked by isSingleProductMatch
 * and wrapped by the presenter factory. The survivors are emitted as one list, ordered by
 * ascending store priority.
 */
package com.meldelix.words2.economy.domain;

import com.google.auto.value.AutoValue;
import com.meldelix.words2.base.fragmentmvp.UseCase;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.inventory.data.InventoryItemType;
import com.meldelix.words2.store.ui.StoreItemPresenter;
import com.meldelix.words2.store.ui.StoreItemPresenterFactory;
import com.meldelix.words2.store.ui.StoreView;
import com.meldelix.wwf2.free.ExactlyOneProductUseCaseData;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

public class GetPackagesContainingExactlyOneProductUseCase extends UseCase<List<StoreItemPresenter>, GetPackagesContainingExactlyOneProductUseCase.Data> {
    private final EconomyManager mEconomyManager;
    private final StoreItemPresenterFactory mPresenterFactory;

    @Inject
    public GetPackagesContainingExactlyOneProductUseCase(EconomyManager economyManager,
                                                         StoreItemPresenterFactory presenterFactory,
                                                         MemoryLeakMonitor memoryLeakMonitor,
                                                         @Named("scheduler_subscriber") Scheduler subscriberScheduler,
                                                         @Named("scheduler_observer") Scheduler observerScheduler) {
        super(memoryLeakMonitor, subscriberScheduler, observerScheduler);
        mEconomyManager = economyManager;
        mPresenterFactory = presenterFactory;
    }

    @Override
    public Observable<List<StoreItemPresenter>> buildUseCaseObservable(Data data) {
        // defer calls getStorePackages again on each subscription rather than once at build time,
        // so each subscriber sees the packages as they are then. toSortedList emits one list only
        // after the source completes, and the list is empty when no package matches.
        return Observable.defer(mEconomyManager::getStorePackages)
                .filter(storePackage -> isSingleProductMatch(data, storePackage))
                .map(storePackage -> createPresenter(data, storePackage))
                .toSortedList((item1, item2) -> compareByStorePriority(item1, item2));
    }

    /**
     * Both tests must pass. A package with zero or two products is dropped before its type is
     * looked at, and a one-product package is kept only when its type is the same reference as the
     * requested item type.
     */
    private static Boolean isSingleProductMatch(Data data, Package storePackage) {
        if (storePackage.products().size() != 1) {
            return false;
        }

        if (data.inventoryItemType() != storePackage.type()) {
            return false;
        }

        return true;
    }

    private StoreItemPresenter createPresenter(Data data, Package storePackage) {
        return mPresenterFactory.create(storePackage, data.storeViewContext());
    }

    /**
     * Orders presenters by their package's storePriority, lowest first: priorities 3 and 7 give
     * -1, so the priority-3 item comes first. Equal priorities give 0.
     */
    private static Integer compareByStorePriority(StoreItemPresenter item1, StoreItemPresenter item2) {
        if (item1.getPackage().storePriority() < item2.getPackage().storePriority()) {
            return -1;
        } else if (item1.getPackage().storePriority() == item2.getPackage().storePriority()) {
            return 0;
        } else {
            return 1;
        }
    }

    @AutoValue
    public abstract static class Data {
        /**
         * Returns ExactlyOneProductUseCaseData, which implements the two abstract accessors below.
         * This method is how callers are expected to build the input.
         */
        public static Data create(InventoryItemType inventoryItemType,
                                  StoreView.StoreViewContext storeViewContext) {
            return new ExactlyOneProductUseCaseData(inventoryItemType, storeViewContext);
        }

        public abstract InventoryItemType inventoryItemType();
        public abstract StoreView.StoreViewContext storeViewContext();
    }
}
