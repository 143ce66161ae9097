/*
 * Exposes five watch-to-earn calls to JS under the name RNWatchToEarnBridge and forwards each to
 * the injected IDelegate with its arguments unchanged. Three of the calls hand over a Promise for
 * the delegate to settle; the two report calls return nothing to JS. The constructor passes the
 * new module to the app component's inject at once, before JS can reach any method.
 */
package com.meldelix.words2.reactnative.bridge;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.reactnative.RNHelper;

import javax.inject.Inject;

/**
 * Passes watch-to-earn ad calls from JS to the injected IDelegate.
 */
public class RNWatchToEarnBridge extends ReactContextBaseJavaModule
{
    /**
     * The bridge never settles the Promise arguments itself; the delegate resolves or rejects
     * them.
     */
    public interface IDelegate
    {
        void initMobileAdsIfNecessary(Promise promise);

        void requestLoadWatchToEarnAd(String adSlot, Promise promise);

        void requestShowWatchToEarnAd(String adSlot, String surface, Promise promise);

        void reportSurfaced(String surface);

        void reportSurfaceClick(String surface);
    }

    @Inject
    IDelegate mDelegate;

    @Inject
    RNHelper mRNHelper;

    public RNWatchToEarnBridge(ReactApplicationContext reactContext)
    {
        super(reactContext);
        // Runs before getName or any React method can be called, so the fields are in place for
        // the first JS call.
        W2ComponentProvider.get().inject(this);
    }

    @Override
    public String getName()
    {
        return "RNWatchToEarnBridge";
    }

    @ReactMethod
    public void initMobileAdsIfNecessary(Promise promise)
    {
        mDelegate.initMobileAdsIfNecessary(promise);
    }

    @ReactMethod
    public void requestLoadWatchToEarnAd(String adSlot, Promise promise)
    {
        mDelegate.requestLoadWatchToEarnAd(adSlot, promise);
    }

    @ReactMethod
    public void requestShowWatchToEarnAd(String adSlot, String surface, Promise promise)
    {
        // adSlot and surface pass through exactly as JS sent them, null included; the bridge
        // checks neither.
        mDelegate.requestShowWatchToEarnAd(adSlot, surface, promise);
    }

    @ReactMethod
    public void reportSurfaced(String surface)
    {
        mDelegate.reportSurfaced(surface);
    }

    @ReactMethod
    public void reportSurfaceClick(String surface)
    {
        mDelegate.reportSurfaceClick(surface);
    }
}
