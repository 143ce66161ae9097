/*
 * Connects React Native to the ads managers, with calls to hide or show banners, show
 * interstitials and prestitials, and precache ads. It also publishes the banner height in
 * density-independent pixels through an observable under a fixed key. The constructor sets the
 * first height and subscribes to the inventory's should-show-ads stream, so the published height
 * falls to zero or rises to the banner's size whenever that state changes.
 */
package com.meldelix.words2.reactnative.bridge;

import android.content.res.Resources;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.ads.domain.Words2AdsPrestitialManager;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.words2.base.appmodel.SimpleAppModelCallback;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.common.schedulers.W2Schedulers;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.words2.economy.domain.AdsManager;
import com.meldelix.words2.economy.domain.BannerAdDisplayEvent;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.inventory.domain.InventoryManager;
import com.meldelix.words2.reactnative.RNObservable;
import com.meldelix.words2.reactnative.RNObservableInt;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

/**
 * This is a Bridge module for interacting with AdsManager from RN.
 */
@SuppressWarnings("unused")
public class RNAdsBridge extends ReactContextBaseJavaModule {

    /**
     * Key under which the banner height is published to JavaScript.
     */
    private static final String RN_OBSERVABLE_AD_HEIGHT = "ads.bannerHeight";

    @Inject
    EventBus mEventBus;

    @Inject
    Words2Application mApplication;

    @Inject
    InventoryManager mInventoryManager;

    @Inject
    AdsManager mAdsManager;

    @Inject
    ExceptionLogger mExceptionLogger;

    @Inject
    Words2AdsPrestitialManager mAdsPrestitialManager;

    /**
     * Holds the currently published banner height; zero means no banner space is reserved.
     */
    private RNObservable<Integer> mBannerAdHeightBridgeObservable;

    /**
     * Injects the dependencies, publishes the initial banner height and keeps it updated
     * when the ads state changes.
     *
     * @param reactContext - React's {@link ReactApplicationContext}.
     */
    public RNAdsBridge(ReactApplicationContext reactContext) {
        super(reactContext);

        // Must run before the lines below, which read mApplication and mInventoryManager.
        W2ComponentProvider.get().inject(this);

        int bannerHeight = mApplication.shouldShowAds() ? getBannerAdHeight() : 0;
        mBannerAdHeightBridgeObservable = new RNObservableInt(RN_OBSERVABLE_AD_HEIGHT, bannerHeight);

        // The work is subscribed on the executor scheduler, but results are delivered on the main
        // thread, so updateBannerAdHeight(boolean) always runs there; stream errors go to the
        // exception logger rather than crashing.
        final Observable<Boolean> shouldShowAdsObservable = mInventoryManager.shouldShowAdsObservable();
        shouldShowAdsObservable
                .subscribeOn(W2Schedulers.executorScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::updateBannerAdHeight,
                        mExceptionLogger::caughtException);
    }

    /**
     * Directly call this method from RN.
     */
    @ReactMethod
    public void hideAdsWithReason(String reason) {
        // The reason travels with the event, so receivers can tell apart the separate requests to
        // hide and show.
        mEventBus.dispatchEvent(new BannerAdDisplayEvent(Event.Type.HIDE_BANNER_ADS, reason));
    }

    /**
     * Directly call this method from RN.
     */
    @ReactMethod
    public void unhideAdsWithReason(String reason) {
        mEventBus.dispatchEvent(new BannerAdDisplayEvent(Event.Type.SHOW_BANNER_ADS, reason));
    }

    /**
     * Updates the published banner height from whether ads should currently be shown.
     *
     * Directly call this method from RN.
     */
    @ReactMethod
    public void updateBannerAdHeight() {
        updateBannerAdHeight(mApplication.shouldShowAds());
    }

    /**
     * Shows the interstitial ad and resolves the promise with whether it was shown.
     */
    @ReactMethod
    public void showInterstitialAd(final Promise promise) {
        // The promise is always resolved and never rejected: false after an error, which is also
        // reported to the application, and true on completion.
        mAdsManager.showInterstitialAd(new SimpleAppModelCallback<Void>() {
            @Override
            public void onError(AppModelErrorCode errorCode, String errorMessage) {
                mApplication.caughtException(new RuntimeException("showInterstitialAd failed. " + errorMessage));
                promise.resolve(false);
            }

            @Override
            public void onComplete(Void response) {
                promise.resolve(true);
            }
        });
    }

    /**
     * Will precache an ad for showing later.
     */
    @ReactMethod
    public void precacheAd() {
        mAdsManager.precacheAd();
    }

    /**
     * Publishes the banner height if none is set yet and ads should be shown, or zero when they should not.
     * @param shouldShowAds - whether ads should currently be shown.
     */
    public void updateBannerAdHeight(boolean shouldShowAds) {
        int bannerHeight = mBannerAdHeightBridgeObservable.get();
        // Only a change in state updates the value. A height of 0 with ads wanted becomes the
        // measured height (for example 50), and a height of 50 with ads not wanted becomes 0. A
        // non-zero height that is still wanted is kept and not measured again.
        if (bannerHeight == 0 && shouldShowAds) {
            mBannerAdHeightBridgeObservable.set(getBannerAdHeight());
        } else if (bannerHeight != 0 && !shouldShowAds) {
            mBannerAdHeightBridgeObservable.set(0);
        }
    }

    /**
     * This will resolve when the ad finishing request has finished.
     */
    @ReactMethod
    public void onAdFinished(final Promise promise) {
        // The promise resolves with null once the ads manager runs the action, which gives
        // JavaScript something to await after the ad finishes.
        mAdsManager.performActionAfterAdFinishesIfNeeded(() -> promise.resolve(null));
    }

    /**
     * Gets the height of the banner in density-independent pixels.
     */
    private int getBannerAdHeight() {
        float devicePixelDensity = Resources.getSystem().getDisplayMetrics().density;

        // Guards the division below: 150f / 0f would give Infinity, and casting it gives
        // Integer.MAX_VALUE, so 0 is reported and returned instead.
        if (devicePixelDensity == 0.0f) {
            // Report devices that give a zero density.
            mApplication.caughtException(new RuntimeException("getBannerAdHeight failed. density = 0"));
            return 0;
        }

        // getDimension returns physical pixels; dividing by density converts them, for example 150
        // px at density 3.0 gives 50 dp, with the cast dropping any fraction.
        float rawBannerHeight = mApplication.getResources().getDimension(R.dimen.banner_height);
        return (int) (rawBannerHeight / devicePixelDensity);
    }

    /**
    * Resolves whether a prestitial should be shown.
    */
    @ReactMethod
    public void shouldShowPrestitial(Promise promise) {
        promise.resolve(mAdsPrestitialManager.shouldShowAdPrestitial());
    }

    /**
    * Shows the prestitial on the UI thread.
    */
    @ReactMethod
    public void showPrestitial(final Promise promise) {
        // The prestitial is shown on the UI thread, and the promise is handed to the manager,
        // which decides when to settle it.
        UIUtils.runOnUIThread(() -> mAdsPrestitialManager.showPrestitial(promise));
    }

    @Override
    public String getName() {
        // JavaScript looks up this module under this exact string.
        return "RNAdsBridge";
    }

}
