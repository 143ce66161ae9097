/*
 * Implements the native side of the React Native watch-to-earn bridge. It forwards each call to
 * WatchToEarnManager or to the application, and hands results back to JavaScript through Promises.
 * Its two fields are filled by field injection. The no-argument constructor asks
 * W3ComponentProvider to inject them, so the fields are filled as part of construction.
 */
package com.meldelix.wwf3.reactnative.bridge;

import com.facebook.react.bridge.Promise;
import com.meldelix.sdk.mobileads.MeldelixAdsManager;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.reactnative.bridge.RNWatchToEarnBridge;
import com.meldelix.wwf3.W3ComponentProvider;
import com.meldelix.wwf3.watchtoearn.domain.WatchToEarnManager;

import javax.inject.Inject;

public class W3RNWatchToEarnBridgeDelegate implements RNWatchToEarnBridge.IDelegate {
    @Inject Words2Application application;
    @Inject WatchToEarnManager watchToEarnManager;

    @Inject
    public W3RNWatchToEarnBridgeDelegate () {
        // Field injection happens here at construction; a factory that creates this class may also
        // set the same fields afterwards.
        W3ComponentProvider.get().inject(this);
    }

    @Override
    public void initMobileAdsIfNecessary(Promise promise) {
        this.application.initMobileAdsIfNecessary();
        // Resolves with MeldelixAdsManager.wasStarted() after the init request, not with a result
        // from the init call itself.
        promise.resolve(MeldelixAdsManager.wasStarted());
    }

    @Override
    public void requestLoadWatchToEarnAd(String adSlot, Promise promise) {
        // Resolves with whatever the manager returns for the slot; this method never rejects the
        // Promise.
        promise.resolve(this.watchToEarnManager.requestLoadRewardedAdWithAdSlotName(adSlot));
    }

    @Override
    public void requestShowWatchToEarnAd(String adSlot, String surface, Promise promise) {
        // surface is passed through with the slot so the manager can attribute the show request.
        promise.resolve(this.watchToEarnManager.requestShowRewardedAdWithAdSlotName(adSlot, surface));
    }

    @Override
    public void reportSurfaced(String surface) {
        this.watchToEarnManager.reportSurfaced(surface);
    }

    @Override
    public void reportSurfaceClick(String surface) {
        this.watchToEarnManager.reportSurfaceClick(surface);
    }
}
