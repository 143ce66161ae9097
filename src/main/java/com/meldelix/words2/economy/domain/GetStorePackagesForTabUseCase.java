/*
 * Builds the contents of one store tab. The packages from EconomyManager are kept only if they
 * belong to the requested tab. Offers packages are moved to the OFFERS subtab, and the remaining
 * packages are grouped by subtab. Each group becomes a list of presenters sorted by store
 * priority. The lists are collected into a map keyed by subtab, re-sorted by subtab name, and
 * wrapped in a StoreTab together with a total package count and a count of new, unseen packages,
 * the latter read from EconomyRepository.
 */
package com.meldelix.words2.economy.domain;

import com.google.auto.value.AutoValue;
import com.meldelix.words2.base.fragmentmvp.UseCase;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.economy.EconomyUtils;
import com.meldelix.words2.economy.data.EconomyRepository;
import com.meldelix.words2.store.ui.StoreItemPresenter;
import com.meldelix.words2.store.ui.StoreItemPresenterFactory;
import com.meldelix.words2.store.ui.StoreTab;
import com.meldelix.words2.store.ui.StoreView;
import com.meldelix.wwf2.free.StoreTabUseCaseData;

import java.util.List;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;
import rx.functions.Func1;
import rx.observables.GroupedObservable;

public class GetStorePackagesForTabUseCase extends UseCase<StoreTab, GetStorePackagesForTabUseCase.GetStorePackagesForTabData> {

    private EconomyManager mEconomyManager;
    private EconomyRepository mEconomyRepository;
    /**
     * The presenter factory is used inside the anonymous Func1 in buildUseCaseObservable to turn
     * each grouped package into a presenter.
     */
    StoreItemPresenterFactory mPresenterFactory;

    @Inject
    public GetStorePackagesForTabUseCase(EconomyManager economyManager,
                                         EconomyRepository economyRepository,
                                         StoreItemPresenterFactory presenterFactory,
                                         MemoryLeakMonitor memoryLeakMonitor,
                                         @Named("scheduler_subscriber") Scheduler subscriberScheduler,
                                         @Named("scheduler_observer") Scheduler observerScheduler) {
        super(memoryLeakMonitor, subscriberScheduler, observerScheduler);
        mEconomyManager = economyManager;
        mEconomyRepository = economyRepository;
        mPresenterFactory = presenterFactory;
    }

    @AutoValue
    public abstract static class GetStorePackagesForTabData {
        /**
         * Returns StoreTabUseCaseData, which implements the two accessors below. The tab type
         * selects which packages are kept, and the view context is handed to every presenter.
         */
        public static GetStorePackagesForTabData create(StoreTabEnum tabType,
                                                        StoreView.StoreViewContext storeViewContext) {
            return new StoreTabUseCaseData(tabType, storeViewContext);
        }

        public abstract StoreTabEnum storeTabType();
        public abstract StoreView.StoreViewContext storeViewContext();
    }

    /**
     * Counts a package only when it is flagged new and the repository reports it as not yet seen.
     * For example, three new packages with one already seen give 2. The repository is queried once
     * per presenter each time a tab is built.
     */
    private int countNewPackages(Map<StoreSubtab, List<StoreItemPresenter>> presenterMap) {
        int count = 0;
        for (Map.Entry<StoreSubtab, List<StoreItemPresenter>> entry : presenterMap.entrySet()) {
            for (StoreItemPresenter presenter : entry.getValue()) {
                Package p = presenter.getPackage();
                if (p.isNew() && mEconomyRepository.getStorePackageSeen(p) == false) {
                    count++;
                }
            }
        }

        return count;
    }

    /**
     * Sums the list sizes over all subtabs. Subtabs {OFFERS: 2, MULTI_PRODUCT: 3} give 5.
     */
    private int countPackages(Map<StoreSubtab, List<StoreItemPresenter>> presenterMap) {
        int count = 0;
        for (Map.Entry<StoreSubtab, List<StoreItemPresenter>> entry : presenterMap.entrySet()) {
            count += entry.getValue().size();
        }
        return count;
    }

    @Override
    public Observable<StoreTab> buildUseCaseObservable(GetStorePackagesForTabData data) {
        // The order of these steps matters. markOffersSubtab must run before groupBy, because
        // subtabOf reads the subtab that it may change. defer fetches the packages anew for each
        // subscription.
        return Observable.defer(mEconomyManager::getStorePackages)
                .filter(pkg -> matchesTab(data, pkg))
                .map(pkg -> markOffersSubtab(pkg))
                .groupBy(pkg -> subtabOf(pkg))
                .flatMap(new Func1<GroupedObservable<StoreSubtab, Package>, Observable<List<StoreItemPresenter>>>() {
                    @Override
                    public Observable<List<StoreItemPresenter>> call(GroupedObservable<StoreSubtab, Package> groupedObservable) {
                        return groupedObservable
                                .map(p -> mPresenterFactory.create(p, data.storeViewContext()))
                                .toSortedList((item1, item2) -> {
                                    if (item1.getPackage().storePriority() < item2.getPackage().storePriority()) {
                                        return -1;
                                    } else if (item1.getPackage().storePriority() == item2.getPackage().storePriority()) {
                                        return 0;
                                    } else {
                                        return 1;
                                    }
                                });
                    }
                })
                .toMap(x -> firstPresenterSubtab(x))
                .map(x -> buildTab(data, x));
    }

    /**
     * Compares the package's tab with the requested tab by reference.
     */
    private static Boolean matchesTab(GetStorePackagesForTabData data, Package pkg) {
        return pkg.tab() == data.storeTabType();
    }

    /**
     * Modifies the package object in place rather than copying it, so the OFFERS subtab stays on
     * that instance after this use case runs.
     */
    private static Package markOffersSubtab(Package pkg) {
        if (EconomyUtils.isOffersPackage(pkg.packageIdentifier())) {
            pkg.setSubtab(StoreSubtab.OFFERS);
        }
        return pkg;
    }

    // Single-product, bundle and offers packages keep their own subtab; all others share one group.
    private static StoreSubtab subtabOf(Package pkg) {
        // For example, a three-product package that is neither a bundle nor an offer falls under
        // MULTI_PRODUCT whatever subtab it has, while a one-product package keeps its own
        // subtab().
        if (pkg.products().size() == 1 || EconomyUtils.isBundlePackage(pkg) || EconomyUtils.isOffersPackage(pkg.packageIdentifier())) {
            return pkg.subtab();
        } else {
            return StoreSubtab.MULTI_PRODUCT;
        }
    }

    private static StoreSubtab firstPresenterSubtab(List<StoreItemPresenter> presenters) {
        return subtabOf(presenters.get(0).getPackage());
    }

    /**
     * Orders subtabs by the natural order of getSubtabName. Because the TreeMap below uses this
     * comparator, two subtabs with equal names count as one key and the later one's list replaces
     * the earlier.
     */
    private static int compareSubtabs(StoreSubtab item1, StoreSubtab item2) {
        return item1.getSubtabName().compareTo(item2.getSubtabName());
    }

    private StoreTab buildTab(GetStorePackagesForTabData data, Map<StoreSubtab, List<StoreItemPresenter>> presenters) {
        SortedMap<StoreSubtab, List<StoreItemPresenter>> sortedMap = new TreeMap<>(
                (item1, item2) -> compareSubtabs(item1, item2)
        );
        sortedMap.putAll(presenters);

        // Both counts are taken from the unsorted input map. A name collision in sortedMap would
        // drop a list from the tab but not from these counts.
        return StoreTab.create(data.storeTabType(), sortedMap, countPackages(presenters), countNewPackages(presenters));
    }
}
