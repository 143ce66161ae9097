/*
 * Builds the list of store tabs to show by asking a per-tab package use case about each of three
 * fixed tab positions in turn, keeping only tabs that hold at least one package. The caller's
 * GetStoreTabsData carries a store view context, which is passed unchanged into every per-tab
 * request. The monitor and the two named schedulers go straight to the UseCase base class.
 */
package com.meldelix.words2.economy.domain;

import com.google.auto.value.AutoValue;
import com.google.common.collect.Lists;
import com.meldelix.words2.base.fragmentmvp.UseCase;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.store.ui.StoreTab;
import com.meldelix.words2.store.ui.StoreView;
import com.meldelix.wwf2.free.GetStoreTabsDataImpl;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

public class GetStoreTabsUseCase extends UseCase<List<StoreTab>, GetStoreTabsUseCase.GetStoreTabsData> {

    /**
     * The order here fixes the order of tabs in the emitted list, because concatMap keeps source
     * order.
     */
    private final List<StoreTabEnum> storeTabs = Lists.newArrayList(StoreTabEnum.LEFT_TAB, StoreTabEnum.CENTER_TAB, StoreTabEnum.RIGHT_TAB);
    private GetStorePackagesForTabUseCase packagesForTabUseCase;

    @Inject
    public GetStoreTabsUseCase(GetStorePackagesForTabUseCase packagesForTabUseCase,
                               MemoryLeakMonitor memoryLeakMonitor,
                               @Named("scheduler_subscriber") Scheduler subscriberThread,
                               @Named("scheduler_observer") Scheduler observerThread) {
        super(memoryLeakMonitor, subscriberThread, observerThread);
        this.packagesForTabUseCase = packagesForTabUseCase;
    }

    /**
     * concatMap subscribes to a tab's observable only after the previous one completes, so results
     * stay in LEFT, CENTER, RIGHT order. toList emits once, after all three finish, and emits an
     * empty list when no tab has packages; an error from any per-tab observable ends the whole
     * stream.
     */
    @Override
    public Observable<List<StoreTab>> buildUseCaseObservable(GetStoreTabsData data) {
        // Tabs without any packages are left out of the result
        return Observable.from(storeTabs)
                         .concatMap(ste -> loadPackagesForTab(data, ste))
                         .filter(tab -> hasPackages(tab))
                         .toList();
    }

    /**
     * Wraps the tab position and the shared view context into the inner use case's data and
     * returns its observable without subscribing to it.
     */
    private Observable<StoreTab> loadPackagesForTab(GetStoreTabsData data, StoreTabEnum ste) {
        GetStorePackagesForTabUseCase.GetStorePackagesForTabData tabData = GetStorePackagesForTabUseCase.GetStorePackagesForTabData
                 .create(ste, data.storeViewContext());
        return packagesForTabUseCase.buildUseCaseObservable(tabData);
    }

    /**
     * The comparison is strict: a tab that reports zero packages fails it and is dropped.
     */
    private static Boolean hasPackages(StoreTab tab) {
        return tab.numPackages() > 0;
    }

    @AutoValue
    public static abstract class GetStoreTabsData {

        public abstract StoreView.StoreViewContext storeViewContext();

        /**
         * Builds the value through GetStoreTabsDataImpl, which lives in a different package from
         * this class.
         */
        public static GetStoreTabsData create(StoreView.StoreViewContext storeViewContext) {
            return new GetStoreTabsDataImpl(storeViewContext);
        }
    }
}
