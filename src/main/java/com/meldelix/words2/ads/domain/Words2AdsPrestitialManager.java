/*
 * Decides whether a full-screen interstitial should be shown before play and, if so, creates and
 * shows it while a React Native promise waits for the result. showPrestitial stores the promise
 * and calls loadInterstitialAd. That method first asks shouldShowAdPrestitial, which checks ad
 * entitlement, a minimum interval and an app-install exclusion. If the ad is declined or cannot be
 * created, the promise resolves at once. Otherwise the delegate shows the ad when it loads,
 * records the display time, and resolves the promise on display, any failure, dismissal, skip or
 * memory-threshold callback.
 */
package com.meldelix.words2.ads.domain;

import android.app.Activity;
import android.content.Context;

import com.facebook.react.bridge.Promise;
import com.meldelix.sdk.mobileads.InterstitialAd;
import com.meldelix.sdk.mobileads.InterstitialAdDelegate;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.inventory.domain.InventoryManager;
import com.meldelix.words2.reactnative.RNSettingsManager;
import com.meldelix.words2.userpreferences.data.Words2UserPreferences;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * This class is in charge of integrating all the logic for the ad prestitial.
 */
@Singleton
public class Words2AdsPrestitialManager {
    /**
     * Promise from the latest showPrestitial call; each new call replaces it, and resolvePromise
     * clears it.
     */
    private Promise mPendingPromise;

    /**
     * Ad from the most recent load; onLoadedAd shows it only while this is non-null.
     */
    InterstitialAd interstitialAd;
    RNSettingsManager settingsManager;
    private Words2AdsPrestitialEOSConfig mEosConfig;
    private InventoryManager mInventoryManager;
    private Words2UserPreferences mUserPreferences;

    @Inject
    Words2AdsPrestitialManager(Words2AdsPrestitialEOSConfig eosConfig,
                               InventoryManager inventoryManager,
                               Words2UserPreferences userPreferences,
                               RNSettingsManager settingsManager) {
        this.settingsManager = settingsManager;
        mEosConfig = eosConfig;
        mInventoryManager = inventoryManager;
        mUserPreferences = userPreferences;
    }

    public void showPrestitial(Promise promise) {
        mPendingPromise = promise;
        loadInterstitialAd(Words2Application.getInstance().getCurrentActivity());
    }

    /**
     * Resolves with null and then clears the field, so that later terminal callbacks from the same
     * ad do nothing. For example, onDisplayedAd followed by onDismissedAd resolves the promise
     * only once.
     */
    final void resolvePromise() {
        if (mPendingPromise != null) {
            mPendingPromise.resolve(null);
            mPendingPromise = null;
        }
    }

    private synchronized void loadInterstitialAd(final Context context) {
        if (!shouldShowAdPrestitial()) {
            resolvePromise();
            return;
        }

        InterstitialAdDelegate delegate = new InterstitialAdDelegate() {
            @Override
            public void onLoadedAd(String slotId) {
                if (interstitialAd != null) {
                    // The loaded status is logged before show is called, so it is recorded even if
                    // display later fails.
                    ZADEAdManager.sharedInstance().logAdImpressionDataToBugsnag(context, ZADEAdManager.AdType.INTERSTITIAL, ZADEAdManager.AdStatus.LOADED);
                    interstitialAd.show();
                }
            }

            @Override
            public void onFailedToLoadAd(String slotId) {
                resolvePromise();
            }

            @Override
            public void onDisplayedAd(String slotId, String response) {
                ZADEAdManager.sharedInstance().logAdImpressionDataToBugsnag(context, ZADEAdManager.AdType.INTERSTITIAL, ZADEAdManager.AdStatus.DISPLAYED);
                // The timestamp set here is what shouldShowAdPrestitial compares against, via
                // getLastTimeSawAdPrestitial, to enforce the interval.
                Words2Application.getInstance().getUserCenter().getUserPreferences().setLastTimeSawAdPrestitial(
                        System.currentTimeMillis());
                resolvePromise();
            }

            @Override
            public void onFailedToDisplayAd(String slotId, boolean precached, String response) {
                resolvePromise();
            }

            // A click does not end the flow; the promise waits for dismissal or another terminal
            // callback.
            @Override
            public void onClickedAd(String slotId, String response) {}

            @Override
            public void onDismissedAd(String slotId, boolean precached, String response) {
                resolvePromise();
            }

            @Override
            public void onSkippedAd(String slotId) {
                resolvePromise();
            }

            @Override
            public void onFailedMemoryThreshold(String reason, String slotId, String response) {
                resolvePromise();
            }

            @Override
            public float getVolumeForAd(String slotId) {
                // Full volume when game sound is enabled, otherwise muted.
                return settingsManager.isGameSoundEnabled()? 1f: 0f;
            }
        };

        // Falls back to the current activity when the context is not an Activity; showPrestitial
        // already passes the current activity.
        Activity activity = context instanceof Activity ? (Activity) context : Words2Application.getInstance().getCurrentActivity();
        interstitialAd = ZADEAdManager.sharedInstance().createInterstitialAd(delegate, "MOB_WWF_PRE_CI", activity);
        // With no ad object, nothing is left to resolve the promise later, so it is resolved here.
        if (interstitialAd == null) {
            resolvePromise();
        }
    }

    /**
     * Besides deciding, this writes to preferences whether the configured package is installed.
     * The result is true only when the ads rule passes, the interval has elapsed and that app is
     * not installed.
     */
    public boolean shouldShowAdPrestitial() {
        boolean shouldShowAds = mInventoryManager.shouldShowAds();
        boolean appInstallEOS = false;

        // Check if the user has ever installed this app.
        String packageName = mEosConfig.installedAppPackage;
        if (packageName != null && !packageName.isEmpty()) {
            appInstallEOS = Words2Application.getInstance().isAppInstalled(packageName);
            mUserPreferences.setHasEverInstalled(packageName, appInstallEOS);
        }

        // Example: with showToAdsUsers true and showToNoAdsUsers false, only users for whom the
        // inventory says ads should show can get the prestitial.
        boolean adsNeegativeRuleEos = mEosConfig.showToAdsUsers && shouldShowAds;
        boolean adsPositiveRuleEos = mEosConfig.showToNoAdsUsers && !shouldShowAds;
        boolean adsEOS = adsNeegativeRuleEos || adsPositiveRuleEos;

        // Example: an intervalDays of 3 converts to 259,200,000 ms.
        long days4converted = TimeUnit.MILLISECONDS.convert(mEosConfig.intervalDays, TimeUnit.DAYS);
        // The comparison is strict, so exactly the interval since the last view is not enough.
        boolean intervalEOS = (System.currentTimeMillis() - mUserPreferences.getLastTimeSawAdPrestitial() > days4converted);

        return adsEOS && intervalEOS && !appInstallEOS;
    }
}
