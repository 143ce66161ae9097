/*
 * Decides which store item types the current user can see and buy, grants FTUE and purchased
 * packages through the economy repository, and mirrors each granted product into the local
 * inventory. initialize builds the enabled type list from the remote config, starts Google Play
 * IAP setup, grants the store FTUE package once, finishes or grants the per-powerup FTUE tasks,
 * and watches inventory refreshes to enable powerups whose FTUE flags arrive later.
 * enabledItemTypes and grantedFtueFlags are per-user state shared by all these paths, and onLogout
 * replaces both. Coin grants that meet the coin cap are published as values on coinCapRelay rather
 * than failing the grant.
 */
package com.meldelix.words2.economy.domain;

import android.app.Activity;

import com.jakewharton.rxrelay.PublishRelay;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.common.network.WFNetworkException;
import com.meldelix.words2.common.schedulers.W2Schedulers;
import com.meldelix.words2.customtile.data.W2CustomTilesRepository;
import com.meldelix.words2.dependency.domain.DependencyManager;
import com.meldelix.words2.dependency.ui.DependencyProtocol;
import com.meldelix.words2.economy.EconomyUtils;
import com.meldelix.words2.economy.data.EconomyRepository;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.inventory.data.InsufficientInventoryException;
import com.meldelix.words2.inventory.data.InventoryItemType;
import com.meldelix.words2.inventory.domain.InventoryManager;
import com.meldelix.words2.store.domain.BundleManager;
import com.meldelix.words2.user.data.UserNotFoundException;
import com.meldelix.words2.user.domain.IUserCenter;
import com.meldelix.words2.user.domain.Words2UserCenter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;
import javax.inject.Singleton;

import retrofit2.Response;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Actions;
import rx.schedulers.Schedulers;

@Singleton
public class EconomyManager {
  private static final String TAG = EconomyManager.class.getSimpleName();

  private final EconomyRepository economyRepository;
  private final InventoryManager inventoryManager;
  protected BundleManager bundleManager;
  private final EconomyGooglePlayManager googlePlayManager;
  private final IUserCenter userCenter;
  private final EventBus eventBus;
  private final ExceptionLogger exceptionLogger;
  private final DependencyManager dependencyManager;
  private final DependencyProtocol dependencyProtocol;
  private final W2CustomTilesRepository customTilesRepository;
  /**
   * Set by initialize only while some powerup is still locked; it unsubscribes itself once all are
   * unlocked, and onLogout unsubscribes it and sets it to null.
   */
  Subscriber<Void> inventorySubscription;

  /**
   * Types that isProductEnabled accepts outright; filled by initialize, onCoinIapEnabled and
   * lateEnablePowerupsIfAble, and read by every store visibility check.
   */
  protected List<InventoryItemType> enabledItemTypes = new ArrayList<>();
  /**
   * FTUE package keys granted in this session. A key is added as soon as its grant is subscribed,
   * so the hasGrantedFtue checks see it before the inventory carries the flag item;
   * handleGrantError removes it again.
   */
  private Set<String> grantedFtueFlags = new HashSet<>();

  private EconomyEOSConfig eosConfig;
  /**
   * Set by loadCurrencySources, cleared by onLogout, and read by hasEconomyManagerStarted.
   */
  private AtomicBoolean currencySourcesLoaded = new AtomicBoolean(false);

  /**
   * Offer packages that the store currently shows as offers.
   */
  protected final Set<String> offersPackageIds = Collections.synchronizedSet(new HashSet<>());
  /**
   * A PublishRelay never terminates, so each CoinCapException is delivered as a value and only to
   * subscribers already attached at that moment.
   */
  private final PublishRelay<CoinCapException> coinCapRelay = PublishRelay.create();

  @Inject
  public EconomyManager(EconomyRepository economyRepository, EconomyEOSConfig eosConfig,
      InventoryManager inventoryManager, BundleManager bundleManager,
      EconomyGooglePlayManager googlePlayManager, Words2UserCenter userCenter,
      EventBus eventBus, ExceptionLogger exceptionLogger,
      DependencyManager dependencyManager, DependencyProtocol dependencyProtocol,
      W2CustomTilesRepository customTilesRepository) {
    this.economyRepository = economyRepository;
    this.eosConfig = eosConfig;
    this.inventoryManager = inventoryManager;
    this.googlePlayManager = googlePlayManager;
    this.userCenter = userCenter;
    this.bundleManager = bundleManager;
    this.eventBus = eventBus;
    this.exceptionLogger = exceptionLogger;
    this.dependencyManager = dependencyManager;
    this.dependencyProtocol = dependencyProtocol;
    this.customTilesRepository = customTilesRepository;
  }

  /**
   * Call to setup the EconomyManager with global configuration details.
   * The manager is safe to call to even when economy is not enabled.
   */
  public void initialize() {
    // With economy disabled nothing runs, so enabledItemTypes stays empty and isProductEnabled
    // relies only on its fallback switch.
    if (eosConfig.isEconomyEnabled()) {
      // Clearing first keeps repeated initialize calls from stacking duplicate entries.
      enabledItemTypes.clear();

      enabledItemTypes.add(InventoryItemType.MYSTERY_BOX_DOOBER);
      enabledItemTypes.add(InventoryItemType.HINDSIGHT);
      if (eosConfig.isWordRadarEnabled()) {
        enabledItemTypes.add(InventoryItemType.WORD_RADAR);
      }
      if (eosConfig.isSwapPlusEnabled()) {
        enabledItemTypes.add(InventoryItemType.SWAP_PLUS);
      }
      // The two bundle types are offered only when both word radar and swap plus are enabled.
      if (eosConfig.isWordRadarEnabled() && eosConfig.isSwapPlusEnabled()) {
        enabledItemTypes.add(InventoryItemType.BUNDLE_A);
        enabledItemTypes.add(InventoryItemType.BUNDLE_B);
      }
      if(eosConfig.canShowProfileFramesStore()){
        enabledItemTypes.add(InventoryItemType.PROFILE_FRAME_COFFEE);
        enabledItemTypes.add(InventoryItemType.PROFILE_FRAME_KOALA);
        enabledItemTypes.add(InventoryItemType.PROFILE_FRAME_MONSTER);
        enabledItemTypes.add(InventoryItemType.PROFILE_FRAME_SPACE);
        enabledItemTypes.add(InventoryItemType.PROFILE_FRAME_ORANGE_TEXTURE);
        enabledItemTypes.add(InventoryItemType.PROFILE_FRAME_THIN_BLUE);
      }

      // No-ads products are listed only while the inventory reports that ads are shown.
      if (inventoryManager.shouldShowAds()) {
        enabledItemTypes.add(InventoryItemType.NO_ADS);
        enabledItemTypes.add(InventoryItemType.NO_THIRD_PARTY_ADS_GOOD_CODE);
      }

      if (eosConfig.isWordFinderEnabled()) {
        enabledItemTypes.add(InventoryItemType.WORD_FINDER);
      }

      // IAP_COIN is not added here; it is added later and asynchronously in onCoinIapEnabled once
      // Google Play setup reports success, and setup errors are only logged.
      if (eosConfig.isStoreIAPEnabled()) {
        googlePlayManager.initialize()
            .subscribeOn(W2Schedulers.executorScheduler())
            .subscribe(enabled -> this.onCoinIapEnabled(enabled), error -> this.logException(error));
      }

      // The store FTUE package is granted at most once: it is skipped when already granted this
      // session or when the inventory already holds STORE_FTUE_FLAG.
      boolean setupStoreFtue = grantedFtueFlags.contains("wwf2_store_ftue");
      setupStoreFtue = setupStoreFtue || inventoryManager.hasItem(InventoryItemType.STORE_FTUE_FLAG);
      if (!setupStoreFtue) {
        grantFtuePackage("wwf2_store_ftue");
      }

      setupProductDependentFtueTasks();

      // After each inventory refresh the subscriber tries to enable late powerups and detaches
      // once all three are on. onError and onCompleted do nothing, so after a failed refresh
      // stream no further late enabling happens.
      if (!allPowerupsUnlocked()) {
        inventorySubscription = new Subscriber<Void>() {
          @Override
          public void onCompleted() {}
          @Override
          public void onError(Throwable e) {}
          @Override
          public void onNext(Void aVoid) {
            lateEnablePowerupsIfAble();
            if (allPowerupsUnlocked()) {
              inventorySubscription.unsubscribe();
            }
          }
        };
        inventoryManager.onInventoryRefreshedObservable()
            .subscribeOn(Schedulers.computation())
            .subscribe(inventorySubscription);
      }
    }
  }

  /**
   * Both Google Play setup and the coin IAP config switch must be on; REFRESH_STORE is dispatched
   * so the store can pick up the newly enabled coin type.
   */
  private void onCoinIapEnabled(Boolean enabled) {
    if (enabled && eosConfig.isCoinIAPEnabled()) {
      enabledItemTypes.add(InventoryItemType.IAP_COIN);
      eventBus.dispatchEvent(new Event(Event.Type.REFRESH_STORE));
    }
  }

  private void logException(Throwable exception) {
    exceptionLogger.caughtException(TAG, exception);
  }

  /**
   * The flag is recorded right after the asynchronous grant is subscribed, not after it succeeds.
   * With no logged-in user, getUserId throws and neither the grant nor the flag happens.
   */
  private void grantFtuePackage(String packageKey) {
    try {
      grantPackage(packageKey, userCenter.getUserId(), null)
          .subscribeOn(W2Schedulers.executorScheduler())
          .subscribe(
              Actions.empty(),
              e -> handleGrantError(packageKey, e)
          );
      grantedFtueFlags.add(packageKey);
    } catch (UserNotFoundException exception) {
      // Ignore error when no logged in user
    }
  }

  /**
   * Network failures whose response is unsuccessful with code 412 are not logged; every other
   * failure is. Either way the flag is dropped, so hasGrantedFtue can turn false again and a later
   * grantUnlockedFtuePackages call may grant the package again.
   */
  private void handleGrantError(String packageKey, Throwable e) {
    if (e instanceof WFNetworkException) {
      WFNetworkException exception = (WFNetworkException) e;
      Response response = exception.getResponse();

      // Log failed responses other than 412
      if (!response.isSuccessful() && (response.code() != 412)) {
        exceptionLogger.caughtException(e);
      }
    } else {
      exceptionLogger.caughtException(e);
    }

    if (grantedFtueFlags.contains(packageKey)) {
      grantedFtueFlags.remove(packageKey);
    }
  }

  /**
   * Hindsight is not part of this test. Each of the three powerups must pass isProductEnabled,
   * which returns false for them unless they are in enabledItemTypes.
   */
  public boolean allPowerupsUnlocked() {
    return isProductEnabled(InventoryItemType.SWAP_PLUS) &&
        isProductEnabled(InventoryItemType.WORD_RADAR) &&
        isProductEnabled(InventoryItemType.WORD_FINDER) && eosConfig.isEconomyEnabled();
  }

  // Enables powerups whose FTUE flag has arrived in the inventory since initialization.
  // HINDSIGHT is not handled here since it is always enabled in this class.
  public void lateEnablePowerupsIfAble() {
    // Each block runs at most once per powerup because it is guarded by contains; it also records
    // the FTUE key and turns on that powerup's optimization in the config. A single REFRESH_STORE
    // goes out however many powerups were enabled.
    boolean enabledNewItem = false;
    if (!enabledItemTypes.contains(InventoryItemType.WORD_RADAR) &&
        inventoryManager.hasItem(InventoryItemType.WORD_RADAR_FTUE_FLAG)) {
      enabledItemTypes.add(InventoryItemType.WORD_RADAR);
      grantedFtueFlags.add("wwf2_heat_map_ftue");
      eosConfig.setWordRadarOptimizationEnabled(true);
      enabledNewItem = true;
    }
    if (!enabledItemTypes.contains(InventoryItemType.SWAP_PLUS) &&
        inventoryManager.hasItem(InventoryItemType.SWAP_PLUS_FTUE_FLAG)) {
      enabledItemTypes.add(InventoryItemType.SWAP_PLUS);
      grantedFtueFlags.add("wwf2_tile_swap_plus_ftue");
      eosConfig.setSwapPlusOptimizationEnabled(true);
      enabledNewItem = true;
    }
    if (!enabledItemTypes.contains(InventoryItemType.WORD_FINDER) &&
        inventoryManager.hasItem(InventoryItemType.WORD_FINDER_FTUE_FLAG)) {
      enabledItemTypes.add(InventoryItemType.WORD_FINDER);
      grantedFtueFlags.add("wwf3_word_finder_ftue");
      eosConfig.setWordFinderOptimizationEnabled(true);
      enabledNewItem = true;
    }
    if(enabledNewItem) {
      eventBus.dispatchEvent(new Event(Event.Type.REFRESH_STORE));
    }
  }

  // Need to make sure that any Products we want to grant that had demo game finish flags get
  //  those flags set
  public void setupProductDependentFtueTasks() {
    // For each of the four powerups, an already granted FTUE finishes its dependency task
    // directly; otherwise the task name is handed to finishGameboardFtueTasksIfSeen. For example,
    // with only hindsight granted, finishFlags becomes w2_heatmap, w2_tileswapplus and
    // w3_wordfinder, and grantUnlockedFtuePackages is passed as the callback.
    if (!eosConfig.isEconomyEnabled()) { return; }

    List<String> finishFlags = new ArrayList<>();

    if (hasGrantedFtueHindsight()) {
      dependencyManager.finishTask("w2_hindsight");
    } else {
      finishFlags.add("w2_hindsight");
    }

    if (hasGrantedFtueWordRadar()) {
      dependencyManager.finishTask("w2_heatmap");
    } else {
      finishFlags.add("w2_heatmap");
    }

    if (hasGrantedFtueTileSwapPlus()) {
      dependencyManager.finishTask("w2_tileswapplus");
    } else {
      finishFlags.add("w2_tileswapplus");
    }

    if (hasGrantedFtueWordFinder()) {
      dependencyManager.finishTask("w3_wordfinder");
    } else {
      finishFlags.add("w3_wordfinder");
    }

    dependencyProtocol.finishGameboardFtueTasksIfSeen(finishFlags,
        () -> grantUnlockedFtuePackages());
  }

  /**
   * Grants each FTUE package that is not yet granted and whose product is switched on in the
   * config. isHindsightEnabled returns true, so hindsight depends only on whether it was already
   * granted.
   */
  private void grantUnlockedFtuePackages() {
    if (!hasGrantedFtueHindsight() && isHindsightEnabled()) {
      grantFtuePackage("wwf2_hindsight_ftue");
    }
    if (!hasGrantedFtueWordRadar() && eosConfig.isWordRadarEnabled()) {
      grantFtuePackage("wwf2_heat_map_ftue");
    }
    if (!hasGrantedFtueTileSwapPlus() && eosConfig.isSwapPlusEnabled()) {
      grantFtuePackage("wwf2_tile_swap_plus_ftue");
    }
    if (!hasGrantedFtueWordFinder() && eosConfig.isWordFinderEnabled()) {
      grantFtuePackage("wwf3_word_finder_ftue");
    }
  }

  /**
   * The flag is set only after the config has loaded the sources, and then the store is told to
   * refresh.
   */
  public void loadCurrencySources() {
    eosConfig.loadCurrencySources();
    currencySourcesLoaded.set(true);
    eventBus.dispatchEvent(new Event(Event.Type.REFRESH_STORE));
  }

  /**
   * An FTUE counts as granted if it was granted in this session or if the inventory holds its flag
   * item; the same rule applies to the other hasGrantedFtue checks.
   */
  public boolean hasGrantedFtueHindsight() {
    return grantedFtueFlags.contains("wwf2_hindsight_ftue") ||
        inventoryManager.hasItem(InventoryItemType.HINDSIGHT_FTUE_FLAG);
  }

  public boolean hasGrantedFtueWordFinder() {
    return grantedFtueFlags.contains("wwf3_word_finder_ftue") ||
        inventoryManager.hasItem(InventoryItemType.WORD_FINDER_FTUE_FLAG);
  }

  public boolean hasGrantedFtueWordRadar() {
    return grantedFtueFlags.contains("wwf2_heat_map_ftue") ||
        inventoryManager.hasItem(InventoryItemType.WORD_RADAR_FTUE_FLAG);
  }

  /**
   * Any one of an owned NO_ADS item, an owned NO_ADS_ANDROID item or an active temporary no-ads
   * grant is enough.
   */
  public boolean isNoAdsEnabled() {
    return inventoryManager.hasItem(InventoryItemType.NO_ADS) || isNoAdsAndroidEnabled()
        || inventoryManager.isNoAdsTempEnabled();
  }

  public boolean isNoAdsAndroidEnabled() {
    return inventoryManager.hasItem(InventoryItemType.NO_ADS_ANDROID);
  }

  public boolean isHindsightEnabled() {
    return true;
  }

  public boolean hasGrantedFtueTileSwapPlus() {
    return grantedFtueFlags.contains("wwf2_tile_swap_plus_ftue") ||
        inventoryManager.hasItem(InventoryItemType.SWAP_PLUS_FTUE_FLAG);
  }

  /**
   * Membership in enabledItemTypes wins; otherwise the switch decides. For example, COIN is never
   * added to the list but is enabled whenever the economy is, and NO_ADS is also enabled when the
   * user already owns it. Any type not named in the switch is false.
   */
  public boolean isProductEnabled(InventoryItemType itemType) {
    if (enabledItemTypes.contains(itemType)) {
      return true;
    }

    switch (itemType) {
      case COIN:
      case DAILY_LOGIN_BONUS_COIN:
      case WATCH_TO_EARN_COIN:
      case MYSTERY_BOX_COIN:
        return eosConfig.isEconomyEnabled();
      case IAP_COIN:
        return eosConfig.isCoinIAPEnabled();
      case NO_ADS:
        return isNoAdsEnabled();
      case NO_ADS_ANDROID:
        return isNoAdsAndroidEnabled();
      case NO_ADS_TEMP:
        // check if user already has payable no ads, if so don't show free temp offer
        return !inventoryManager.hasItem(InventoryItemType.NO_ADS) &&
            !inventoryManager.hasItem(InventoryItemType.NO_ADS_ANDROID);
      default:
        return false;
    }
  }

  public Package getPackageFromCache(String packageId) {
    return economyRepository.getPackageFromCache(packageId);
  }

  /**
   * Bundle packages are typed by their package id and single-product packages by their product id.
   * Any other package maps to INVALID, which isProductEnabled rejects, so such packages never
   * appear in the store.
   */
  protected InventoryItemType getType(Package item) {
    if (EconomyUtils.isBundlePackage(item)) {
      return InventoryItemType.fromKey(item.packageIdentifier());
    }

    if (item.products().size() == 1) {
      return InventoryItemType.fromKey(item.products().get(0).productIdentifier());
    }

    return InventoryItemType.INVALID;
  }

  /**
   * Every product emitted by the repository grant goes through handleGrantedProduct before
   * downstream subscribers receive it.
   */
  public Observable<Product> grantPackage(String packageId, long userId, String iapReceipt) {
    return economyRepository.grantPackage(packageId, userId, iapReceipt)
        .compose(getProduct -> applyGrantHandling(getProduct));
  }

  private Observable applyGrantHandling(Observable<Product> getProduct) {
    return getProduct.doOnNext(product -> this.handleGrantedProduct(product));
  }

  /**
   * Tileset products update the custom tile inventory and skip the regular inventory. Coin
   * products are stored under COIN's own key whatever their product id; for example, a coin-type
   * product with quantity 50 becomes grantInventoryItem(COIN key, 50). Any other product is stored
   * under its product id.
   */
  private void handleGrantedProduct(Product grantedProduct) {
    String oldProductId = grantedProduct.productIdentifier();

    InventoryItemType type = InventoryItemType.fromKey(grantedProduct.productType());
    if (type == InventoryItemType.TILESET) {
      customTilesRepository.updateTileInventoryFromProductGrant(grantedProduct);
      return;
    }

    String newProductKey = (type == InventoryItemType.COIN) ? type.getKey() : oldProductId;

    inventoryManager.grantInventoryItem(newProductKey, grantedProduct.quantity());

    // A coin grant that brings the balance to the cap is reported to the coin balance views.
    if (type == InventoryItemType.COIN && eosConfig.isCoinCapEnabled()
        && inventoryManager.getCoinBalance() >= eosConfig.getCoinCapAmount()) {
      coinCapRelay.call(new CoinCapException(eosConfig.getCoinCapAmount(), shouldShowCoinCapFtue()));
    }
  }

  /**
   * Every package of the catalogue, one by one, whether or not the store shows it.
   */
  public Observable<Package> getAllPackages() {
    return economyRepository.getPackageObservable().flatMap(Observable::from);
  }

  /**
   * The packages the store shows: IAP packages only once Google Play has priced them, and
   * others only when their item type is enabled.
   */
  public Observable<Package> getStorePackages() {
    return getAllPackages().filter(p -> isStorePackageVisible(p));
  }

  /**
   * An IAP package that Google Play has not yet validated stays hidden whatever its item type.
   */
  private Boolean isStorePackageVisible(Package p) {
    if (p.isIAP() && !p.validated()) {
      return false;
    }
    return isProductEnabled(getType(p));
  }

  /**
   * Looks up the Google Play prices of the catalogue again and asks the store to refresh, as
   * when a purchase showed the local package data to be stale.
   */
  public Observable<List<Package>> forceGetPackages() {
    // The validation result is discarded and the loaded package list is passed on unchanged, with
    // one REFRESH_STORE dispatched for each emitted list.
    return economyRepository.getPackageObservable()
        .flatMap(packages -> googlePlayManager.validatePackages(packages).map(validated -> packages))
        .doOnNext(packages -> eventBus.dispatchEvent(new Event(Event.Type.REFRESH_STORE)));
  }

  /**
   * With enabledOnly, the item types the store offers to this user; otherwise every known type
   * but INVALID.
   */
  public List<InventoryItemType> getValidProductTypes(boolean enabledOnly) {
    List<InventoryItemType> types = new ArrayList<>();
    for (InventoryItemType type : InventoryItemType.values()) {
      if (type != InventoryItemType.INVALID && (!enabledOnly || isProductEnabled(type))) {
        types.add(type);
      }
    }
    return types;
  }

  public boolean shouldShowStoreFtue() {
    return eosConfig.isEconomyEnabled() && !economyRepository.getStoreFtueSeen();
  }

  public boolean shouldShowCoinCapFtue() {
    return eosConfig.isCoinCapEnabled() && !economyRepository.getCoinCapFtueSeen();
  }

  /**
   * The coin cap, or -1 when there is none.
   */
  public long getCoinCapLimit() {
    return eosConfig.isCoinCapEnabled() ? eosConfig.getCoinCapAmount() : -1L;
  }

  public boolean isAtCoinCap() {
    // This is the same cap test handleGrantedProduct applies after a coin grant.
    return eosConfig.isCoinCapEnabled() && inventoryManager.getCoinBalance() >= eosConfig.getCoinCapAmount();
  }

  /**
   * Emits each time a coin grant meets the coin cap.
   */
  public Observable<CoinCapException> getCoinCapReachedObservable() {
    return coinCapRelay.asObservable();
  }

  /**
   * The coins that finishing the store introduction pays, from the FTUE currency source.
   */
  /**
   * The coins the server grants for the given source, as last synced.
   */
  public long getNumberOfCoinsToGrantForSource(CurrencySource source) {
    // A source with no synced value counts as 0 coins.
    Long coins = economyRepository.getCurrencySource(source);
    return coins != null ? coins : 0L;
  }

  /**
   * Only the first emitted value is used; first() fails with NoSuchElementException if the stream
   * completes empty, and intValue keeps only the low 32 bits of the Long.
   */
  public Observable<Integer> getFtueCoinPayout() {
    return economyRepository.getCurrencySourceObservable(CurrencySource.SOURCE_FTUE_COMPLETED)
        .first()
        .map(Long::intValue);
  }

  /**
   * Buys a package with coins. Fails with InsufficientInventoryException when the balance is
   * below the package's cost; otherwise the server grants the package, the cost is taken off the
   * local balance and the package is emitted.
   */
  public Observable<Package> purchasePackage(Package purchasePackage) {
    // The balance check runs before any network call, and an equal balance passes: with 100 coins,
    // a package costing 100 goes ahead and one costing 101 fails.
    if (inventoryManager.getCoinBalance() < purchasePackage.coinCost()) {
      return Observable.error(new InsufficientInventoryException(InventoryItemType.COIN.getKey(), purchasePackage.coinCost()));
    }
    long userId;
    try {
      userId = userCenter.getUserId();
    } catch (UserNotFoundException e) {
      return Observable.error(e);
    }
    // toList waits for every granted product, each already applied by handleGrantedProduct, then
    // deducts the cost once. If the grant errors, nothing is deducted.
    return grantPackage(purchasePackage.packageIdentifier(), userId, null)
        .toList()
        .doOnNext(products -> inventoryManager.deductPendingCoins(purchasePackage.coinCost()))
        .map(products -> purchasePackage);
  }

  /**
   * Opens the Google Play purchase of an IAP package.
   */
  public Observable<Boolean> startPurchase(Package purchasePackage) {
    return googlePlayManager.startPurchase(purchasePackage);
  }

  /**
   * The Google Play purchases made from this activity, each verified and granted by the server.
   */
  public Observable<Boolean> getIAPPurchaseFlow(Activity activity) {
    return googlePlayManager.getPurchaseFlowObservable(activity);
  }

  public boolean isOfferValidForStoreBanner(String packageIdentifier) {
    return offersPackageIds.contains(packageIdentifier);
  }

  public void removeOfferFromValidOffersList(String packageIdentifier) {
    offersPackageIds.remove(packageIdentifier);
  }

  // Clears the per-user product state
  public void onLogout() {
    // After this, enabledItemTypes is empty until initialize runs again, so isProductEnabled falls
    // back to its switch. offersPackageIds and coinCapRelay are left as they are.
    economyRepository.reset();
    enabledItemTypes = new ArrayList<>();
    grantedFtueFlags = new HashSet<>();
    currencySourcesLoaded.set(false);
    if (inventorySubscription != null) {
      inventorySubscription.unsubscribe();
      inventorySubscription = null;
    }
  }

  /**
   * The economy counts as started once its currency sources are loaded.
   */
  public boolean hasEconomyManagerStarted() {
    return currencySourcesLoaded.get();
  }
}
