/*
 * Wraps a RentavikView inside this AdView so the app can drive it through AdView's requestAd and
 * lifecycle methods. The constructor builds the view from a RentavikAdConfig, registers this
 * object as its listener and adds the view as a child. requestAd then asks Rentavik for an ad, and
 * the answer comes back through the IRentavikAdListener callbacks. Load start, success and failure
 * go to the AdListener with provider metadata, and clicks become ZTrack counts. The remaining
 * callbacks either do nothing or log only when DEBUG_MODE is set.
 */
package com.meldelix.toybox.ads.rentavik;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.widget.FrameLayout;

import com.rentavik.lib.ui.RentavikView;
import com.rentavik.lib.ui.IRentavikAdListener;
import com.meldelix.toybox.Toybox;
import com.meldelix.toybox.ToyboxConstants;
import com.meldelix.toybox.ads.AdListener;
import com.meldelix.toybox.ads.AdView;

import java.util.HashMap;
import java.util.Map;

/**
 * Hosts a RentavikView and turns its listener callbacks into AdListener events and analytics
 * counts.
 */
public class RentavikAdView extends AdView implements IRentavikAdListener {

    private static final String LOG_TAG = "RentavikAdView";
    /**
     * Created once in the constructor and used by every later call; being final, it is assigned
     * only on the branch that does not throw.
     */
    private final RentavikView mAdView;

    public RentavikAdView(Context context, RentavikAdConfig adConfig, AdListener listener) {
        super(context, adConfig, listener);
        // The context must be an Activity, because the RentavikView is built from one; any other
        // context throws IllegalStateException after super has already run.
        if (context instanceof Activity) {
            Activity activity = (Activity) context;

            mAdView = new RentavikView(activity);
            mAdView.setLayoutParams(new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.FILL_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT));

            // Publisher, zone, targeting, cr params and view id all come from the config, and they
            // are set before the listener is attached and the view is added.
            mAdView.setPublisherId(adConfig.getPublisherId());
            mAdView.setZoneId(adConfig.getZoneId());
            mAdView.setPubTargetingParams(adConfig.getPubTargetingParams());
            mAdView.setCrParms(adConfig.getCrParams());
            mAdView.setRentavikViewId(adConfig.getRentavikViewId());

            mAdView.setRentavikAdListener(this);

            // This is a static call, so it sets the level for every RentavikView in the process,
            // not just this one.
            RentavikView.setLogLevel(7);

            addView(mAdView);
        } else {
            throw new IllegalStateException("RentavikView requires that an Activity be passed in place of the context");
        }
    }

    @Override
    public void requestAd() {

        // Nothing is returned here; the outcome arrives later through attemptingToLoad, didLoad or
        // failedToLoad, which forward it to the AdListener.
        mAdView.sendRequestForAd();
    }

    @Override
    public void adNetworkDismissFullScreen(String provider) {
    }

    @Override
    public void adNetworkPresentFullScreen(String provider) {
    }

    @Override
    public void adNetworkWasClicked(String provider) {
        // The ZTrack type field is interstitial or banner according to isInterstitial(), and each
        // click counts a value of 1 with a null label and optional.
        if (isInterstitial()) {
            Toybox.getAnalyticsManager().ztCount("ads", "interstitial", "rentavik", "clicked", null, "1", null);
        } else {
            Toybox.getAnalyticsManager().ztCount("ads", "banner", "rentavik", "clicked", null, "1", null);
        }
    }

    @Override
    public void attemptingToLoad(String provider) {
        // A fresh map is built for each event and holds only the provider.
        Map<AdListener.AdListenerPropertyKey, Object> metadata = new HashMap<AdListener.AdListenerPropertyKey, Object>();
        metadata.put(AdListener.AdListenerPropertyKey.AdProvider, provider);
        getAdListener().onLoadStarted(metadata);
    }

    @Override
    public void didLoad(String provider, boolean interstitial) {
        Map<AdListener.AdListenerPropertyKey, Object> metadata = new HashMap<AdListener.AdListenerPropertyKey, Object>();
        metadata.put(AdListener.AdListenerPropertyKey.AdProvider, provider);
        // The boolean from Rentavik selects the AdType, so listeners can tell banners from
        // interstitials.
        metadata.put(AdListener.AdListenerPropertyKey.AdType,
                interstitial ? AdListener.AdTypeProperty.Interstitial : AdListener.AdTypeProperty.Banner);
        getAdListener().onLoad(metadata);
    }

    @Override
    public void didPrecacheAd(String provider) {
        // Precache, display failure, request start and finish, and throttle events reach no
        // listener; they are only logged, and only when DEBUG_MODE is true.
        if (ToyboxConstants.DEBUG_MODE) {
            Log.i(LOG_TAG, "didPrecacheAd arg0: " + provider);
        }
    }

    @Override
    public void failedToDisplayAds() {
        if (ToyboxConstants.DEBUG_MODE) {
            Log.i(LOG_TAG, "failedToDisplayAds");
        }
    }

    @Override
    public void failedToLoad(String provider) {
        if (ToyboxConstants.DEBUG_MODE) {
            Log.i(LOG_TAG, "failedToLoad arg0: " + provider);
        }
        // Failure metadata carries only the provider, without the AdType that didLoad adds.
        Map<AdListener.AdListenerPropertyKey, Object> metadata = new HashMap<AdListener.AdListenerPropertyKey, Object>();
        metadata.put(AdListener.AdListenerPropertyKey.AdProvider, provider);
        getAdListener().onLoadFailed(metadata);
    }

    @Override
    public void finishRequestToServer() {
        if (ToyboxConstants.DEBUG_MODE) {
            Log.i(LOG_TAG, "finishRequestToServer");
        }
    }

    @Override
    public void requestThrottled(int throttleTime) {
        if (ToyboxConstants.DEBUG_MODE) {
            Log.i(LOG_TAG, "requestThrottled arg0: " + throttleTime);
        }
    }

    @Override
    public void startRequestToServer() {
        if (ToyboxConstants.DEBUG_MODE) {
            Log.i(LOG_TAG, "startRequestToServer");
        }
    }

    @Override
    public void onHideActivity() {
        // Lifecycle calls are passed straight through to the wrapped RentavikView.
        mAdView.onHideActivity();
    }

    @Override
    public void onShowActivity() {
        mAdView.onShowActivity();
    }

    @Override
    public void onDestroy() {
        mAdView.destroy();
    }

}
