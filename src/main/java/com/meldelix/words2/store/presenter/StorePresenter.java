/*
 * Builds and drives the store screen: it loads the store tabs, flattens the selected tab's subtabs
 * into one grid list of header and item presenters, and pushes that list and the banner carousel
 * to the view. Work starts the first time the view becomes active, and it is repeated when
 * connectivity returns, when a REFRESH_STORE event arrives or when a tab is selected. `tabs`,
 * `selectedTabIndex` and `subtabIndexes` are shared state: `selectStoreTab` rewrites them, and
 * banner clicks and GET_MORE_COINS events read them to jump to a tab and subtab. The presenter
 * registers itself with the event bus and the connectivity manager, and only `onDestroy` undoes
 * those registrations.
 */
package com.meldelix.words2.store.presenter;

import com.google.common.collect.Iterables;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.toybox.utils.ListUtils;
import com.meldelix.wfframework.debuggingtools.ExceptionLogger;
import com.meldelix.wfframework.economy.ProductTypesEnum;
import com.meldelix.words2.economy.domain.StoreSubtab;
import com.meldelix.words2.economy.domain.StoreTabEnum;
import com.meldelix.words2.economy.CurrencyTaxonomyHelper;
import com.meldelix.words2.economy.usecase.GetShouldShowStoreFtueUseCase;
import com.meldelix.words2.economy.usecase.GetStoreTabsUseCase;
import com.meldelix.words2.economy.usecase.GetValidProductTypesUseCase;
import com.meldelix.words2.economy.usecase.MarkStorePackageSeenUseCase;
import com.meldelix.words2.inventory.ui.presenter.InventoryItemPresenterFactory;
import com.meldelix.words2.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.presenter.BaseFragmentPresenter;
import com.meldelix.words2.store.StoreBannerEOSConfig;
import com.meldelix.words2.store.StoreTab;
import com.meldelix.words2.store.ftuedialog.StoreFtueDialogNavigator;
import com.meldelix.words2.store.view.StoreView;
import com.meldelix.words2.ui.friendslist.FullScreenLoadingPresenter;
import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import com.meldelix.words2.store.ui.StoreSectionHeaderPresenterFactory;

public class StorePresenter extends BaseFragmentPresenter<StoreView> implements EventBus.IEventHandler, Words2ConnectivityManager.ConnectionChangedListener, StoreBannerPresenter.Interactor {
    /**
     * Stays null until the first tab load succeeds; `selectStoreTab` writes back a copy of the
     * selected tab with its unseen-package count reset to zero.
     */
    List<StoreTab> tabs;
    // Maps subtab names to their indexes in the store sections list.
    private Map<String, Integer> subtabIndexes;
    /**
     * Guards the one-time first load in `onViewBecameActive` and stops `onConnected` from loading
     * before the view has ever been active.
     */
    private boolean initialized;
    int selectedTabIndex = 0;
    private final StoreView.StoreViewContext viewContext;
    final InventoryItemPresenterFactory itemPresenterFactory;
    private final StoreSectionHeaderPresenterFactory sectionHeaderPresenterFactory;
    private final GetValidProductTypesUseCase validProductTypesUseCase;
    private final GetStoreTabsUseCase getStoreTabsUseCase;
    private final GetShouldShowStoreFtueUseCase shouldShowFtueUseCase;
    private final MarkStorePackageSeenUseCase markPackageSeenUseCase;
    final StoreFtueDialogNavigator ftueDialogNavigator;
    final ExceptionLogger exceptionLogger;
    private final CurrencyTaxonomyHelper currencyTaxonomyHelper;
    private final EventBus eventBus;
    private final StoreBannerEOSConfig bannerEOSConfig;
    private final StoreBannerCarouselPresenter bannerCarouselPresenter;
    private final Words2ConnectivityManager connectivityManager;

    /**
     * Registers this presenter as the carousel's click interactor and as a connectivity listener
     * here, so banner clicks and network changes can reach it before the view is active.
     */
    @Inject
    public StorePresenter(StoreView view, InventoryItemPresenterFactory inventoryItemPresenterFactory,
                          StoreSectionHeaderPresenterFactory sectionHeaderPresenterFactory,
                          GetValidProductTypesUseCase validProductTypesUseCase,
                          GetStoreTabsUseCase getStoreTabsUseCase,
                          MarkStorePackageSeenUseCase markPackageSeenUseCase,
                          GetShouldShowStoreFtueUseCase shouldShowFtueUseCase,
                          StoreFtueDialogNavigator ftueDialogNavigator,
                          StoreBannerCarouselPresenter bannerCarouselPresenter,
                          ExceptionLogger exceptionLogger,
                          CurrencyTaxonomyHelper currencyTaxonomyHelper,
                          StoreBannerEOSConfig bannerEOSConfig,
                          Words2ConnectivityManager connectivityManager,
                          EventBus eventBus) {
        super(view);
        this.viewContext = view.getStoreViewContext();
        this.itemPresenterFactory = inventoryItemPresenterFactory;
        this.sectionHeaderPresenterFactory = sectionHeaderPresenterFactory;
        this.validProductTypesUseCase = validProductTypesUseCase;
        this.getStoreTabsUseCase = getStoreTabsUseCase;
        this.shouldShowFtueUseCase = shouldShowFtueUseCase;
        this.markPackageSeenUseCase = markPackageSeenUseCase;
        this.ftueDialogNavigator = ftueDialogNavigator;
        this.exceptionLogger = exceptionLogger;
        this.currencyTaxonomyHelper = currencyTaxonomyHelper;
        this.eventBus = eventBus;
        this.bannerEOSConfig = bannerEOSConfig;
        this.bannerCarouselPresenter = bannerCarouselPresenter;
        this.bannerCarouselPresenter.setInteractor(this);
        this.connectivityManager = connectivityManager;
        this.connectivityManager.addConnectivityListener(this);
    }

    @Override
    protected void onViewBecameActive() {
        super.onViewBecameActive();

        // Runs on every activation, not only the first, so the handlers are registered again each
        // time the view comes back.
        eventBus.registerEvent(Event.Type.REFRESH_STORE, this);
        eventBus.registerEvent(Event.Type.GET_MORE_COINS, this);

        // The store list and banners are built only once per presenter; later refreshes come from
        // connectivity changes and REFRESH_STORE events.
        if (!initialized) {
            initialized = true;

            // Populate the store items
            populateStoreItems();

            final List<ProductTypesEnum> validTypesList = new ArrayList<>();
            validProductTypesUseCase.execute(true, new Subscriber<List<ProductTypesEnum>>() {
                @Override
                public void onError(Throwable throwable) {

                }

                @Override
                public void onNext(List<ProductTypesEnum> productTypesEnums) {
                    validTypesList.addAll(productTypesEnums);
                }

                @Override
                public void onCompleted() {

                }
            });

            updateBannerPresenters();
        }


        // In the hamburger-menu context the first-time store dialog is checked on every
        // activation, in addition to the check in `onEnterFragment`.
        if (viewContext == StoreView.StoreViewContext.HAMBURGER_MENU) {
            loadStoreFtue();
        }
    }

    @Override
    public void onEnterFragment() {
        super.onEnterFragment();

        loadStoreFtue();
    }

    private void loadStoreFtue() {
        // The dialog opens only when the use case emits true; an error is logged and nothing is
        // shown.
        shouldShowFtueUseCase.execute(null, new Subscriber<Boolean>() {
            @Override
            public void onError(Throwable error) {
                exceptionLogger.logException(error);
            }

            @Override
            public void onNext(Boolean showStoreFtue) {
                if (showStoreFtue) {
                    ftueDialogNavigator.begin(null, null);
                }
            }

            @Override
            public void onCompleted() {

            }
        });
    }


    /**
     * While online, a single full-width loading cell (span 3) stands in the list until
     * `loadStoreTabs` replaces it; while offline, the no-connection cell is shown instead and no
     * load is started.
     */
    private void populateStoreItems() {
        if (connectivityManager.isConnected()) {
            List<RecyclerViewPresenter> list = new ArrayList<>();
            list.add(new FullScreenLoadingPresenter());
            list.get(0).setSpanSize(3);

            if (view != null) {
                view.updateStorePresenters(list);
            }

            loadStoreTabs();
        } else {
            showNoConnectionItems();
        }
    }

    private void showNoConnectionItems() {
        List<RecyclerViewPresenter> list = new ArrayList<>();
        list.add(new NoConnectionPresenter());
        list.get(0).setSpanSize(3);

        if (view != null) {
            view.updateStorePresenters(list);
            view.showNoNetworkConnectionView();
        }
    }

    private void loadStoreTabs() {
        GetStoreTabsUseCase.GetStoreTabsData data = GetStoreTabsUseCase.GetStoreTabsData.create(viewContext);
        // Loading can run again on REFRESH_STORE or on reconnect, and each successful load
        // replaces `tabs` completely.
        registerSubscription(getStoreTabsUseCase.execute(data, new Subscriber<List<StoreTab>>() {
            @Override
            public void onError(Throwable e) {
                exceptionLogger.logException(e);
                // A failed load shows the same cells as being offline.
                showNoConnectionItems();
            }

            @Override
            public void onNext(List<StoreTab> storeTabs) {
                tabs = storeTabs;

                // The choose-frame context always opens on the PREMIUM tab; every other context
                // keeps the current `selectedTabIndex`, which is 0 on the first load.
                if (((StoreView) view).getStoreViewContext().equals(StoreView.StoreViewContext.CHOOSE_FRAME)) {
                    selectedTabIndex = indexOfTab(StoreTabEnum.PREMIUM);
                }

                // The tab strip must be set on the view before the tab's contents are selected, so
                // the selection is subscribed only after `setStoreTabs` emits.
                registerSubscription(((StoreView) view).setStoreTabs(tabs).subscribe(aVoid ->
                    registerSubscription(selectStoreTab(selectedTabIndex).subscribe())));
            }

            @Override
            public void onCompleted() {

            }
        }));
    }

    private int indexOfTab(StoreTabEnum tabType) {
        // Returns the position of the first tab of the given type; when no tab matches, it falls
        // back to the current index. For example, with tabs [POWERUP, PREMIUM], PREMIUM gives 1,
        // and a type that is missing leaves the selection where it is.
        StoreTab tab = Iterables.find(tabs, candidate -> matchesTabType(tabType, candidate), null);
        return tab != null ? tabs.indexOf(tab) : selectedTabIndex;
    }

    public static boolean matchesTabType(StoreTabEnum tabType, StoreTab tab) {
        return tab.storeTabType() == tabType;
    }

    //To get the subtab packages and display them accordingly.

    public Observable<List<RecyclerViewPresenter>> selectStoreTab(int newTabIndex) {

        // An index past the end gives an empty observable, so nothing is shown and the selection
        // does not change.
        if (newTabIndex >= tabs.size()) {
            return Observable.empty();
        }

        selectedTabIndex = newTabIndex;

        StoreTab selectedTab = tabs.get(selectedTabIndex);
        final List<RecyclerViewPresenter> storeSections = new ArrayList<>();

        // Tracking, the unseen-count reset, the rebuild of `subtabIndexes` and the marking of
        // packages as seen all happen when this method is called, even if the returned observable
        // is never subscribed; the view itself is only updated on subscription.
        currencyTaxonomyHelper.trackStoreTabSwitch(viewContext, selectedTab.storeTabType());

        tabs.set(selectedTabIndex, tabs.get(selectedTabIndex).withNewNumUnseenPackages(0));

        subtabIndexes = new HashMap<>();

        // Builds a flat list for a three-column grid: each subtab adds a full-width header
        // followed by its items at span 1. For example, subtab A with 2 items and subtab B with 1
        // item give a list of 5 entries, with headers at positions 0 and 3; those positions are
        // recorded for scrolling.
        for (Map.Entry<StoreSubtab, List<StoreItemPresenter>> subtab : selectedTab.subtabs().entrySet()) {
            StoreSectionHeaderPresenter subtabHeaderPresenter = sectionHeaderPresenterFactory.create(subtab.getKey().getDisplayName());
            subtabHeaderPresenter.setSpanSize(3);
            storeSections.add(subtabHeaderPresenter);

            // Add the subtab's position to the map so we can scroll to the subtab later on.
            int subtabIndex = storeSections.size() - 1;
            subtabIndexes.put(subtab.getKey().getSubtabName(), subtabIndex);

            for (StoreItemPresenter presenter : subtab.getValue()) {
                presenter.setSpanSize(1);
                presenter.setInMiniStore(false);
                storeSections.add(presenter);
                // Mark the package as seen when it is displayed
                registerSubscription(markPackageSeenUseCase.execute(presenter.getPackage()));
            }
        }

        // The view update runs in `doOnNext` on the main thread, so any subscriber's own callback
        // runs after the new tab contents are already in the view.
        return Observable.just(storeSections).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).doOnNext(presenters -> showTabPresenters(this, newTabIndex, presenters));
    }

    public static void showTabPresenters(StorePresenter storePresenter, int newTabIndex, List storeSections) {
        storePresenter.view.setSelectedTab(newTabIndex);
        ((StoreView) storePresenter.view).updateStorePresenters(storeSections);
    }

    //Load the store banners in the fragment.
    private void updateBannerPresenters() {
        // When banners are enabled, the carousel presenter is sent as the only entry of the banner
        // list; when they are disabled, the banner area is hidden.
        if (bannerEOSConfig.isEnabled()) {
            List<RecyclerViewPresenter> bannerList = new ArrayList<>();
            bannerList.add(bannerCarouselPresenter);
            if (view != null) {
                ((StoreView) view).updateStoreBannerPresenters(bannerList);
            }
        } else {
            if (view != null) {
                view.hideBannerView();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // These undo the registrations made in `onViewBecameActive` and the constructor; the
        // store-closed event is dispatched once the handlers are removed.
        eventBus.deregisterEvent(Event.Type.REFRESH_STORE, this);
        eventBus.deregisterEvent(Event.Type.GET_MORE_COINS, this);
        eventBus.dispatchEvent(new Event(Event.Type.STORE_CLOSED));

        currencyTaxonomyHelper.trackStoreClosed(false, null);

        connectivityManager.removeConnectivityListener(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        StoreTabEnum tab = null;
        // The tracked tab follows the context: hamburger menu means POWERUP, choose frame means
        // PREMIUM, and any other context reports null.
        switch(viewContext){
            case HAMBURGER_MENU:
                tab = StoreTabEnum.POWERUP;
                break;
            case CHOOSE_FRAME:
                tab = StoreTabEnum.PREMIUM;
                break;
        }
        currencyTaxonomyHelper.trackStoreViewed(viewContext, tab);
    }

    @Override
    public void onEventDispatched(Event event) {
        if (event == null) {
            return;
        }

        switch (event.getEventType()) {
            case GET_MORE_COINS:
                // GET_MORE_COINS jumps to a fixed tab name and subtab name, in the same way as a
                // banner click does.
                selectTabAndSubtab("tab_3", "tab_3_tab_sub_1");
                break;
            case REFRESH_STORE:
                loadStoreTabs();
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(StoreBannerPresenter.BannerAction action, StoreBannerDataResult.StoreBannerData data) {
        // Only ACTION_CLICK is handled, and only while online, because switching tabs needs the
        // loaded tab data.
        switch (action) {
            case ACTION_CLICK:
                if (connectivityManager.isConnected()) {
                    selectTabAndSubtab(data.storeTab(), data.storeSubTab());
                }
                break;
        }
    }

    private void selectTabAndSubtab(String tabName, String subTabName) {
        // Does nothing until tabs have loaded. If the named tab is already selected, it only
        // scrolls. Otherwise it selects the tab whose type matches the name and scrolls once that
        // tab's contents are shown, because `subtabIndexes` only describes the tab that was
        // selected last. If no tab matches, `indexOfTab` returns the current index and the current
        // tab is rebuilt.
        if (ListUtils.isEmpty(tabs)) {
            return;
        }
        boolean notContainsTabs = !tabName.equals(tabs.get(selectedTabIndex).storeTabType().getTabName());
        if (notContainsTabs) {
            selectedTabIndex =  indexOfTab(StoreTabEnum.fromString(tabName));
            registerSubscription(selectStoreTab(selectedTabIndex).subscribe(presenters -> scrollToSubtabOf(this, subTabName)));
        } else {
            scrollToSubtab(subTabName);
        }
    }

    public static void scrollToSubtabOf(StorePresenter storePresenter, String subTabName) {
        storePresenter.scrollToSubtab(subTabName);
    }

    private void scrollToSubtab(String subTabName) {
        // A subtab name that is not in the current tab is ignored.
        if (subtabIndexes.containsKey(subTabName)) {
            int subtabIndex = subtabIndexes.get(subTabName);
            view.scrollToSubtab(subtabIndex);
        }
    }

    @Override
    public void onConnected() {
        // After a reconnect, the list is reloaded only if the first load has already happened, and
        // the banners are refreshed with it.
        if (initialized) {
            populateStoreItems();
            updateBannerPresenters();
        }
    }

    @Override
    public void onDisconnected() {
        showNoConnectionItems();
    }
}
