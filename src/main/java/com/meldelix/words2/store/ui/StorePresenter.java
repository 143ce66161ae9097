/*
 * Drives the store screen: it loads the store tabs, turns the selected tab into a flat list of
 * grid presenters and pushes that list to the StoreView. Each time the fragment is entered it
 * registers for bus events and reloads tabs when online, or shows the offline section when not;
 * inventory, banner and back-button setup happen only on the first entry. The loaded tabs, current
 * tab index, per-tab seen flags, unbadge flag and subtab header positions are shared by tab
 * selection, badging and scrolling. Bus events, banner clicks and connectivity callbacks all come
 * back through tab selection or refresh, and onDestroy undoes the registrations.
 */
package com.meldelix.words2.store.ui;

import android.app.Activity;

import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.google.common.collect.Iterables;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.Event.Type;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.base.eventbus.EventBus.IEventHandler;
import com.meldelix.words2.base.fragmentmvp.BaseFragmentPresenter;
import com.meldelix.words2.common.recyclerview.NetworkConnectionRequiredSection;
import com.meldelix.words2.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.words2.common.schedulers.W2Schedulers;
import com.meldelix.toybox.utils.ListUtils;
import com.meldelix.words2.common.utils.Utils;
import com.meldelix.words2.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.connectivity.domain.Words2ConnectivityManager.ConnectionChangedListener;
import com.meldelix.words2.economy.CurrencyTaxonomyHelper;
import com.meldelix.words2.economy.domain.GetShouldShowStoreFtueUseCase;
import com.meldelix.words2.economy.domain.GetStoreTabsUseCase;
import com.meldelix.words2.economy.domain.GetValidProductTypesUseCase;
import com.meldelix.words2.economy.domain.MarkStorePackageSeenUseCase;
import com.meldelix.words2.economy.domain.StoreSubtab;
import com.meldelix.words2.economy.domain.StoreTabEnum;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.friendslist.ui.FullScreenLoadingPresenter;
import com.meldelix.words2.inventory.data.InventoryItemType;
import com.meldelix.words2.inventory.ui.InventoryItemPresenterFactory;
import com.meldelix.words2.offlinedialog.ui.OfflineDialogNavigator;
import com.meldelix.words2.store.data.StoreBannerDataResult.StoreBannerData;
import com.meldelix.words2.store.domain.BundleManager;
import com.meldelix.words2.store.ui.StoreBannerPresenter.BannerAction;
import com.meldelix.words2.store.ui.StoreView.StoreViewContext;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Actions;

@AutoFactory
public class StorePresenter extends BaseFragmentPresenter<StoreView> implements IEventHandler,
                                                                                ConnectionChangedListener,
                                                                                StoreBannerPresenter.Interactor
{

  /**
   * Stays null until the first tab load. markTabAsSeen later replaces entries in place with set,
   * so the list received from the use case must be mutable.
   */
  private List<StoreTab> mStoreTabs;
  /**
   * Index of the tab on screen. The rebuild checks in createPresentersForTabIndex and
   * presentersForSubtab compare against it. Its start value comes from the bundle manager's
   * default tab, not from the 0 written here.
   */
  private int mCurrentTabIndex = 0;
  /**
   * Gate for markTabAsSeen. It is set true by selectStoreTab and the offers-carousel path, and
   * cleared after the non-unbadge selection path.
   */
  private boolean mShouldUnbadge;

  protected final StoreViewContext                        mStoreViewContext;
  private BundleManager                                   mBundleManager;
  private final InventoryItemPresenterFactory             mInventoryItemPresenterFactory;
  private final StoreSectionHeaderPresenterFactory        mSectionHeaderPresenterFactory;
  private final GetValidProductTypesUseCase               mValidProductTypesUseCase;
  private final GetStoreTabsUseCase                       mStoreTabsUseCase;
  private final GetShouldShowStoreFtueUseCase             mShouldShowStoreFtueUseCase;
  private final StoreBannerCarouselPresenter              mStoreBannerCarouselPresenter;
  private final MarkStorePackageSeenUseCase               mMarkStorePackageSeenUseCase;
  private final EventBus                                  mEventBus;
  private final StoreFtueDialogNavigator                  mStoreFtueDialogNavigator;
  private final ExceptionLogger                           mExceptionLogger;
  private final CurrencyTaxonomyHelper                    mCurrencyTaxonomyHelper;
  private final StoreBannerEOSConfig                      mStoreBannerEOSConfig;
  private final Words2ConnectivityManager                 mConnectivityManager;
  private final OfflineDialogNavigator                    mOfflineDialogNavigator;
  private final NetworkConnectionRequiredSection          mNetworkConnectionRequiredSection;
  /**
   * Set on the first onEnterFragment. onConnected does nothing until this is true.
   */
  private boolean mInitialized;

  /**
   * One seen flag per loaded tab, rebuilt all-false on every tab load. The empty array before that
   * makes markTabAsSeen skip its seen check.
   */
  protected boolean[] mTabSeenFlags;
  /**
   * Maps each subtab name to the adapter position of its header in the most recently built tab
   * list. scrollToSubtab uses it.
   */
  protected Map<String, Integer> mSubtabPositions;

  public StorePresenter(@Provided InventoryItemPresenterFactory inventoryItemPresenterFactory,
                        @Provided StoreSectionHeaderPresenterFactory sectionHeaderPresenterFactory,
                        @Provided GetValidProductTypesUseCase validProductTypesUseCase,
                        @Provided GetStoreTabsUseCase storeTabsUseCase,
                        @Provided MarkStorePackageSeenUseCase markStorePackageSeenUseCase,
                        @Provided GetShouldShowStoreFtueUseCase shouldShowStoreFtueUseCase,
                        @Provided StoreFtueDialogNavigator storeFtueDialogNavigator,
                        @Provided StoreBannerCarouselPresenter storeBannerCarouselPresenter,
                        @Provided ExceptionLogger exceptionLogger,
                        @Provided CurrencyTaxonomyHelper currencyTaxonomyHelper,
                        @Provided StoreBannerEOSConfig storeBannerEOSConfig,
                        @Provided Words2ConnectivityManager connectivityManager,
                        @Provided BundleManager bundleManager,
                        @Provided EventBus eventBus,
                        @Provided NetworkConnectionRequiredSection networkConnectionRequiredSection,
                        @Provided OfflineDialogNavigator offlineDialogNavigator,
                        @Provided final StoreViewContext context, final StoreView view) {
    super(view);

    mStoreViewContext = context;
    mInventoryItemPresenterFactory = inventoryItemPresenterFactory;
    mSectionHeaderPresenterFactory = sectionHeaderPresenterFactory;
    mValidProductTypesUseCase = validProductTypesUseCase;
    mStoreTabsUseCase = storeTabsUseCase;
    mShouldShowStoreFtueUseCase = shouldShowStoreFtueUseCase;
    mMarkStorePackageSeenUseCase = markStorePackageSeenUseCase;
    mStoreFtueDialogNavigator = storeFtueDialogNavigator;
    mExceptionLogger = exceptionLogger;
    mCurrencyTaxonomyHelper = currencyTaxonomyHelper;
    mEventBus = eventBus;
    mStoreBannerEOSConfig = storeBannerEOSConfig;
    mNetworkConnectionRequiredSection = networkConnectionRequiredSection;

    mStoreBannerCarouselPresenter = storeBannerCarouselPresenter;
    // Registers this presenter as the banner interactor, so banner clicks arrive at onClick.
    mStoreBannerCarouselPresenter.setInteractor(this);

    mConnectivityManager = connectivityManager;
    mBundleManager = bundleManager;
    // Paired with removeConnectivityListener in onDestroy. Connectivity callbacks can arrive
    // before the first fragment entry, which is why mInitialized is checked.
    mConnectivityManager.addConnectivityListener(this, false);
    mOfflineDialogNavigator = offlineDialogNavigator;
    mTabSeenFlags = new boolean[0];
    // onStoreTabsLoaded may still override this when the view carries a tab context.
    mCurrentTabIndex = mBundleManager.getDefaultTab();
  }

  @Override
  public void onEnterFragment() {
    super.onEnterFragment();
    // Register events
    mEventBus.registerEvent(Type.REFRESH_STORE, this);
    mEventBus.registerEvent(Type.BUNDLE_BOUGHT, this);
    mEventBus.registerEvent(Type.GET_MORE_COINS, this);
    mEventBus.registerEvent(Type.BANNER_AD_STARTED, this);
    mEventBus.registerEvent(Type.SHOW_PREMIUM_TAB, this);
    mEventBus.registerEvent(Type.SHOW_POWER_UPS_TAB, this);
    mEventBus.registerEvent(Type.SHOW_COINS_TAB, this);
    mEventBus.registerEvent(Type.OFFERS_CAROUSEL_RESET, this);

    // Runs on every entry, so tabs reload each time. The block below runs only on the first entry.
    refreshPresenters();
    if (!mInitialized) {
      mInitialized = true;
      // New to the Store, so load all views.
      loadInventoryPresenters();
      mStoreBannerCarouselPresenter.setInteractor(this);
      updateBannerPresenters();
      updateHeaderBackButton();
    }

    // The first-use dialog is considered only for the HUD and DEFAULT contexts.
    if (mStoreViewContext == StoreViewContext.HUD || mStoreViewContext == StoreViewContext.DEFAULT) {
      // The dialog opens only if the use case emits true.
      showFtueDialogIfNeeded();
    }

    // Runs on every entry, not just the first one.
    trackStoreViewed();
  }

  private void showFtueDialogIfNeeded() {
    // Runs with no input. A true value opens the first-use dialog. Errors are only logged, so the
    // store stays usable.
    registerSubscription(mShouldShowStoreFtueUseCase.execute(null, new Subscriber<Boolean>() {
      @Override
      public void onCompleted() {
      }

      @Override
      public void onError(Throwable e) {
        mExceptionLogger.caughtException(e);
      }

      @Override
      public void onNext(Boolean show) {
        if (show) {
          mStoreFtueDialogNavigator.execute(null);
        }
      }
    }));
  }

  /**
   * The grid has three columns. Headers and the loading presenter span all 3, and item presenters
   * span 1, so each row holds three items.
   */
  public int getSpanCount() {
    return 3;
  }

  private void refreshPresenters() {
    if (mConnectivityManager.isConnected()) {
      showLoadingPresenters();
      loadStoreTabs();
    } else {
      showNoNetworkView();
    }
  }

  private void showLoadingPresenters() {
    List<RecyclerViewPresenter> loadingPresenters = new ArrayList<>();
    loadingPresenters.add(new FullScreenLoadingPresenter());
    // A span of 3 makes the single loading presenter fill the whole row.
    loadingPresenters.get(0).setSpanSize(3);
    // The view can be detached; in that case the update is skipped.
    if (mFragmentView != null) {
      mFragmentView.updateStorePresenters(loadingPresenters);
    }
  }

  private void showNoNetworkView() {
    if (mFragmentView != null) {
      mFragmentView.showNoNetworkConnectionView(mNetworkConnectionRequiredSection.getPresenters());
    }
  }

  private void loadInventoryPresenters() {
    // Filled across onNext calls and handed to the view once, on completion, in emission order. If
    // an error occurs, onCompleted is not called, so nothing is shown.
    final List<RecyclerViewPresenter> presenters = new ArrayList<>();

    registerSubscription(
      mValidProductTypesUseCase.execute(true, new Subscriber<InventoryItemType>() {
        @Override
        public void onCompleted() {
          // Skips the update when the view is gone or its activity is finishing.
          if (mFragmentView != null && !mFragmentView.getActivity().isFinishing()) {
            mFragmentView.updateInventoryPresenters(presenters);
          }
        }

        @Override
        public void onError(Throwable throwable) {
          // Nothing to do
        }

        @Override
        public void onNext(InventoryItemType inventoryItemType) {
          presenters.add(mInventoryItemPresenterFactory.create(inventoryItemType));
        }
      })
    );
  }

  private void loadStoreTabs() {
    // Connectivity is checked again here because REFRESH_STORE calls this method directly, without
    // going through refreshPresenters.
    if (!mConnectivityManager.isConnected()) {
      showNoNetworkView();
      return;
    }

    // The banner carousel is refreshed along with every tab load.
    mStoreBannerCarouselPresenter.refresh();
    GetStoreTabsUseCase.GetStoreTabsData data = GetStoreTabsUseCase.GetStoreTabsData.create(mStoreViewContext);
    // Successful results go to onStoreTabsLoaded. Errors are only logged.
    registerSubscription(mStoreTabsUseCase.execute(data, this::onStoreTabsLoaded, this::handleError));
  }

  private void onStoreTabsLoaded(List<StoreTab> storeTabs) {
    mStoreTabs = storeTabs;
    // Every tab starts unseen after a reload.
    mTabSeenFlags = new boolean[mStoreTabs.size()];

    //If there is a set tab index in the bundle, use that, else use mCurrentTabIndex
    int toSelectTabIndex = (mFragmentView.getStoreViewTabContext() != null)
        ? findTabIndex(mFragmentView.getStoreViewTabContext())
        : mCurrentTabIndex;
    mCurrentTabIndex = toSelectTabIndex;


    // The offers carousel context takes the unbadge path, which, once presenters are built, jumps
    // to the premium tab, offers subtab.
    if (mFragmentView.getStoreViewContext() != null && mFragmentView.getStoreViewContext().equals(StoreViewContext.OFFERS_CAROUSEL)) {
      // Each value emitted by setStoreTabs rebuilds the presenters for toSelectTabIndex. Errors
      // are ignored through Actions.empty().
      registerSubscription(mFragmentView.setStoreTabs(mStoreTabs)
                               .subscribe((tabSelected) -> selectTabWithUnbadge(toSelectTabIndex, tabSelected), Actions.empty()));
    } else {
      registerSubscription(mFragmentView.setStoreTabs(mStoreTabs)
                               .subscribe((tabSelected) -> selectTabWithoutUnbadge(toSelectTabIndex, tabSelected), Actions.empty()));
    }
    // Clears the view's context, so a later reload does not take the offers path again.
    mFragmentView.setStoreViewContext(null);

    // This runs before the asynchronous selection finishes, so it does nothing unless
    // mShouldUnbadge is already true from an earlier selectStoreTab.
    markTabAsSeen(mCurrentTabIndex);
  }

  private void selectTabWithoutUnbadge(int tabIndex, Boolean tabSelected) {
    // Forces a rebuild: mCurrentTabIndex already equals tabIndex, so the non-reactive check would return
    // an empty list.
    registerSubscription(createPresentersForTabIndex(tabIndex, true)
                             .subscribe(this::finishTabSelectWithoutUnbadge, Actions.empty()));
  }

  private void finishTabSelectWithoutUnbadge(List<RecyclerViewPresenter> recyclerViewPresenters) {
    // Clears the unbadge flag, so markTabAsSeen does nothing until the next selectStoreTab or
    // offers-carousel selection sets it again.
    setShouldUnbadgeValue(false);
  }

  private void selectTabWithUnbadge(int tabIndex, Boolean tabSelected) {
    registerSubscription(createPresentersForTabIndex(tabIndex, true)
                             .subscribe(this::finishTabSelectWithUnbadge, Actions.empty()));
  }

  private void finishTabSelectWithUnbadge(List<RecyclerViewPresenter> recyclerViewPresenters) {
    // The flag must be set before the jump so the offers path counts as an unbadging selection.
    setShouldUnbadgeValue(true);
    // If premium is already the current tab, this only scrolls to offers. Otherwise it switches to
    // premium through presentersForSubtab.
    selectTabAndSubtab(StoreTabEnum.PREMIUM.getTabName(), StoreSubtab.OFFERS.getSubtabName());
  }

  private void handleError(Throwable error) {
    mExceptionLogger.caughtException(error);
  }

  /**
   * Returns the index of the first loaded tab of the given type. It falls back to mCurrentTabIndex
   * when tabs are not loaded or no tab matches.
   */
  private int findTabIndex(StoreTabEnum storeTabType) {
    int tabIndex = mCurrentTabIndex;
    Iterable<StoreTab> storeTabs = mStoreTabs;
    if (storeTabs != null) {
      // With a null default, find returns null instead of throwing when nothing matches.
      StoreTab tab = Iterables.find(storeTabs, (t) -> isTabOfType(storeTabType, t), null);
      if (tab != null) {
        tabIndex = mStoreTabs.indexOf(tab);
      }
    }
    return tabIndex;
  }

  private static boolean isTabOfType(StoreTabEnum storeTabType, StoreTab t) {
    return t.storeTabType() == storeTabType;
  }

  public void markTabAsSeen(int index) {
    if (!mShouldUnbadge) return;

    // Don't do anything if store tabs are not available
    if (mStoreTabs == null) return;

    // If this tab has already been viewed, don't do anything
    if (index < mTabSeenFlags.length) {
      if (mTabSeenFlags[index]) return;
      else mTabSeenFlags[index] = true;
    }

    // For all subtabs in this tab, mark all items seen
    StoreTab tab = getTabAt(mStoreTabs, index);
    for (Entry<StoreSubtab, List<StoreItemPresenter>> subtabEntry : tab.subtabs().entrySet()) {
      for (StoreItemPresenter presenter : subtabEntry.getValue()) {
        // Each item's package is marked seen through its own registered subscription.
        registerSubscription(mMarkStorePackageSeenUseCase.execute(presenter.getPackage()));
      }
    }

    // Adjust the tab to reflect all items being seen
    tab = getTabAt(mStoreTabs, index);
    // An out-of-range index writes the zeroed copy into slot 0, which matches the tab that
    // getTabAt picked above.
    if (index < mStoreTabs.size()) {
      mStoreTabs.set(index, tab.withNewNumUnseenPackages(0));
    } else {
      //try index 0 instead
      mStoreTabs.set(0, tab.withNewNumUnseenPackages(0));
    }

    // Notify that the tab's packages have been seen
    mEventBus.dispatchEvent(new Event(Type.UNSEEN_STORE_COUNT_UPDATED));
  }

  public Observable<List<RecyclerViewPresenter>> createPresentersForTabAndUpdateBadging(
      int tabIndex) {
    // The index is updated before building, so from now on the equality checks treat this tab as
    // current.
    mCurrentTabIndex = tabIndex;
    StoreTab storeTab = getTabAt(mStoreTabs, tabIndex);

    // The tracked type comes from the tab after clamping, so an out-of-range index is tracked as
    // tab 0.
    mCurrencyTaxonomyHelper.trackStoreTabSwitch(mStoreViewContext, storeTab.storeTabType());
    // Observable.just receives a value that has already been computed. The presenters are
    // therefore built on the calling thread, and subscribeOn only moves the emission; observeOn
    // delivers it on the main thread.
    return Observable.just(createPresentersForTab(storeTab))
        .subscribeOn(W2Schedulers.executorScheduler())
        .observeOn(AndroidSchedulers.mainThread());
  }

  /**
   * Fetches the store tab data for index, displays the tab, and returns the presenters created
   */
  public Observable<List<RecyclerViewPresenter>> selectStoreTab(int index) {
    // Sets the unbadge flag and marks the tab seen before building, so a user tab selection always
    // clears that tab's badge.
    setShouldUnbadgeValue(true);
    markTabAsSeen(index);
    return createPresentersForTabIndex(index, false);
  }

  private Observable<List<RecyclerViewPresenter>> createPresentersForTabIndex(int index, boolean reactivelyCreatePresenters) {
    // Without forcing, selecting the current tab yields an empty list and leaves the view
    // untouched. For example, if the current tab is 1, selectStoreTab(1) emits an empty list.
    if (!reactivelyCreatePresenters && index == mCurrentTabIndex) {
      return Observable.just(new ArrayList<>());
    }

    // An index past the tab list falls back to building and showing tab 0.
    if (index < mStoreTabs.size()) {
      return createPresentersForTabAndUpdateBadging(index)
          .doOnNext(recyclerViewPresenters -> showTabPresenters(index, recyclerViewPresenters));
    }
    return createPresentersForTabAndUpdateBadging(0)
        .doOnNext(this::showFirstTabPresenters);
  }

  private void showTabPresenters(int index, List<RecyclerViewPresenter> recyclerViewPresenters) {
    mFragmentView.setSelectedTab(index);
    mFragmentView.updateStorePresenters(recyclerViewPresenters);
  }

  private void showFirstTabPresenters(List<RecyclerViewPresenter> recyclerViewPresenters) {
    mFragmentView.setSelectedTab(0);
    mFragmentView.updateStorePresenters(recyclerViewPresenters);
  }

  public void setShouldUnbadgeValue(boolean shouldBadge) {
    mShouldUnbadge = shouldBadge;
  }

  public int getCurrentStoreTabIndex() {
    return mCurrentTabIndex;
  }

  /**
   * Only goes to the subtab if it is not the current tab
   *
   * @return Presenters for the subtab
   */
  private Observable<List<RecyclerViewPresenter>> presentersForSubtab(final int index,
                                                                      final String scrollToSubtab) {
    // Unlike createPresentersForTabIndex, there is no forced path here. An index past the tab list
    // gives an Observable that emits nothing.
    if (index == mCurrentTabIndex)
      return Observable.just(new ArrayList<>());

    if (index < mStoreTabs.size()) {
      return createPresentersForTabAndUpdateBadging(index)
          .doOnNext(recyclerViewPresenters -> showSubtabPresenters(index, scrollToSubtab, recyclerViewPresenters));
    }
    return Observable.empty();
  }

  private void showSubtabPresenters(int index, String scrollToSubtab, List<RecyclerViewPresenter> recyclerViewPresenters) {
    mFragmentView.setSelectedTab(index);
    mFragmentView.updateStorePresentersAndScrollToSubtab(recyclerViewPresenters, scrollToSubtab);
  }

  /**
   * Flattens the tab into one list: for each subtab, a full-width header followed by its items.
   * For example, subtab A with 2 items and subtab B with 3 items put A's header at 0, its items at
   * 1 and 2, and B's header at 3. The order follows the subtabs map's iteration order.
   */
  protected List<RecyclerViewPresenter> createPresentersForTab(StoreTab storetab) {
    // Replaced on every build, so scroll positions always describe the tab built most recently.
    mSubtabPositions = new HashMap<>();
    final List<RecyclerViewPresenter> presenters = new ArrayList<>();
    for (Entry<StoreSubtab, List<StoreItemPresenter>> subtabEntry : storetab.subtabs().entrySet()) {
      final int headerTitle = subtabEntry.getKey().getDisplayName();
      StoreSectionHeaderPresenter headerPresenter =
          mSectionHeaderPresenterFactory.create(headerTitle);
      headerPresenter.setSpanSize(3);
      presenters.add(headerPresenter);

      //map out all the subtab positions used for scrolling
      int headerPosition = presenters.size() - 1;
      mSubtabPositions.put(subtabEntry.getKey().getSubtabName(), headerPosition);

      final List<StoreItemPresenter> itemPresenters = subtabEntry.getValue();
      for (StoreItemPresenter itemPresenter : itemPresenters) {
        itemPresenter.setSpanSize(1);
        // The tab's own item presenter instances are configured in place on every build.
        itemPresenter.setInMiniStore(false);
        itemPresenter.setStoreViewContext(mStoreViewContext);
        presenters.add(itemPresenter);
      }
    }
    return presenters;
  }

  @Override
  public void onDestroy() {
    // Deregisters the same eight event types registered in onEnterFragment, announces
    // STORE_CLOSED, tracks the close, and drops the connectivity listener.
    super.onDestroy();

    // Unregister event types
    mEventBus.deregisterEvent(new Type[] {Type.REFRESH_STORE, Type.BUNDLE_BOUGHT, Type.GET_MORE_COINS,
        Type.BANNER_AD_STARTED, Type.SHOW_PREMIUM_TAB, Type.SHOW_POWER_UPS_TAB, Type.SHOW_COINS_TAB,
        Type.OFFERS_CAROUSEL_RESET}, this);
    mEventBus.dispatchEvent(new Event(Type.STORE_CLOSED));
    mCurrencyTaxonomyHelper.trackStoreClosed(false, null);
    mConnectivityManager.removeConnectivityListener(this);
  }

  @Override
  public void onEventDispatched(final Event e) {
    // Null events are ignored.
    if (e == null) {
      return;
    }
    switch (e.getEventType()) {
      case REFRESH_STORE:
        loadStoreTabs();
        break;
      case BUNDLE_BOUGHT:
        mStoreBannerCarouselPresenter.refresh();
        break;
      case GET_MORE_COINS:
        // Forces a rebuild of the coins tab, but only while connected.
        if (mConnectivityManager.isConnected()) {
          // Forces a rebuild of the coins tab even when it is already current, and only while
          // connected.
          registerSubscription(createPresentersForTabIndex(findTabIndex(StoreTabEnum.COINS), true)
                                   .subscribe());
        }
        break;
      case BANNER_AD_STARTED:
        // The view callback is posted to the UI thread, whatever thread dispatched the event.
        Activity activity = getActivity();
        if (activity != null) {
          activity.runOnUiThread(this::notifyBannerAdStarted);
        }
        break;
      case SHOW_PREMIUM_TAB:
        // Goes through selectStoreTab, so it also unbadges the tab. If premium is already current,
        // nothing is rebuilt.
        registerSubscription(selectStoreTab(findTabIndex(StoreTabEnum.PREMIUM)).subscribe());
        break;
      case SHOW_POWER_UPS_TAB:
        registerSubscription(selectStoreTab(findTabIndex(StoreTabEnum.POWER_UP)).subscribe());
        break;
      case SHOW_COINS_TAB:
        registerSubscription(selectStoreTab(findTabIndex(StoreTabEnum.COINS)).subscribe());
        break;
      case OFFERS_CAROUSEL_RESET:
        // Registers this presenter again as the banner interactor.
        setInteractor(this);
        break;
      // All other events don't matter.
      default:
    }
  }

  private void notifyBannerAdStarted() {
    if (this.mFragmentView != null) {
      mFragmentView.onBannerAdStarted();
    }
  }

  @Override
  public void onClick(BannerAction bannerAction, StoreBannerData storeBannerData) {
    switch (bannerAction) {
      case CLICKED:
        // Banner clicks are ignored while offline.
        if (mConnectivityManager.isConnected()) {
          String storeTab = storeBannerData.storeTab();
          String storeSubtab = storeBannerData.storeSubTab();

          selectTabAndSubtab(storeTab, storeSubtab);
        }
        break;
      // All other events don't matter.
      default:
    }
  }

  /**
   * Fetches the store tab by tab id, displays the target store subtab
   */
  private void selectTabAndSubtab(String tabId, String subTabId) {
    // Does nothing until tabs have loaded.
    if (ListUtils.isEmpty(mStoreTabs)) {
      return;
    }

    // Compares tab names. A different tab is built and scrolled to through presentersForSubtab. If
    // no loaded tab has the requested type, findTabIndex returns the current index and nothing
    // changes.
    if (!tabId.equals(getTabAt(mStoreTabs, mCurrentTabIndex).storeTabType().getTabName())) {
      registerSubscription(presentersForSubtab(findTabIndex(StoreTabEnum.fromString(tabId)),
                                               subTabId).subscribe());
    } else {
      scrollToSubtab(subTabId);
    }

  }

  public void scrollToSubtab(String subTabId) {
    // Does nothing before any tab has been built, or when the current tab has no such subtab.
    if (mSubtabPositions == null || !mSubtabPositions.containsKey(subTabId)) {
      return;
    }

    mFragmentView.scrollToSubtab(mSubtabPositions.get(subTabId));
  }

  @Override
  public void onConnected() {
    // Connectivity changes before the first fragment entry are ignored, because that entry does
    // the loading itself.
    if (mInitialized) {
      refreshPresenters();
      updateBannerPresenters();
      this.mFragmentView.removeNoConnectionMessage();
    }
  }

  @Override
  public void onDisconnected() {

    // Inside StoreActivity, going offline opens the offline dialog. In any other host, the inline
    // offline section is shown instead.
    if (getActivity() instanceof StoreActivity) {
      mOfflineDialogNavigator.execute(null);
    } else{
      showNoNetworkView();
    }
  }

  public void setInteractor(StorePresenter presenter) {
    mStoreBannerCarouselPresenter.setInteractor(this);
  }

  private StoreTab getTabAt(List<StoreTab> tabs, int index) {
    // Any index below 0 or at least the list size becomes 0. For example, -1 or 3 with 3 tabs both
    // select tab 0.
    index = (index < tabs.size() && index >=0) ? index : 0;
    return tabs.get(index);
  }

  private void updateBannerPresenters() {
    // The config decides whether the banner carousel is shown or the banner view is hidden.
    if (mStoreBannerEOSConfig.isEnabled()) {
      final List<RecyclerViewPresenter> presenters = new ArrayList<>();
      presenters.add(mStoreBannerCarouselPresenter);

      if (mFragmentView != null) {
        mFragmentView.updateStoreBannerPresenters(presenters);
      }
    } else if (mFragmentView != null) {
      mFragmentView.hideBannerView();
    }
  }

  private void updateHeaderBackButton() {
    // The back button is hidden only for the DEFAULT context on Lollipop or later.
    boolean canShow = mStoreViewContext != StoreViewContext.DEFAULT || Utils.isLowerThanLollipop();
    mFragmentView.showHeaderBackButton(canShow);
  }

  private void trackStoreViewed() {
    StoreTabEnum tabViewed = null;
    // Contexts not listed here leave tabViewed null, and the view is still tracked with that null.
    switch (mStoreViewContext) {
      case HUD:
        tabViewed = StoreTabEnum.fromIndex(mBundleManager.getDefaultTab());
        break;
      case PROFILE_FRAMES:
        tabViewed = StoreTabEnum.PREMIUM;
        break;
      case COINS:
        tabViewed = StoreTabEnum.COINS;
        break;
      case DEFAULT:
        tabViewed= StoreTabEnum.fromIndex(mBundleManager.getDefaultTab());
        break;
    }
    mCurrencyTaxonomyHelper.trackStoreViewed(mStoreViewContext, tabViewed);
  }
}
