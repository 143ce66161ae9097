/*
 * Decides whether the current user sees ads, manages a single interstitial ad object, and holds
 * back UI actions until an ad is done. Actions passed to performActionAfterAdFinishesIfNeeded go
 * into a shared pending list. That list is flushed by event bus callbacks or by a ten-second
 * timer, and the application's showing-interstitial flag gates the timer path. showInterstitialAd
 * stores the caller's callback; the ad delegate later clears the flag, reports the outcome to that
 * callback and prepares the next ad. logout empties the pending list.
 */
package com.meldelix.words2.economy.domain;

import android.app.Activity;

import com.meldelix.sdk.mobileads.InterstitialAd;
import com.meldelix.sdk.mobileads.InterstitialAdDelegate;
import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.ads.domain.ZADEAdManager;
import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.words2.base.appmodel.SimpleAppModelCallback;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.words2.inventory.data.InventoryItemType;
import com.meldelix.words2.inventory.domain.InventoryManager;
import com.meldelix.words2.user.domain.Words2UserCenter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class AdsManager implements EventBus.IEventHandler {
    private final InventoryManager inventoryManager;
    final Words2Application application;
    /**
     * Current interstitial. It stays null until created, and is set back to null before a
     * replacement is built whenever the ad manager is not using PAL.
     */
    InterstitialAd interstitialAd;
    /**
     * Callback from the latest showInterstitialAd call; each delegate event reports to it, so a
     * newer call replaces the earlier caller's callback.
     */
    SimpleAppModelCallback interstitialCallback;
    final Words2ZTrackHelper trackHelper;

    /**
     * Actions waiting for an interstitial to finish; each add, full run and clear of this list
     * goes through a synchronized method.
     */
    private final List<Runnable> pendingActions;
    private final Words2UserCenter userCenter;
    private final ZADEAdManager adManager;

    /**
     * Registers for two interstitial-shown event types and two move-played event types;
     * onEventDispatched uses them to flush the pending list.
     */
    @Inject
    public AdsManager(InventoryManager inventoryManager, EventBus eventBus, Words2Application application, Words2UserCenter userCenter, ZADEAdManager adManager, Words2ZTrackHelper trackHelper) {
        this.inventoryManager = inventoryManager;
        this.application = application;
        pendingActions = new ArrayList<Runnable>();
        this.userCenter = userCenter;
        this.adManager = adManager;
        this.trackHelper = trackHelper;

        // Register for interstitial-shown and move-played events
        eventBus.registerEvent(new Event.Type[]{
            Event.Type.AFTER_PVP_INTERSTITIAL_SHOWN,
            Event.Type.AFTER_SOLO_CHALLENGE_INTERSTITIAL_SHOWN,
            Event.Type.AFTER_PVP_MOVE_PLAYED,
            Event.Type.AFTER_SOLO_CHALLENGE_MOVE_PLAYED},
            this);
    }

    public Activity getActivity() {
        return W2ComponentProvider.get().provideActivityLifecycleListener().getSingleUXActivity();
    }

    /**
     * Ads are shown only to non-temp users who hold neither a paid no-ads item nor the temporary
     * no-ads item; for example, a temp user gets false regardless of inventory.
     */
    public boolean shouldShowAds() {
        return !userCenter.isCurrentUserTempUser() && !hasPaidSKU() && !isNoAdsTempEnabled();
    }

    public boolean isNoAdsTempEnabled() {
        return inventoryManager.hasItem(InventoryItemType.NO_ADS_TEMP);
    }

    /**
     * True if the inventory holds any one of four item types.
     */
    public boolean hasPaidSKU() {
        return (
            inventoryManager.hasItem(InventoryItemType.NO_THIRD_PARTY_ADS_GOOD_CODE)
            || inventoryManager.hasItem(InventoryItemType.NO_ADS)
            || inventoryManager.hasItem(InventoryItemType.NO_ADS_ANDROID)
            || inventoryManager.hasItem(InventoryItemType.ULTIMATE_POWER_PACK)
        );
    }

    public void performActionAfterAdFinishesIfNeeded(final Runnable runnable) {
        // Actions are queued when an ad-eligible user is on the gameboard, or when an interstitial
        // is already showing. For example, a user holding NO_ADS who is off the gameboard, with
        // nothing showing, gets the action run straight away on the UI thread.
        if((shouldShowAds() && application.isOnGameboard()) || application.isShowingInterstitial()) {
            // Each queued action schedules its own timer, so several queued actions schedule
            // several checks; a check that finds the list empty does nothing.
            queueAfterAd(runnable);
            // blow out the handler after ten seconds, just in case.
            UIUtils.runOnUIThreadDelayed(
                () -> runPendingActionsIfReady(),
                10000L
            );

        } else {
            UIUtils.runOnUIThread(runnable);
        }
    }

    /**
     * Timer path: flushes only when no interstitial is showing. If one is still up after ten
     * seconds, this timer does nothing and the list waits for an event.
     */
    private void runPendingActionsIfReady() {
        if(!application.isShowingInterstitial() && pendingActions.size() > 0) {
            runPendingActions();
        }
    }

    @Override
    public void onEventDispatched(Event event) {
        switch (event.getEventType()) {
            case AFTER_PVP_INTERSTITIAL_SHOWN:
            case AFTER_SOLO_CHALLENGE_INTERSTITIAL_SHOWN:
                // After an interstitial, the list is flushed only for ad-eligible users.
                if(shouldShowAds()) {
                    UIUtils.runOnUIThread(() -> runPendingActions());
                }
                break;
            case AFTER_PVP_MOVE_PLAYED:
            case AFTER_SOLO_CHALLENGE_MOVE_PLAYED:
                // Users who get no ads have the list flushed when a move is played instead.
                if(!shouldShowAds()) {
                    UIUtils.runOnUIThread(() -> runPendingActions());
                }
                break;
            default:
                break;
        }
    }

    private synchronized void queueAfterAd(Runnable runnable) {
        pendingActions.add(runnable);
    }

    /**
     * Runs each action in insertion order and removes it after it returns, all under the instance
     * lock.
     */
    private synchronized void runPendingActions() {
        Iterator<Runnable> it = pendingActions.iterator();
        while (it.hasNext()) {
            it.next().run();
            it.remove();
        }
    }

    public void showInterstitialAd(SimpleAppModelCallback<Void> callback) {
        // Eligibility here comes from the application's shouldShowAds, not from this class's
        // method.
        if (!application.shouldShowAds()) {
            if (callback != null) {
                callback.onError(AppModelErrorCode.AdFailed, "Should not show ad to this user");
            }
            return;
        }

        if (interstitialAd == null) {
            createInterstitialAd();
        }

        // If creation produced no ad, the caller gets an AdFailed error and no show is attempted.
        if (interstitialAd == null) {
            if (callback != null) {
                callback.onError(AppModelErrorCode.AdFailed, "show interstitial ad failed");
            }
            return;
        }

        interstitialCallback = callback;

        UIUtils.runOnUIThread(() -> showLoadedInterstitial());
    }

    private void showLoadedInterstitial() {
        // Set before show so queued actions keep waiting. Failed display, a failed memory
        // threshold, skip and dismiss clear it.
        application.setIsShowingInterstitial(true);
        interstitialAd.show();
    }

    public void precacheAd() {
        if (!application.shouldShowAds()) {
            return;
        }

        if (interstitialAd == null) {
            createInterstitialAd();
        }
    }

    /**
     * With PAL interstitials, the same ad object is precached again on a background thread.
     * Otherwise the field is cleared and a new ad is created in the background, so a
     * showInterstitialAd call in between sees null and creates one itself.
     */
    public void precacheNextAd() {
        if (ZADEAdManager.sharedInstance().isUsingPALForInterstitial()) {
            UIUtils.runOnBackgroundThread(interstitialAd::precache);
        } else {
            interstitialAd = null;
            UIUtils.runOnBackgroundThread(this::createInterstitialAd);
        }
    }

    public void createInterstitialAd() {
        // Each callback counts its outcome with the current ad's request id when an ad exists.
        // Display failure, skip, dismiss and memory-threshold failure clear the showing flag, so
        // the timer path can flush queued actions.
        InterstitialAdDelegate delegate = new InterstitialAdDelegate() {
            @Override
            public void onLoadedAd(String slotId) {
                ZADEAdManager.sharedInstance().logAdImpressionDataToBugsnag(getActivity(), ZADEAdManager.AdType.INTERSTITIAL, ZADEAdManager.AdStatus.LOADED);
            }

            @Override
            public void onFailedToLoadAd(String slotId) {
                if (interstitialAd != null) {
                    trackHelper.countAdFailedToLoadInterstitial(interstitialAd.getRequestId(), slotId);
                }
            }

            @Override
            public void onDisplayedAd(String slotId, String response) {
                if (interstitialAd != null) {
                    ZADEAdManager.sharedInstance().logAdImpressionDataToBugsnag(getActivity(), ZADEAdManager.AdType.INTERSTITIAL, ZADEAdManager.AdStatus.DISPLAYED);
                    trackHelper.countAdDisplayedInterstitial(interstitialAd.getRequestId(), slotId);
                }
            }

            @Override
            public void onFailedToDisplayAd(String slotId, boolean precached, String response) {
                if (interstitialAd != null) {
                    trackHelper.countAdFailedInterstitial(interstitialAd.getRequestId(), slotId);
                }
                application.setIsShowingInterstitial(false);
                // A failed display of an ad that was not precached triggers preparing the next ad;
                // a precached one does not.
                if (!precached) {
                    precacheNextAd();
                }
                if (interstitialCallback != null) {
                    interstitialCallback.onError(AppModelErrorCode.AdFailed, "Failed to display ad");
                }
            }

            @Override
            public void onSkippedAd(String slotId) {
                if (interstitialAd != null) {
                    trackHelper.countAdSkippedInterstitial(interstitialAd.getRequestId(), slotId);
                }
                application.setIsShowingInterstitial(false);
                // Skip and dismiss both count as completion for the callback, not as errors.
                precacheNextAd();
                if (interstitialCallback != null) {
                    interstitialCallback.onComplete(null);
                }
            }

            @Override
            public void onDismissedAd(String slotId, boolean precached, String response) {
                if (interstitialAd != null) {
                    trackHelper.countAdDismissedInterstitial(interstitialAd.getRequestId(), slotId);
                }
                application.setIsShowingInterstitial(false);
                precacheNextAd();
                if (interstitialCallback != null) {
                    interstitialCallback.onComplete(null);
                }
            }

            @Override
            public void onClickedAd(String slotId, String response) {
                if (interstitialAd != null) {
                    trackHelper.countAdClickedInterstitial(interstitialAd.getRequestId(), slotId);
                }
            }

            @Override
            public void onFailedMemoryThreshold(String reason, String slotId, String response) {
                if (interstitialAd != null) {
                    trackHelper.countAdFailedMemoryThresholdInterstitial(interstitialAd.getRequestId(), slotId);
                }
                application.setIsShowingInterstitial(false);
                // Unlike a display failure, a memory-threshold failure does not prepare the next
                // ad.
                if (interstitialCallback != null) {
                    interstitialCallback.onError(AppModelErrorCode.AdFailed, "Failed memory threshold");
                }
            }

            @Override
            public float getVolumeForAd(String slotId) {
                // Ad volume follows the game sound setting: full volume when it is on, muted when
                // it is off.
                return W2ComponentProvider.get().provideSettingsManager().isGameSoundEnabled() ? 1.0F : 0.0F;
            }
        };

        interstitialAd = adManager.createInterstitialAd(delegate, null, getActivity());
    }

    /**
     * Drops queued actions without running them.
     */
    public synchronized void logout() {
        pendingActions.clear();
    }

}
