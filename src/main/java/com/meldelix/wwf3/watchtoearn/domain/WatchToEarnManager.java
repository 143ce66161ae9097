/*
 * Decides whether a watch to earn video may be offered, checks for and consumes loaded rewarded
 * ads, counts watched videos per location, and forwards analytics and React Native events. Its
 * config, repository and taxonomy helper are built lazily on first use from the application
 * component, and the taxonomy helper shares the same config instance. Ad readiness lives in
 * loadedAdSlots: the load request's delegate adds or removes a slot, and a show request removes
 * it. registerView saves the new count and then emits the location on a relay, which
 * WatchToEarnVideoWatchedUseCase exposes to subscribers.
 */
package com.meldelix.wwf3.watchtoearn.domain;

import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ImageSpan;

import androidx.core.content.ContextCompat;

import com.jakewharton.rxrelay.PublishRelay;
import com.meldelix.sdk.mobileads.MeldelixAdsManager;
import com.meldelix.sdk.mobileads.RewardedAd;
import com.meldelix.sdk.mobileads.RewardedAdDelegate;
import com.meldelix.words.R;
import com.meldelix.words2.SchedulersDxModule;
import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.Words2DxComponent;
import com.meldelix.words2.analytics.domain.TaxonomyUseCase;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.claimable.domain.ClaimableItem;
import com.meldelix.words2.inventory.data.InventoryItemType;
import com.meldelix.words2.reactnative.RNHelper;
import com.meldelix.wwf3.watchtoearn.data.WatchToEarnRepository;
import com.meldelix.wwf3.watchtoearn.data.WatchToEarnRepository_Factory;
import com.meldelix.wwf3.watchtoearn.data.WatchToEarnStorageService_Factory;
import com.meldelix.wwf3.watchtoearn.ui.WatchToEarnErrorDialogNavigator;
import com.meldelix.wwf3.watchtoearn.ui.WatchToEarnErrorDialogNavigatorFactory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;

/**
 * Watch to earn: the user watches a rewarded video and the server grants a claimable reward for
 * it. Each surfacing location may be watched from up to the configured view cap, and no video is
 * offered when its coins would pass the coin cap.
 */
@Singleton
public class WatchToEarnManager {

    private final Words2Application application;
    private final RNHelper rnHelper;
    /**
     * These three fields stay null until their getter first runs, so read them through
     * getEosConfig(), getRepository() and getTaxonomyHelper().
     */
    private WatchToEarnEOSConfig eosConfig;
    private WatchToEarnRepository repository;
    private WatchToEarnTaxonomyHelper taxonomyHelper;

    /**
     * Slots whose rewarded ad has loaded and not been shown yet.
     */
    private final Set<String> loadedAdSlots = Collections.synchronizedSet(new HashSet<>());
    /**
     * A hot relay with no replay: only subscribers present when registerView runs see that view.
     * It never completes or errors.
     */
    private final PublishRelay<WatchToEarnSurfacingLocation> videoWatchedRelay = PublishRelay.create();

    @Inject
    public WatchToEarnManager(Words2Application application, RNHelper rnHelper) {
        this.application = application;
        this.rnHelper = rnHelper;
    }

    /**
     * The collaborators the component does not pass are reached through the application's
     * component on first use, once it is set up.
     */
    private static Words2DxComponent getComponent() {
        return W2ComponentProvider.get();
    }

    /**
     * Synchronized, so concurrent first calls build a single config. The taxonomy helper is given
     * this same instance.
     */
    private synchronized WatchToEarnEOSConfig getEosConfig() {
        if (eosConfig == null) {
            eosConfig = new WatchToEarnEOSConfig(getComponent().provideEventBus(), getComponent().provideEOSManager());
        }
        return eosConfig;
    }

    /**
     * The repository wraps a storage service built from the application and its user center. It
     * uses the same lazy, synchronized pattern as the config.
     */
    private synchronized WatchToEarnRepository getRepository() {
        if (repository == null) {
            repository = WatchToEarnRepository_Factory.newWatchToEarnRepository(
                    WatchToEarnStorageService_Factory.newWatchToEarnStorageService(application, application.getUserCenter()));
        }
        return repository;
    }

    /**
     * Built with schedulers from a new SchedulersDxModule and with the shared config, so event
     * families carry the same view cap that the limit checks use.
     */
    private synchronized WatchToEarnTaxonomyHelper getTaxonomyHelper() {
        if (taxonomyHelper == null) {
            SchedulersDxModule schedulers = new SchedulersDxModule();
            taxonomyHelper = new WatchToEarnTaxonomyHelper(
                    new TaxonomyUseCase(getComponent().provideWords2ZTrackHelper(), application.getMemoryLeakWatcher(),
                            schedulers.provideSubscribeScheduler(), schedulers.provideObserverScheduler()),
                    getEosConfig());
        }
        return taxonomyHelper;
    }

    public boolean isWatchToEarnEnabled() {
        return getEosConfig().isWatchToEarnEnabled();
    }

    /**
     * Offered only where the feature is on, the location is real and no limit applies.
     */
    public boolean canShowWatchToEarn(WatchToEarnSurfacingLocation location) {
        // The checks run in order and stop at the first failure, so NONE is refused before any
        // stored count or coin balance is read.
        return isWatchToEarnEnabled()
                && location != WatchToEarnSurfacingLocation.NONE
                && !reachedSurfacingLocationLimit(location)
                && !willReachCoinCap();
    }

    /**
     * True once the videos watched from the location reach the view cap.
     */
    public boolean reachedSurfacingLocationLimit(WatchToEarnSurfacingLocation location) {
        // Example: with a cap of 3, counts 0 to 2 allow another video, and a count of 3 or more
        // blocks the location.
        return getRepository().getViewsForSurfacingLocation(location) >= getEosConfig().getUniversalViewCap();
    }

    /**
     * True when the coins of one more video would take the balance past the coin cap. Without a
     * coin cap it is never reached.
     */
    public boolean willReachCoinCap() {
        // A negative cap means there is no cap. Example: with a cap of 1000 and a reward of 50, a
        // balance of 951 is blocked because 951 + 50 = 1001 > 1000. A balance of 950 is allowed,
        // since it lands exactly on the cap.
        long coinCap = application.getEconomyManager().getCoinCapLimit();
        if (coinCap < 0) {
            return false;
        }
        return getComponent().provideInventoryManager().getCoinBalance() + getRewardQuantity() > coinCap;
    }

    private int getRewardQuantity() {
        return getEosConfig().getRewardQuantity(InventoryItemType.WATCH_TO_EARN_COIN.getKey());
    }

    /**
     * " " followed by the coin icon at the given size and the reward quantity, for the watch
     * button's label.
     */
    public SpannableStringBuilder getRewardIconString(int iconSize) {
        // The first space separates the icon from any preceding text. A second space is appended
        // and covered by the image span, so the icon takes its place. Without a drawable the label
        // is just the space and the number, for example " 25".
        SpannableStringBuilder builder = new SpannableStringBuilder(" ");
        Drawable coin = ContextCompat.getDrawable(application, R.drawable.icon_coin_small);
        if (coin != null) {
            coin.setBounds(0, 0, iconSize, iconSize);
            int start = builder.length();
            builder.append(" ");
            builder.setSpan(new ImageSpan(coin, ImageSpan.ALIGN_BOTTOM), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // Read from the config on each call, so the label follows the current reward.
        builder.append(String.valueOf(getRewardQuantity()));
        return builder;
    }

    /**
     * Counts one more video watched from the location.
     */
    public void registerView(WatchToEarnSurfacingLocation location) {
        // The stored count is the base, not the value cached on the enum, so the increment builds
        // on what was saved. The save receives only the location, so its count has to be set
        // first.
        location.setViews(getRepository().getViewsForSurfacingLocation(location) + 1);
        getRepository().setViewsForSurfacingLocation(location);
        // Emitted after saving, so subscribers that check the limits see the new count.
        videoWatchedRelay.call(location);
    }

    /**
     * Emits the location of each video watched and rewarded, once its view is counted.
     */
    public Observable<WatchToEarnSurfacingLocation> getVideoWatchedObservable() {
        return videoWatchedRelay.asObservable();
    }

    /**
     * Ids of the watch to earn rewards the server has granted and that wait to be claimed.
     */
    public List<Long> getClaimableItems() {
        // Builds a new list on each call, in the order the claimable manager returns; the list is
        // empty when nothing waits.
        List<Long> ids = new ArrayList<>();
        for (ClaimableItem item : getComponent().provideClaimableManager().getClaimableItems(ClaimableItem.ClaimType.WATCH_TO_EARN)) {
            ids.add(item.id());
        }
        return ids;
    }

    /**
     * Loads the rewarded ad of the slot; true when it is ready to show.
     */
    public boolean requestLoadRewardedAdWithAdSlotName(String adSlotName) {
        // A null ad ends the request with false before any delegate is set.
        RewardedAd rewardedAd = MeldelixAdsManager.createRewardedAd(application.getCurrentActivity(), adSlotName);
        if (rewardedAd == null) {
            return false;
        }
        // The delegate updates the shared set with the id it receives. That id has to equal the
        // slot name for the later contains() and remove() lookups to find it.
        rewardedAd.setDelegate(new RewardedAdDelegate() {
            @Override
            public void onLoadedAd(String slotId) {
                loadedAdSlots.add(slotId);
            }

            @Override
            public void onFailedToLoadAd(String slotId) {
                loadedAdSlots.remove(slotId);
            }
        });
        rewardedAd.precache();
        // Reports only whether the slot is in the set at this moment. That includes a load
        // finished by an earlier request whose ad has not been shown.
        return loadedAdSlots.contains(adSlotName);
    }

    /**
     * Hands the loaded ad of the slot to the ads service for the surface, if its limits allow;
     * false when no ad is loaded or a limit applies. The reward is granted by the server once the
     * ad has played.
     */
    public boolean requestShowRewardedAdWithAdSlotName(String adSlotName, String surface) {
        WatchToEarnSurfacingLocation location = WatchToEarnSurfacingLocation.fromSurfaceName(surface);
        // The limits are checked before remove(), so a refused request leaves a loaded ad in
        // place. remove() returns true once per load, so two show requests for one load get true
        // and then false. Unknown surfaces map to NONE and are refused.
        if (!canShowWatchToEarn(location) || !loadedAdSlots.remove(adSlotName)) {
            return false;
        }
        return true;
    }

    /**
     * Loads and shows a video for the location, or tells the user to try again when none can be
     * shown.
     */
    public void showRewardedVideo(WatchToEarnSurfacingLocation location) {
        // The slot name and the surface are both the location's surface name. NONE has an empty
        // name, and it fails the first check.
        String adSlotName = location.getSurfaceName();
        // Each step runs only if the previous one passed, and any failure shows the same try again
        // dialog. canShowWatchToEarn runs here and again inside the show request, so a limit
        // reached in between is still caught.
        if (!canShowWatchToEarn(location)
                || !requestLoadRewardedAdWithAdSlotName(adSlotName)
                || !requestShowRewardedAdWithAdSlotName(adSlotName, location.getSurfaceName())) {
            showTryAgainErrorDialog();
        }
    }

    public void showRewardedVideoFromWatchButtonFromRN(WatchToEarnSurfacingLocation location) {
        showRewardedVideo(location);
    }

    /**
     * The surface string goes to analytics as given, with no mapping to a location.
     */
    public void reportSurfaced(String surface) {
        getTaxonomyHelper().trackW2ESurfaced(surface);
    }

    public void reportSurfaceClick(String surface) {
        getTaxonomyHelper().trackW2ESurfaceClicked(surface);
    }

    public void onRewardSummaryDialogClosed() {
        // The payload is null, so React Native receives only the event name.
        rnHelper.sendEvent("watchToEarnRewardSummaryClosed", null);
    }

    public void showTryAgainErrorDialog() {
        Words2UXBaseActivity activity = application.getCurrentActivity();
        // Skipped when there is no current activity or it is finishing, so no dialog is attached
        // to a closing screen.
        if (activity != null && !activity.isFinishing()) {
            new WatchToEarnErrorDialogNavigatorFactory().create(activity).execute(WatchToEarnErrorDialogNavigator.Data.builder()
                    .setTitleResId(R.string.w2e_error_dialog_title)
                    .setSubtitleResId(R.string.w2e_error_dialog_subtitle)
                    .build());
        }
    }
}
