/*
 * Adapts the shared economy manager for this game. It forwards item checks to the inventory and
 * narrows the store's package stream to what the store should show. getStorePackages takes every
 * package from getAllPackages, moves work to the executor scheduler, and keeps a package only when
 * isStorePackageVisible accepts it. That check applies its rules in a fixed order: IAP validation,
 * the custom-tile filter, bundle retabbing, offers, then enabled item types. It also has side
 * effects: it changes the tab fields of bundle packages and records shown offer ids in the
 * inherited offersPackageIds collection.
 */
package com.meldelix.wwf3.economy.domain;

import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.claimable.domain.ClaimableManager;
import com.meldelix.words2.common.schedulers.W2Schedulers;
import com.meldelix.words2.dependency.domain.DependencyManager;
import com.meldelix.words2.dependency.ui.DependencyProtocol;
import com.meldelix.words2.economy.EconomyUtils;
import com.meldelix.words2.economy.data.EconomyRepository;
import com.meldelix.words2.economy.domain.EconomyEOSConfig;
import com.meldelix.words2.economy.domain.EconomyGooglePlayManager;
import com.meldelix.words2.economy.domain.EconomyManager;
import com.meldelix.words2.economy.domain.Package;
import com.meldelix.words2.economy.domain.StoreSubtab;
import com.meldelix.words2.economy.domain.StoreTabEnum;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.inventory.data.InventoryItemType;
import com.meldelix.words2.inventory.domain.InventoryManager;
import com.meldelix.words2.store.domain.BundleManager;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.words2.userpreferences.data.Words2UserPreferences;
import com.meldelix.wwf3.customtile.data.CustomTileRepository;
import com.meldelix.wwf3.store.ui.offers.W3OffersManager;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;

@Singleton
public class W3EconomyManager extends EconomyManager {

    /**
     * Also stored here, though passed to super or related to its arguments, because this class
     * calls it directly.
     */
    private final W3OffersManager offersManager;
    private final CustomTileRepository customTileRepository;
    private final InventoryManager inventoryManager;

    @Inject
    public W3EconomyManager(EconomyRepository economyRepository,
                            EconomyEOSConfig eosConfig,
                            InventoryManager inventoryManager,
                            BundleManager bundleManager,
                            Words2UserPreferences words2UserPrefs,
                            EconomyGooglePlayManager googlePlayManager,
                            Words2UserCenter userCenter,
                            EventBus eventBus,
                            ExceptionLogger exceptionLogger,
                            DependencyManager dependencyManager,
                            DependencyProtocol dependencyProtocol,
                            ClaimableManager claimableManager,
                            CustomTileRepository customTileRepository,
                            W3OffersManager offersManager) {
        super(economyRepository, eosConfig, inventoryManager, bundleManager, googlePlayManager, userCenter, eventBus, exceptionLogger, dependencyManager, dependencyProtocol, customTileRepository);
        this.offersManager = offersManager;
        this.customTileRepository = customTileRepository;
        this.inventoryManager = inventoryManager;
    }

    /**
     * Plain delegate to InventoryManager.hasItem, with no caching or extra check.
     */
    public boolean hasItem(InventoryItemType itemType) {
        return inventoryManager.hasItem(itemType);
    }

    @Override
    public Observable<Package> getStorePackages() {
        // observeOn moves the filter onto the executor scheduler. isStorePackageVisible, with its
        // writes to packages and offersPackageIds, therefore runs there and not on the
        // subscriber's thread.
        return getAllPackages()
                .observeOn(W2Schedulers.executorScheduler())
                .filter(p -> isStorePackageVisible(p));
    }

    /**
     * Returns a boolean of whether to display the package on the Store page.
     * - unvalidated iap-packages are hidden
     * - offer-packages are shown when the offers manager allows it
     * - inventory-packages are validated against the inventory item types
     */
    private Boolean isStorePackageVisible(Package p) {
        // filter IAP packages from store
        if (p.isIAP() && !p.validated()) {
            // Checked first, so an unvalidated IAP package is dropped even if it is also a bundle
            // or an offer.
            return false;
        }
        // filter custom-tiles from store
        if (!customTileRepository.shouldShowPackage(p)) {
            // The custom-tile repository can veto any package, including offers and bundles,
            // before any later rule runs.
            return false;
        }

        // changing the tab here for the bundle package
        if (EconomyUtils.isBundlePackage(p)) {
            // Changes the package object itself, so subscribers see the BUNDLE tab and subtab.
            // Being a bundle does not make a package visible; it still has to pass the offer or
            // item-type checks below.
            p.setSubtab(StoreSubtab.BUNDLE);
            p.setTab(StoreTabEnum.BUNDLE);
        }

        // offers packages are treated a bit differently:
        if (EconomyUtils.isOffersPackage(p.packageIdentifier())) {
            // remember offer packages that should be shown
            if (offersManager.processAndCheckIfShouldShowPackageAsOffer(p) && !offersPackageIds.contains(p.packageIdentifier())) {
                // The contains check keeps each id in the collection once when the same offer
                // package passes through the stream again.
                offersPackageIds.add(p.packageIdentifier());
            }
            // return true if package should be shown as offer
            return offersManager.processAndCheckIfShouldShowPackageAsOffer(p);
        }

        // other inventory packages
        for (InventoryItemType type : enabledItemTypes) {
            // Offer packages return above and never reach this loop. Any other package is shown
            // only when getType(p) matches an enabled type under ==.
            if (type == getType(p)) {
                return true;
            }
        }

        // Also reached when enabledItemTypes is empty, which hides every non-offer package that
        // passed the earlier checks.
        return false;
    }
}
