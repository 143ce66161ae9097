/*
 * Decides when to offer an ad-free bundle upsell dialog and shows it through the shared popup
 * queue. The constructor loads the bundle package asynchronously and registers with the event bus
 * and popup manager. Interstitial-ad and ads-settings events then set a persisted "should show"
 * flag in BundlesRepository, either by impression count or by how near the temporary no-ads expiry
 * is. The popup manager polls onQuery and calls onShowPopup, which rechecks the gates, builds the
 * title and message from the package's products, and shows a two-button dialog. The dialog's
 * result clears the flag and records analytics, and on buy it starts the purchase flow.
 */
package com.meldelix.wwf3.store.domain;

import android.app.Activity;
import android.content.Context;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.base.olddialogmvp.DialogMvpPresenter;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.common.dialogs.twobutton.TwoButtonImageDialogPresenter;
import com.meldelix.toybox.utils.ListUtils;
import com.meldelix.words2.economy.CurrencyTaxonomyHelper;
import com.meldelix.words2.economy.domain.AdsManager;
import com.meldelix.words2.economy.domain.EconomyManager;
import com.meldelix.words2.economy.domain.GetNamedPackagesUseCase;
import com.meldelix.words2.economy.domain.Package;
import com.meldelix.words2.economy.domain.Product;
import com.meldelix.words2.inventory.data.InventoryItemType;
import com.meldelix.words2.inventory.domain.InventoryManager;
import com.meldelix.words2.localization.domain.Localize;
import com.meldelix.words2.popups.domain.PopupManager;
import com.meldelix.words2.servertime.domain.ServerTimeProvider;
import com.meldelix.words2.store.domain.BundleEOSConfig;
import com.meldelix.words2.store.ui.PurchaseFlowNavigator;
import com.meldelix.words2.user.data.UserPreferences;
import com.meldelix.words2.userpreferences.data.Words2UserPreferences;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.mysterybox.ui.BundleCelebrationMysteryBoxNavigatorFactory;
import com.meldelix.wwf3.navigators.W3BundleDialogPurchaseNavigatorFactory;
import com.meldelix.wwf3.store.data.BundlesRepository;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class BundlePopupManager implements EventBus.IEventHandler, PopupManager.IPopupReceiver {

    private BundleEOSConfig bundleEosConfig;
    private EconomyManager economyManager;
    /**
     * Null until the named-packages subscription delivers a non-empty list; while it is null,
     * shouldShowPopup returns false and no dialog can be built.
     */
    private Package bundlePackage;
    private PopupManager popupManager;
    private BundlesRepository bundlesRepository;
    private EventBus eventBus;
    private BundleCelebrationMysteryBoxNavigatorFactory bundleCelebrationMysteryBoxNavigatorFactory;
    private W3BundleDialogPurchaseNavigatorFactory w3BundleDialogPurchaseNavigatorFactory;
    private GetNamedPackagesUseCase getNamedPackagesUseCase;
    private UserPreferences userPreferences;
    private CurrencyTaxonomyHelper currencyTaxonomyHelper;
    private AdsManager adsManager;
    private TwoButtonImageDialogPresenter dialogPresenter;
    /**
     * buildDescription overwrites these description parts only for products present in the
     * package, so a part missing from the package keeps its earlier value, which is empty at
     * first.
     */
    private String expiryDescription = "";
    private String finalConsumableDescription = "";
    private String thirdConsumableDescription = "";
    private String secondConsumableDescription = "";
    private String firstConsumableDescription = "";
    /**
     * Set from the package once it arrives; the dialog's buy button reads localizedCost from the
     * package directly instead.
     */
    private String localizedCost = " ";

    /**
     * True only between a successful show on a live activity and the dialog's result callback; the
     * popup manager reads it through isShowingPopup.
     */
    private boolean popupShowing = false;
    private InventoryManager inventoryManager;
    private ServerTimeProvider serverTimeProvider;

    @Inject
    public BundlePopupManager(BundleEOSConfig bundleEOSConfig, EconomyManager economyManager, PopupManager popupManager,
                              BundlesRepository bundlesRepository,
                              GetNamedPackagesUseCase getNamedPackagesUseCase,
                              BundleCelebrationMysteryBoxNavigatorFactory bundleCelebrationMysteryBoxNavigatorFactory,
                              W3BundleDialogPurchaseNavigatorFactory w3BundleDialogPurchaseNavigatorFactory,
                              EventBus eventBus, Words2UserPreferences userPreferences,
                              CurrencyTaxonomyHelper currencyTaxonomyHelper,
                              AdsManager adsManager,
                              InventoryManager inventoryManager,
                              ServerTimeProvider serverTimeProvider) {
        this.bundleEosConfig = bundleEOSConfig;
        this.userPreferences = userPreferences;
        this.bundleEosConfig = bundleEOSConfig;
        this.adsManager = adsManager;
        this.currencyTaxonomyHelper = currencyTaxonomyHelper;
        this.bundlesRepository = bundlesRepository;
        this.economyManager = economyManager;
        this.bundleCelebrationMysteryBoxNavigatorFactory = bundleCelebrationMysteryBoxNavigatorFactory;
        this.w3BundleDialogPurchaseNavigatorFactory = w3BundleDialogPurchaseNavigatorFactory;
        this.getNamedPackagesUseCase = getNamedPackagesUseCase;
        this.eventBus = eventBus;
        this.inventoryManager = inventoryManager;
        this.serverTimeProvider = serverTimeProvider;

        // One-element holder, so the subscription lambda can write the result while capturing only
        // an effectively final local.
        final Package[] bundlePackage = new Package[1];
        this.popupManager = popupManager;
        // Requests only the AD_FREE_BUNDLE package; the callback may run after the constructor
        // returns, so later checks must tolerate a null bundlePackage.
        this.getNamedPackagesUseCase.buildUseCaseObservable(Arrays.asList(InventoryItemType.AD_FREE_BUNDLE.getKey())).subscribe(packages -> setBundlePackage(bundlePackage, packages));

        // Registration comes last, so handlers reached through the bus or the popup manager find
        // every dependency field already assigned.
        registerEvents();
    }

    private void setBundlePackage(Package[] bundlePackage, List<Package> packages) {
        // An empty list leaves the package and cost unchanged; when several packages are returned,
        // the first one is taken.
        if (!ListUtils.isEmpty(packages)) {
            bundlePackage[0] = packages.get(0);
            this.bundlePackage = bundlePackage[0];
            this.localizedCost = this.bundlePackage.localizedCost();
        }
    }


    /**
     * Subscribes to both ad events and registers the same popup name for primary and secondary
     * popup events, so the popup manager may query this receiver at either point.
     */
    public void registerEvents() {
        eventBus.registerEvent(Event.Type.INTERSTITIAL_AD_DISPLAYED, this);
        eventBus.registerEvent(Event.Type.ADS_SETTINGS_CHANGED, this);

        popupManager.registerPopupQuery("AdFreeBundleUpsellDialog", this, PopupManager.PopupEvent.PRIMARY);
        popupManager.registerPopupQuery("AdFreeBundleUpsellDialog", this, PopupManager.PopupEvent.SECONDARY);
    }

    /**
     * Runs for every interstitial shown. The stored counter is updated first and then read back,
     * so the membership test sees the new value. For example, with an impression array holding 3
     * and 10, the flag is set when the read-back count is 3 or 10, and not when it is 4.
     */
    public void onInterstitialAdsDisplayed() {
        userPreferences.setAdsSeenSinceLastNoAdsCount();

        // is the bundle primed?
        if (bundleEosConfig.getImpressionArray().contains(userPreferences.getAdsSeenSinceLastNoAdsCount())) {
            bundlesRepository.setShouldShowBundlePopup(true);
        }
    }

    public boolean shouldShowPopup() {
        if (!inventoryManager.hasItem(InventoryItemType.NO_ADS) && economyManager.isProductEnabled(InventoryItemType.AD_FREE_BUNDLE) && bundlePackage != null && bundlePackage.localizedCost() != null) {
            // Both variants read the same repository flag; they differ only in the ad, paid-SKU
            // and config conditions checked alongside it.
            return shouldShowAfterAdPopup() || shouldShowCooldownPopup();
        }
        return false;
    }

    /**
     * After-ad variant: the flag is set, ads are still being shown to this user, and the variant
     * is enabled in config.
     */
    private boolean shouldShowAfterAdPopup() {
        return bundlesRepository.getShouldShowBundlePopup() && adsManager.shouldShowAds() && bundleEosConfig.getAfterAdPopupDialogEnabled();
    }

    /**
     * Only ever raises the flag and never clears it; clearing happens in the dialog callback. The
     * config supplies seconds, which are converted here to milliseconds to compare with the
     * server-adjusted time.
     */
    private void updateCooldownPopupState() {
        long numOfDayInSecondsCooldown = bundleEosConfig.getNumOfDayInSecondsCooldown();
        long numOfMillisecondsBetweenCooldown = ((long)bundleEosConfig.getNumOfSecondsBetweenCooldown()) * 1000;

        // Requires a temporary no-ads item that has an expiry; without one, nothing changes.
        if (bundlesRepository != null && inventoryManager.getInventoryItem(InventoryItemType.NO_ADS_TEMP).expiry() != null) {
            long lastTimeCooldown = bundlesRepository.getLastTimeCooldownPopupShown();
            // A stored time of 0 means no cooldown popup has been recorded, and the buy path
            // writes 0 back.
            if (lastTimeCooldown == 0) {
                // First-time case: the flag is set when the temporary no-ads time remaining is
                // under the configured window. For example, a window of 86400 s gives 86,400,000
                // ms, so with 10 hours (36,000,000 ms) left the flag is set.
                if (inventoryManager.getInventoryItem(InventoryItemType.NO_ADS_TEMP).expiry().getTime() - serverTimeProvider.getClientServerAdjustedTime() < ((long)(numOfDayInSecondsCooldown * 1000))) {
                    bundlesRepository.setShouldShowBundlePopup(true);
                }
            } else {
                // Repeat case: the flag is set once the configured gap has passed since the last
                // show. For example, with 3600 s between cooldowns and a last show at T, it fires
                // only when now exceeds T + 3,600,000 ms.
                if (serverTimeProvider.getClientServerAdjustedTime() > (lastTimeCooldown + (numOfMillisecondsBetweenCooldown))) {
                    bundlesRepository.setShouldShowBundlePopup(true);
                }
            }
        }
    }

    /**
     * Cooldown variant: the flag is set, there is no paid SKU, temporary no-ads is active, and the
     * variant is enabled in config.
     */
    private boolean shouldShowCooldownPopup() {
        return bundlesRepository.getShouldShowBundlePopup() && !adsManager.hasPaidSKU() && adsManager.isNoAdsTempEnabled() && bundleEosConfig.getCooldownPopupDialogEnabled();
    }

    /**
     * When both variants hold, the after-ad variant takes precedence, matching getPopupTitle and
     * the analytics labels; returns null when neither holds.
     */
    private String getPopupMessage(Context context) {
        // 1 day (24 hrs) is the minimum string displayed
        String description = buildDescription(context);
        // we have an after ad bundle
        if (shouldShowAfterAdPopup()){
            return description;
        }
        // cooldown bundle: prefix the description with the time left
        if (shouldShowCooldownPopup()) {
            String descriptionAddition;

            // Both times are in milliseconds; below, their difference is compared against one day
            // in milliseconds.
            long currentTime = serverTimeProvider.getClientServerAdjustedTime();
            long expiry = inventoryManager.getInventoryItem(InventoryItemType.NO_ADS_TEMP).expiry().getTime();
            long diffInSeconds = expiry - currentTime;
            String timeLeftString;
            // Less than a full day left: just display 1 day.
            final long DAY_IN_MILLISECONDS = TimeUnit.DAYS.toMillis(1);
            // Under a full day, a fixed one-day string is used instead of a formatted duration, so
            // the shortest time shown is one day.
            if(diffInSeconds < DAY_IN_MILLISECONDS) {
                timeLeftString = context.getString(R.string.one_day_left);
            } else {
                timeLeftString = Localize.createLocalizedAbbreviatedTimeRoundedUp(context, false, diffInSeconds);
            }
            // The time is wrapped in an HTML font tag and inserted into the cooldown prefix
            // string, which goes ahead of the product description.
            descriptionAddition = "<font color='#f6531c'>" + timeLeftString + "</font>";
            return (context.getString(R.string.cooldown_bundle_description_addition, descriptionAddition)) + description;
        }
        return null;
    }

    /**
     * Walks the package's products and matches each identifier against five inventory keys;
     * unmatched products are ignored. The temporary no-ads quantity is treated as seconds and
     * multiplied by 1000 for the time formatter, so 259200 becomes 259,200,000 ms.
     */
    private String buildDescription(Context context) {
        for (Product product : bundlePackage.products()) {
            if (product.productIdentifier().equals(InventoryItemType.NO_ADS_TEMP.getKey())) {
                String timeString = Localize.createLocalizedAbbreviatedTime(context, ((long)product.quantity()) * 1000);
                expiryDescription = context.getString(InventoryItemType.NO_ADS_TEMP.getStoreDisplayNameResource(), timeString);

            } else if (product.productIdentifier().equals(InventoryItemType.FINAL_BUNDLE_CONSUMABLE.getKey())) {
                finalConsumableDescription = context.getString(InventoryItemType.FINAL_BUNDLE_CONSUMABLE.getStoreDisplayNameResource(), product.quantity());

            } else if (product.productIdentifier().equals(InventoryItemType.THIRD_BUNDLE_CONSUMABLE.getKey())) {
                thirdConsumableDescription = context.getString(InventoryItemType.THIRD_BUNDLE_CONSUMABLE.getStoreDisplayNameResource(), product.quantity());

            } else if (product.productIdentifier().equals(InventoryItemType.SECOND_BUNDLE_CONSUMABLE.getKey())) {
                secondConsumableDescription = context.getString(InventoryItemType.SECOND_BUNDLE_CONSUMABLE.getStoreDisplayNameResource(), product.quantity());

            } else if (product.productIdentifier().equals(InventoryItemType.FIRST_BUNDLE_CONSUMABLE.getKey())) {
                firstConsumableDescription = context.getString(InventoryItemType.FIRST_BUNDLE_CONSUMABLE.getStoreDisplayNameResource(), product.quantity());
            }
        }

        // Result order: the expiry text, the receive text, the first three consumables separated
        // by commas, the "and" text, then the final consumable and a full stop. An absent part
        // still leaves its separators in place.
        return  expiryDescription +
                context.getString(R.string.receive_for_bundle_description) + " " +
                firstConsumableDescription + ", " +
                secondConsumableDescription + ", " +
                thirdConsumableDescription + ", " +
                context.getString(R.string.and_for_bundle_description) + " " +
                finalConsumableDescription + ".";
    }

    /**
     * Uses the same after-ad test as the message; every case that is not after-ad gets the
     * cooldown title.
     */
    private String getPopupTitle(Context context) {
        if(shouldShowAfterAdPopup()) {
            return context.getString(R.string.ads_free_bundle_dialog_title);
        }
        return context.getString(R.string.cooldown_bundle_dialog_title);
    }

    @Override
    public void onEventDispatched(Event event) {
        // Event types other than these two pass through the switch untouched.
        switch (event.getEventType()) {
            case INTERSTITIAL_AD_DISPLAYED:
                this.onInterstitialAdsDisplayed();
                break;
            case ADS_SETTINGS_CHANGED:
                // Ads are off: check whether the cooldown popup is due
                if (!adsManager.shouldShowAds()){
                    updateCooldownPopupState();
                }
                break;
        }
    }

    @Override
    public void onShowPopup(String popupName, final Context context) {
        // Rechecks the gates at show time, since the flag or the inventory may have changed after
        // onQuery answered.
        if(shouldShowPopup()) {
            if (shouldShowCooldownPopup()) {
                // Records the show time before the dialog opens, which restarts the
                // between-cooldown gap used in updateCooldownPopupState.
                setLastPopupShownTime(serverTimeProvider.getClientServerAdjustedTime());
            }
            if (bundlePackage != null && bundlePackage.localizedCost() != null) {
                showPopup(context);
            }
        }
    }

    private void showPopup(final Context context) {
        if (shouldShowCooldownPopup()) {
            setLastPopupShownTime(serverTimeProvider.getClientServerAdjustedTime());
        }

        // The callback runs once per dialog result, with true for buy and false for cancel. Both
        // branches then clear the flag, mark the popup as hidden, tell the popup manager and close
        // this presenter.
        dialogPresenter = new TwoButtonImageDialogPresenter(new DialogMvpPresenter.DialogResultCallback<Boolean>() {
            @Override
            public void onComplete(Boolean result) {
                if (result) {
                    // The label is computed at click time from the current state, so it reflects
                    // the variant at that moment rather than when the dialog opened.
                    currencyTaxonomyHelper.trackBundlePopupClick(shouldShowAfterAdPopup() ? "after_ad" : "bundle_expiring", "buy");

                    //since the user has chosen to buy the bundle from upsell notification
                    //reset the last popup shown time
                    setLastPopupShownTime(0);

                    // Restarts the impression counter, so the after-ad variant counts from zero
                    // again.
                    userPreferences.resetAdsSeenSinceLastNoAdsCount();
                    // The buy path needs the Context passed to onShowPopup to be a
                    // Words2UXBaseActivity; any other context fails this cast.
                    final Words2UXBaseActivity baseActivity = (Words2UXBaseActivity) context;
                    w3BundleDialogPurchaseNavigatorFactory.create(baseActivity, bundleCelebrationMysteryBoxNavigatorFactory.create(baseActivity))
                            .execute(PurchaseFlowNavigator.PurchaseFlowData.builder().setToPurchase(bundlePackage)
                                    .setShowMiniStore(false)
                                    .setMiniStoreItemType(null)
                                    .setStoreViewContext(null).build());
                } else {
                    currencyTaxonomyHelper.trackBundlePopupClick(shouldShowAfterAdPopup() ? "after_ad" : "bundle_expiring", "cancel");
                }
                bundlesRepository.setShouldShowBundlePopup(false);
                popupShowing = false;
                popupManager.popupDismissed("AdFreeBundleUpsellDialog");
                dialogPresenter.close();
            }
        });
        // The dialog is attached to the application's current activity, which may differ from the
        // context used for strings and the purchase flow.
        Activity currentActivity = Words2Application.getInstance().getCurrentActivity();

        dialogPresenter.setTitle(getPopupTitle(context),
                getPopupMessage(context),
                context.getResources().getString(R.string.store_button_buy) + " " + bundlePackage.localizedCost(),
                context.getString(R.string.ads_free_bundle_cancel_text));

        // If no live activity is available, nothing is shown or tracked and popupShowing stays
        // false, even though the show time may already have been recorded.
        if(currentActivity != null && !currentActivity.isFinishing()) {
            dialogPresenter.show(currentActivity);
            currencyTaxonomyHelper.trackBundlePopupViewed(shouldShowAfterAdPopup() ? "after_ad" : "bundle_expiring");
            popupShowing = true;
        }
    }

    @Override
    public PopupManager.QueryState onQuery(String popupName, boolean immediate) {
        // Answers from the same gates as onShowPopup, without recording anything.
        if (shouldShowPopup()) {
            return PopupManager.QueryState.WANT_TO_SHOW;
        }
        return PopupManager.QueryState.DOESNT_WANT_TO_SHOW;
    }

    @Override
    public boolean isPopupImmediate() {
        return true;
    }

    @Override
    public boolean isShowingPopup() {
        return popupShowing;
    }

    /**
     * 0 is written after a purchase, which sends the next cooldown check down the expiry-window
     * branch.
     */
    public void setLastPopupShownTime(long newLastPopupShownTime) {
        bundlesRepository.setLastTimeCooldownPopupShown(newLastPopupShownTime);
    }
}
