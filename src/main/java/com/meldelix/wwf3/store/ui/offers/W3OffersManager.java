/*
 * Decides which store packages are shown as offers, and which one, if any, is featured in the
 * store's feature carousel. It works from the remote offers config, the purchase and seen versions
 * kept per package, tileset ownership data and server-adjusted time. The constructor starts a
 * background subscription that fills the completed-tileset map and caches the offers config.
 * initialize() then reconciles the stored bucket id, recomputes the carousel choice and loads the
 * custom tileset definitions. processAndCheckIfShouldShowPackageAsOffer runs a chain of checks,
 * and most of them look up the package's entry through findPackageData, which re-reads the config
 * on every call.
 */
package com.meldelix.wwf3.store.ui.offers;

import android.text.TextUtils;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.common.schedulers.W2Schedulers;
import com.meldelix.toybox.utils.DateUtils;
import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.words2.customtile.data.CustomTilesetDatabaseModel;
import com.meldelix.words2.customtile.data.CustomTilesetUserDataDatabaseModel;
import com.meldelix.words2.economy.EconomyUtils;
import com.meldelix.words2.economy.data.EconomyRepository;
import com.meldelix.words2.economy.domain.Package;
import com.meldelix.words2.economy.domain.Product;
import com.meldelix.words2.game.data.GameLanguage;
import com.meldelix.words2.inventory.data.InventoryItemType;
import com.meldelix.words2.localization.domain.LocalizationManager;
import com.meldelix.words2.localization.domain.Localize;
import com.meldelix.words2.servertime.domain.ServerTimeProvider;
import com.meldelix.words2.store.domain.OffersConfigData;
import com.meldelix.words2.store.domain.OffersConfigData.PackageData;
import com.meldelix.words2.store.domain.OffersConfigData.PackageData.PackageConfig.LocalizedPackageDataEN;
import com.meldelix.words2.store.domain.OffersEOSConfig;
import com.meldelix.wwf3.W3ComponentProvider;
import com.meldelix.wwf3.customtile.data.CustomTileRepository;
import com.meldelix.wwf3.customtile.domain.CustomTileManager;
import com.meldelix.wwf3.economy.domain.W3EconomyManager;
import com.meldelix.wwf3.store.data.OffersRepository;
import com.meldelix.wwf3.store.domain.GetCustomTilesDescriptionNameDataUseCase;

import dagger.Lazy;

import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Subscriber;
import rx.Subscription;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

@Singleton
public class W3OffersManager implements EventBus.IEventHandler {

    private EventBus eventBus;
    private OffersEOSConfig offersEosConfig;
    private EconomyRepository economyRepository;
    private OffersRepository offersRepository;
    private OffersConfigData offersConfigData;
    /**
     * Tileset definitions keyed by identifier, filled asynchronously by initialize(); null until
     * the use case emits, so tileset lookups fail until then.
     */
    private Map<String, CustomTilesetDatabaseModel> customTilesets;
    /**
     * Completed-tileset data keyed by tileset identifier, written from the constructor's
     * background subscription; a key present here makes hasValidProducts reject a package that
     * offers that tileset.
     */
    private Map<String, CustomTilesetUserDataDatabaseModel> customTilesetUserData;
    /**
     * Set to false when offers are disabled and to true once a carousel candidate qualifies; it
     * keeps its previous value when no candidate qualifies.
     */
    private boolean showInFeatureCarousel;
    /**
     * First qualifying carousel position, chosen in updateFeatureCarousel and cleared by
     * OFFERS_CAROUSEL_RESET.
     */
    private String carouselPackageIdentifier;
    private GetCustomTilesDescriptionNameDataUseCase getCustomTilesDescriptionNameDataUseCase;
    private ServerTimeProvider serverTimeProvider;
    /**
     * Wrapped in Lazy, so these managers are only resolved when hasValidProducts first calls get()
     * on them.
     */
    private Lazy<CustomTileManager> customTileManager;
    private Lazy<W3EconomyManager> w3EconomyManager;
    /**
     * Created on the first addSubscription and set to null on logout.
     */
    private CompositeSubscription subscriptions;

    @Inject
    public W3OffersManager(EventBus eventBus, 
                           OffersEOSConfig offersEosConfig, 
                           OffersRepository offersRepository, 
                           EconomyRepository economyRepository, 
                           GetCustomTilesDescriptionNameDataUseCase getCustomTilesDescriptionNameDataUseCase, 
                           Lazy<CustomTileManager> customTileManager, 
                           ServerTimeProvider serverTimeProvider, 
                           Lazy<W3EconomyManager> w3EconomyManager, 
                           CustomTileRepository repository) {
        // Captured so the anonymous Action1 below can call back into this instance.
        final W3OffersManager manager = this;
        this.eventBus = eventBus;
        this.offersEosConfig = offersEosConfig;
        this.economyRepository = economyRepository;
        this.offersRepository = offersRepository;
        this.getCustomTilesDescriptionNameDataUseCase = getCustomTilesDescriptionNameDataUseCase;
        this.customTileManager = customTileManager;
        this.serverTimeProvider = serverTimeProvider;
        this.w3EconomyManager = w3EconomyManager;
        
        // Runs on the executor scheduler, and each emission replaces the whole completed-tileset
        // map. It is held in the composite so that logout can cancel it.
        addSubscription(repository.getCompletedTilesets().subscribeOn(W2Schedulers.executorScheduler()).subscribe(new Action1<Map<String, CustomTilesetUserDataDatabaseModel>>() {
            @java.lang.Override
            public void call(Map<String, CustomTilesetUserDataDatabaseModel> customTilesetUserDataDatabaseModels) {
                Map<String, CustomTilesetUserDataDatabaseModel> customTilesetUserDataDatabaseModels2 = customTilesetUserDataDatabaseModels;
                manager.setCustomTilesetUserData(customTilesetUserDataDatabaseModels2);
                return;
            }
        }));
        // Primes the cached offersConfigData field; the return value is not needed here.
        this.getOffersConfigData();
    }

    private void setCustomTilesetUserData(Map<String, CustomTilesetUserDataDatabaseModel> customTilesetUserData) {
        this.customTilesetUserData = customTilesetUserData;
    }

    /**
     * The bucket check runs first, so a bucket switch clears the stored version history before
     * updateFeatureCarousel starts evaluating packages.
     */
    public void initialize() {
        this.handleBucketChange();
        this.updateFeatureCarousel();
        // Errors are swallowed, which leaves customTilesets at its previous value (null on the
        // first run).
        this.getCustomTilesDescriptionNameDataUseCase.execute(null, new Subscriber<Map<String, CustomTilesetDatabaseModel>>() { 
            @java.lang.Override
            public void onCompleted() {
            }
            
            @java.lang.Override
            public void onError(Throwable t) {
            }
            
            @java.lang.Override
            public void onNext(Map<String, CustomTilesetDatabaseModel> map) {
                customTilesets = map;
            }
        });
    }

    /**
     * Returns the tileset display name, or an empty string when the definitions have not loaded
     * yet or the identifier is unknown.
     */
    public String getTileDescription(String packageIdentifier) {
        CustomTilesetDatabaseModel tileSet = customTilesets != null ? customTilesets.get(packageIdentifier) : null;
        return tileSet != null ? tileSet.getDisplayName() : "";
    }

    /**
     * Records the version currently in the config as bought, so isNewerVersionThanLastBought
     * rejects the package until the config version rises above it; a package absent from the
     * config stores 0.
     */
    public void setLastBoughtVersionOnPackage(String packageIdentifier) {
        offersRepository.setLastVersionNumberBought(packageIdentifier, (this.getVersionForPackage(packageIdentifier)));
    }

    /**
     * Returns true only when every check passes, in this order: offers package id, English device
     * UI, offers enabled, newer than last bought, listed in the store order, listed in the config,
     * valid products, inside the time window. The order matters for side effects: applyStoreOrder
     * sets the subtab even if a later check fails, while updateLastSeenVersion runs only when all
     * checks pass.
     */
    public boolean processAndCheckIfShouldShowPackageAsOffer(Package p) {
        boolean shouldFilter = false;
        String packageIdentifier = p.packageIdentifier();
        if (EconomyUtils.isOffersPackage(packageIdentifier)) {
            boolean validLanguage = LocalizationManager.getDeviceUIGameLanguageCode().equals(GameLanguage.ENGLISH.toLanguageCode());
            if (validLanguage) {
                boolean offersEosConfigEnabled = this.offersEosConfig.isEnabled();
                if (offersEosConfigEnabled) {
                    boolean newerVersion = this.isNewerVersionThanLastBought(packageIdentifier);
                    if (newerVersion) {
                        boolean success = this.applyStoreOrder(p);
                        if (success) {
                            boolean partOfConfig = this.isPartOfConfig(packageIdentifier);
                            if (partOfConfig) {
                                boolean containsValidProducts = this.hasValidProducts(p);
                                if (containsValidProducts) {
                                    boolean validAccordingToTime = this.isPackageValidAccordingToTime(packageIdentifier);
                                    if (validAccordingToTime) {
                                        this.updateLastSeenVersion(p);
                                        shouldFilter = true;
                                    }

                                }

                            }

                        }

                    }

                }

            }

        }

        return shouldFilter;
    }

    /**
     * A missing config, a missing package list or an unlisted package counts as newer. For
     * example, config version 3 after buying version 2 gives true, and config version 2 after
     * buying version 2 gives false.
     */
    private boolean isNewerVersionThanLastBought(String packageIdentifier) {
        int lastVersionBought = this.offersRepository.getLastVersionNumberBought(packageIdentifier);
        OffersConfigData configData = this.getOffersConfigData();
        if (configData == null) { return true; }
        List<PackageData> packages = offersConfigData.packagesData();
        if (packages == null) { return true; }
        for (PackageData data: packages) {
            String dataPackageIdentifier = data.packageIdentifier();
            if (dataPackageIdentifier.equals(packageIdentifier)) {
                Integer dataVersion = data.version();
                if (dataVersion > lastVersionBought) {
                    return true;
                } else {
                    return false;
                }
            }
        }
        return true;
    }

    // A package may hold at most one custom tileset, which must be unowned and complete.
    private boolean hasValidProducts(Package p) {
        // Counts the complete tilesets offered; more than one makes the package invalid, so two
        // tilesets both at their collection target give 2 and a result of false.
        int packageLocks = 0;
        for (Product product : p.products()) {
            String productType = product.productType();
            // String.matches treats the key as a regular expression that must match the whole
            // product type. Products with zero quantity skip both this block and the generic
            // checks below.
            if (InventoryItemType.TILESET.getKey().matches(productType) && product.quantity() > 0) {
                boolean customTilesEnabled = this.customTileManager.get().isCustomTilesEnabled();
                if (!customTilesEnabled) {
                    return false;
                }
                Map<String, CustomTilesetUserDataDatabaseModel> tilesetUserDataMap = this.customTilesetUserData;
                // An entry in the completed-tileset map means the user already has this tileset.
                if (tilesetUserDataMap != null && tilesetUserDataMap.containsKey(product.productIdentifier())) {
                    return false;
                }
                // A tileset missing from the loaded definitions, or offered below its collection
                // target, rejects the package. For example, quantity 10 against a target of 10
                // passes, while 9 fails.
                CustomTilesetDatabaseModel tileSet = this.customTilesets != null ? this.customTilesets.get(product.productIdentifier()) : null;
                if (tileSet != null && (product.quantity() <= 0 || product.quantity() >= tileSet.collectionTarget())) {
                    packageLocks++;
                    // continue keeps a counted tileset out of the generic product checks below.
                    continue;
                }
                return false;
            }
            if (product.quantity() > 0) {
                // No-ads is rejected when it is already owned or when it is not enabled.
                if (product.productIdentifier().equals(InventoryItemType.NO_ADS.getKey())
                        && (this.w3EconomyManager.get().hasItem(InventoryItemType.NO_ADS)
                        || !this.w3EconomyManager.get().isProductEnabled(InventoryItemType.fromKey(product.productIdentifier())))) {
                    return false;
                }
                // Every remaining product with a positive quantity must be enabled in the economy
                // manager.
                if (!this.w3EconomyManager.get().isProductEnabled(InventoryItemType.fromKey(product.productIdentifier()))) {
                    return false;
                }
            }
        }
        return packageLocks <= 1;
    }

    /**
     * Sets the package's subtab to its index in the configured store order, so order [x, y, z]
     * gives package y subtab 1. Returns false when the order is missing or does not list the
     * package.
     */
    private boolean applyStoreOrder(Package p) {
        String[] positions = this.offersEosConfig.getStoreOrder();
        if (positions == null) { return false; }
        for (int i = 0; i < positions.length; i++) {
            String position = positions[i];
            String storeIdentifier = p.packageIdentifier(); 
            if (storeIdentifier.equals(position)) {
                p.setSubtab(i);
                return true;
            }
        }
        return false;
    }

    /**
     * Synchronized so that the lazy creation and the add happen together whatever thread calls it.
     * After logout sets the composite to null, the next call creates a fresh one.
     */
    private void addSubscription(Subscription subscription) {
        synchronized(this) {
            if(this.subscriptions == null) {
                this.subscriptions = new CompositeSubscription();
            }
            
            this.subscriptions.add(subscription);
        }
    }

    /**
     * Pairs with logout, which deregisters the same four event types.
     */
    public void registerEvents() {
        this.eventBus.registerEvent(Event.Type.OFFERS_CHANGED, this);
        this.eventBus.registerEvent(Event.Type.OFFERS_CAROUSEL_RESET, this);
        this.eventBus.registerEvent(Event.Type.OFFERS_REINITIALIZE, this);
        this.eventBus.registerEvent(Event.Type.OFFERS_CAROUSEL_CHECK, this);
    }

    /**
     * When offers are disabled only the flag is cleared, so carouselPackageIdentifier may still
     * hold an earlier value.
     */
    private void updateFeatureCarousel() {
        boolean shouldShowFeatureCarousel = this.offersEosConfig.isEnabled();
        if (!shouldShowFeatureCarousel) {
            this.showInFeatureCarousel = false;
            return;
        }
        String[] positions = this.offersEosConfig.getFeatureCarouselOrder();
        // Loads the packages named in the carousel order; errors are ignored, which leaves the
        // previous carousel state in place.
        W3ComponentProvider.get().provideGetNamedPackagesUseCase()
                            .execute(Arrays.asList(positions), new Subscriber<List<Package>>() {
                                @Override
                                public void onCompleted() {

                                }

                                @Override
                                public void onError(Throwable t) {
                                    
                                }

                                @Override
                                public void onNext(List<Package> packages) {
                                    final HashSet<String> filteredPackages = new HashSet<String>();
                                    for (Package p: packages) {
                                        // Runs the full offer check, which also sets subtabs and
                                        // may mark packages unseen.
                                        boolean show = W3OffersManager.this.processAndCheckIfShouldShowPackageAsOffer(p);
                                        if (show) {
                                            filteredPackages.add(p.packageIdentifier());
                                        }
                                    }
                                    // Walks the configured order again, so the first listed
                                    // qualifying package wins rather than the first to arrive.
                                    // That package must also have complete carousel text.
                                    String[] positions = W3OffersManager.this.offersEosConfig.getFeatureCarouselOrder();
                                    for (String position: positions) {
                                        boolean results = filteredPackages.contains(position);
                                        if (results) {
                                            results = W3OffersManager.this.isFeatureCarouselValid(position);
                                            if (results) {
                                                W3OffersManager.this.carouselPackageIdentifier = position;
                                                W3OffersManager.this.showInFeatureCarousel = true;
                                                break;
                                            }
                                        }
                                    }
                                }
                            });
    }

    public String getCarouselPackageIdentifier() {
        return this.carouselPackageIdentifier;
    }

    public boolean shouldShowInFeatureCarousel() {
        return this.showInFeatureCarousel;
    }

    /**
     * Refreshes the cached field from the remote config on every call; findPackageData and
     * updateLastSeenVersion call this before they read offersConfigData.
     */
    public OffersConfigData getOffersConfigData() {
        this.offersConfigData = this.offersEosConfig.getOffersConfigData();
        return this.offersConfigData;
    }

    /**
     * findPackageData matches on the same equality, so this is true exactly when a config entry
     * exists.
     */
    public boolean isPartOfConfig(String packageIdentifier) {
        PackageData data = this.findPackageData(packageIdentifier);
        if (data == null) { return false; }
        return data.packageIdentifier().equals(packageIdentifier);
    }

    // A changed bucket resets purchase and version history.
    private void handleBucketChange() {
        // If the stored id is empty, the new id is stored without clearing anything. If both are
        // set and differ, the histories are cleared and every valid offers package is marked
        // unseen. If the new id is empty, nothing changes. For example, stored A and new B clears
        // the history, while stored empty and new B only stores B.
        String localBucketId = this.offersRepository.getBucketId();
        String newBucketId = this.offersEosConfig.getBucketId();
        boolean shouldClearPastHistory = !TextUtils.isEmpty(localBucketId) && !TextUtils.isEmpty(newBucketId) && !newBucketId.equals(localBucketId);
        if (shouldClearPastHistory) {
            this.offersRepository.clearAllPastPurchaseHistory();
            this.offersRepository.clearPastVersioningHistory();
            this.offersRepository.setBucketId(newBucketId);
            this.markOffersPackagesUnseen();
        }
        boolean shouldStoreNewBucketId = TextUtils.isEmpty(localBucketId);
        if (shouldStoreNewBucketId) {
            this.offersRepository.setBucketId(newBucketId);
        }
    }

    /**
     * Marks each package in the configured valid-offers list unseen, so that all of them show as
     * new after a bucket switch.
     */
    private void markOffersPackagesUnseen() {
        for (String packageIdentifier: Words2Config.getOffersValidPackages()) {
            this.economyRepository.setStorePackageUnseen(packageIdentifier);
        }
    }

    /**
     * Returns 0 for packages absent from the config.
     */
    public int getVersionForPackage(String packageIdentifier) {
        PackageData data = this.findPackageData(packageIdentifier);
        if (data != null) {
            return data.version();
        }
        return 0;
    }

    /**
     * Formats the time left until the end date as localized days and hours, measured against
     * server-adjusted time. It is empty when there is no entry, no end date, or the end has
     * passed. For example, an end at 1,000,000 ms with now at 400,000 ms passes 600,000 ms to the
     * formatter.
     */
    public String fetchRemainingTimeForPackage(String packageIdentifier) {
        PackageData data = this.findPackageData(packageIdentifier);
        if (data == null || TextUtils.isEmpty(data.endDate())) { return ""; }
        final Date endDate = DateUtils.dateFromISO8601(data.endDate());
        final long remainingTime = endDate.getTime() - this.serverTimeProvider.getClientServerAdjustedTime();
        if (remainingTime <= 0) {
            return "";
        }
        
        return Localize.createLocalizedAbbreviatedTimeWithDaysAndHours(Words2Application.getInstance().getApplicationContext(), remainingTime);
    }

    /**
     * Bounds are exclusive and measured against server-adjusted time; an entry with neither date
     * is valid, and a package absent from the config is invalid. With both dates set, the start
     * must come before the end: start 100, end 200 and now 150 gives true, while now 100 or now
     * 200 gives false.
     */
    public boolean isPackageValidAccordingToTime(String packageIdentifier) {
        PackageData data = this.findPackageData(packageIdentifier);
        if (data == null) { return false; }
        final long currentTimeMillis = this.serverTimeProvider.getClientServerAdjustedTime();
        if (TextUtils.isEmpty(data.endDate()) && TextUtils.isEmpty(data.startDate())) {
            return true;
        } else if (TextUtils.isEmpty(data.endDate()) && !TextUtils.isEmpty(data.startDate())) {
            final Date startDate = DateUtils.dateFromISO8601(data.startDate());
            final long diff = currentTimeMillis - startDate.getTime();
            if (diff > 0) {
                return true;
            }
            return false;
        } else if (TextUtils.isEmpty(data.startDate()) && !TextUtils.isEmpty(data.endDate())) {
            final Date endDate = DateUtils.dateFromISO8601(data.endDate());
            final long diff = endDate.getTime() - currentTimeMillis;
            if (diff > 0) {
                return true;
            }
            return false;
        } else {
            final Date startDate = DateUtils.dateFromISO8601(data.startDate());
            final Date endDate = DateUtils.dateFromISO8601(data.endDate());
            boolean valid = startDate.getTime() < endDate.getTime();
            if (valid) {
                valid = currentTimeMillis - startDate.getTime() > 0;
            } else { 
                return false;
            }
            if (valid) {
                valid = endDate.getTime() - currentTimeMillis > 0;
            } else {
                return false;
            }
            return valid;
        }
    }

    /**
     * The caught NullPointerException covers any missing level in the nested localized config
     * chain and yields an empty title.
     */
    public String fetchTitle(String packageIdentifier) {
        PackageData data = this.findPackageData(packageIdentifier);
        if (data != null) {
            try {
                return data.packageConfig().localizedPackageDataEN().configStore().header();
            } catch (NullPointerException e) {
                return "";
            }
            
        }
        return "";
    }

    /**
     * Cancels every held subscription, including the constructor's completed-tileset feed, and
     * clears the repository's offers state.
     */
    public void logout() {
        if(this.subscriptions != null) {
            this.subscriptions.unsubscribe();
        }
        
        this.subscriptions = null;
        this.offersRepository.logout();
        this.eventBus.deregisterEvent(Event.Type.OFFERS_CAROUSEL_RESET, this);
        this.eventBus.deregisterEvent(Event.Type.OFFERS_REINITIALIZE, this);
        this.eventBus.deregisterEvent(Event.Type.OFFERS_CHANGED, this);
        this.eventBus.deregisterEvent(Event.Type.OFFERS_CAROUSEL_CHECK, this);
    }

    @java.lang.Override
    public void onEventDispatched(Event evt) {
        // OFFERS_CHANGED is registered but has no case here, so it is ignored.
        switch (evt.getEventType()) {
            case OFFERS_CAROUSEL_RESET: {
                // Only the identifier is cleared; showInFeatureCarousel keeps its value until the
                // next updateFeatureCarousel.
                this.carouselPackageIdentifier = null;
                break;
            }
            case OFFERS_REINITIALIZE: {
                this.initialize();
                break;
            }
            case OFFERS_CAROUSEL_CHECK: {
                this.shouldShowInFeatureCarousel();
                break;
            }
        }
        return;
    }

    /**
     * Whenever the config version differs from the last seen one, the package is marked unseen and
     * the config version is stored. For example, seen 2 and config 3 resurfaces the offer and
     * stores 3, while seen 3 and config 3 does nothing. The loop does not stop at the first match,
     * so duplicate entries are each applied.
     */
    private void updateLastSeenVersion(Package p) {
        this.getOffersConfigData();
        OffersConfigData config = this.offersConfigData;
        if (config == null) { return; }
        List<PackageData> packages = this.offersConfigData.packagesData();
        if (packages == null) { return; }
        for (PackageData data: packages) {
            if (data.packageIdentifier().equals(p.packageIdentifier())) {
                int lastVersionSeen = this.offersRepository.getLastVersionSeen(p.packageIdentifier());
                int versionToShow = data.version();
                if (lastVersionSeen != versionToShow)  {
                    this.economyRepository.setStorePackageUnseen(p.packageIdentifier());
                    this.offersRepository.setLastVersionSeen(p.packageIdentifier(), versionToShow);
                }
            }
        }
    }

    /**
     * A carousel slot needs a nonempty header, subtitle and title in the English carousel data;
     * missing carousel data makes the package ineligible.
     */
    private boolean isFeatureCarouselValid(String packageIdentifier) {
        PackageData data = this.findPackageData(packageIdentifier);
        if (data == null) { return false; }
        LocalizedPackageDataEN.ConfigFeatureCarousel carouselData = data.packageConfig().localizedPackageDataEN().configFeatureCarousel();
        if (carouselData != null) {
            return (!TextUtils.isEmpty(carouselData.header()) && !TextUtils.isEmpty(carouselData.subtitle()) && !TextUtils.isEmpty(carouselData.title()));
        } 
        return false;
    }

    /**
     * Linear search that returns the first entry with a matching identifier, or null when the
     * config, its package list or the entry is missing.
     */
    private PackageData findPackageData(String packageIdentifier) {
        this.getOffersConfigData();
        OffersConfigData config = this.offersConfigData;
        if (config == null) { return null; }
        List<PackageData> packages = this.offersConfigData.packagesData();
        if (packages == null) { return null; }
        for (PackageData data: packages) {
            String thisPackageId = data.packageIdentifier();
            if (thisPackageId.equals(packageIdentifier)) {
                return data;
            }
        }
        return null;
    }
}
