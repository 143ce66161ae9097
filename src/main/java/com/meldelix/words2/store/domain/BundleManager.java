/*
 * Decides whether the store offers the two bundle packages and their carousel banners, combining
 * remote config flags, cooldown items in the inventory, ad state and an in-memory purchase flag.
 * registerEvents subscribes it to four event types on the bus and logout removes the same four. A
 * BUNDLE_BOUGHT event sets the flag, starts a background inventory refresh, asks the store to
 * refresh and marks both bundle packages unseen. The flag is only cleared on APP_BACKGROUNDED, so
 * after a purchase both bundles stay hidden until the app next goes to the background.
 */
package com.meldelix.words2.store.domain;

import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.Event.Type;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.base.eventbus.EventBus.IEventHandler;
import com.meldelix.words2.common.schedulers.W2Schedulers;
import com.meldelix.words2.economy.data.EconomyRepository;
import com.meldelix.words2.economy.domain.AdsManager;
import com.meldelix.words2.economy.domain.EconomyEOSConfig;
import com.meldelix.words2.economy.domain.Package;
import com.meldelix.words2.inventory.data.InventoryItemType;
import com.meldelix.words2.inventory.domain.InventoryManager;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.functions.Actions;

@Singleton
public class BundleManager implements IEventHandler
{
    /**
     * While true, both bundle checks return false whatever the config says; it is not persisted,
     * so a new instance starts at false.
     */
    private boolean mBundleBought = false;
    private InventoryManager mInventoryManager;
    private EventBus mEventBus;
    private EconomyEOSConfig mEconomyEOSConfig;
    private BundleEOSConfig mBundleEOSConfig;
    private AdsManager mAdsManager;
    private EconomyRepository mEconomyRepository;

    @Inject
    public BundleManager(InventoryManager inventoryManager,
                         EventBus eventBus,
                         EconomyRepository economyRepository,
                         BundleEOSConfig bundleEOSConfig,
                         EconomyEOSConfig economyEOSConfig,
                         AdsManager adsManager)
    {
        mInventoryManager = inventoryManager;
        mEventBus = eventBus;
        mEconomyEOSConfig = economyEOSConfig;
        mBundleEOSConfig = bundleEOSConfig;
        mAdsManager = adsManager;
        mEconomyRepository = economyRepository;
    }

    public void registerEvents()
    {
        mEventBus.registerEvent(Type.APP_FOREGROUNDED, this);
        mEventBus.registerEvent(Type.BUNDLE_BOUGHT, this);
        mEventBus.registerEvent(Type.REFRESH_STORE, this);
        mEventBus.registerEvent(Type.APP_BACKGROUNDED, this);
    }

    private boolean hasInventoryItem(String itemType)
    {
        return mInventoryManager.hasItem(InventoryItemType.fromKey(itemType));
    }

    /**
     * Routes by identifier string against the two bundle keys; every other package is always
     * shown, e.g. an identifier equal to BUNDLE_B's key goes to shouldShowPackageB.
     */
    public boolean shouldShowPackage(Package pkg)
    {
        if (pkg.packageIdentifier().equals(InventoryItemType.BUNDLE_A.getKey())) {
            return shouldShowPackageA();

        } else if (pkg.packageIdentifier().equals(InventoryItemType.BUNDLE_B.getKey())) {
            return shouldShowPackageB();
        }
        return true;
    }

    public boolean shouldShowPackageA()
    {
        if (mBundleBought) {
            return false;
        }

        // All three must hold, and evaluation short-circuits, so inventory and ads are not queried
        // when config disables bundle A.
        return mBundleEOSConfig.shouldShowBundleAEOS()
            && !hasInventoryItem(InventoryItemType.BUNDLE_COOLDOWN_A.getKey())
            && mAdsManager.shouldShowAds();
    }

    // Package B is only offered when package A is not
    public boolean shouldShowPackageB()
    {
        if (mBundleBought) {
            return false;
        }

        // Because this calls shouldShowPackageA, B depends on ad state indirectly: with ads off, A
        // is hidden, so B can show if its own config and cooldown allow.
        return mBundleEOSConfig.shouldShowBundleBEOS()
            && !hasInventoryItem(InventoryItemType.BUNDLE_COOLDOWN_B.getKey())
            && !shouldShowPackageA();
    }

    public int getDefaultTab()
    {
        // Without coin IAP the config's tab choice is ignored and tab index 0 is used.
        if (mEconomyEOSConfig.isCoinIAPEnabled()) {
            return mBundleEOSConfig.getDefaultTab();
        }
        return 0;
    }

    public boolean shouldShowPackageABanner()
    {
        // The banner needs the package itself to be visible plus the carousel, word radar and swap
        // plus flags; the B banner repeats the same three flags.
        return shouldShowPackageA() && mBundleEOSConfig.isCarouselEnabled() && mEconomyEOSConfig.isWordRadarEnabled() && mEconomyEOSConfig.isSwapPlusEnabled();
    }

    public boolean shouldShowPackageBBanner()
    {
        return shouldShowPackageB() && mBundleEOSConfig.isCarouselEnabled() && mEconomyEOSConfig.isWordRadarEnabled() && mEconomyEOSConfig.isSwapPlusEnabled();
    }

    @Override
    public void onEventDispatched(Event event)
    {
        switch(event.getEventType()) {
            case APP_FOREGROUNDED:
                // Foregrounding triggers a recount of unseen store items and a store refresh,
                // which re-runs the visibility checks above.
                mEventBus.dispatchEvent(new Event(Type.UNSEEN_STORE_COUNT_UPDATED));
                mEventBus.dispatchEvent(new Event(Type.REFRESH_STORE));
                break;

            case APP_BACKGROUNDED:
                // Clearing here limits the post-purchase hiding to the rest of the current
                // foreground session.
                mBundleBought = false;
                break;

            case BUNDLE_BOUGHT:
                // Set before REFRESH_STORE is dispatched so the refresh already sees both bundles
                // hidden.
                mBundleBought = true;
                // Runs asynchronously with success and error both ignored, so the store refresh
                // below may run before the new cooldown items arrive; the flag covers that gap.
                mInventoryManager.refreshInventoryItems().subscribeOn(W2Schedulers.executorScheduler()).subscribe(Actions.empty(), Actions.empty());
                mEventBus.dispatchEvent(new Event(Type.REFRESH_STORE));
                // Both bundle keys are marked unseen regardless of which bundle was bought.
                mEconomyRepository.setStorePackageUnseen(InventoryItemType.BUNDLE_A.getKey());
                mEconomyRepository.setStorePackageUnseen(InventoryItemType.BUNDLE_B.getKey());
                break;

            default:
                break;
        }
    }

    public void logout()
    {
        // After this the handler receives no events until registerEvents is called again.
        mEventBus.deregisterEvent(Type.APP_FOREGROUNDED, this);
        mEventBus.deregisterEvent(Type.APP_BACKGROUNDED, this);
        mEventBus.deregisterEvent(Type.BUNDLE_BOUGHT, this);
        mEventBus.deregisterEvent(Type.REFRESH_STORE, this);
    }
}
