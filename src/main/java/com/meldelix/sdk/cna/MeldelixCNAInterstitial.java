/*
 * Wraps a MoPub interstitial so that the client gets its events through CNAInterstitialAdListener,
 * and each event passes this wrapper rather than the raw MoPubInterstitial. The constructor
 * registers the object as its own InterstitialAdListener. Each override then forwards to the
 * client listener when one is set. On a load failure it first reaches through the current
 * CustomEventInterstitialAdapter to a MeldelixCNACustomEventInterstitial and reports the error
 * code there. The two static safedk helpers fetch the adapter and its custom event only while the
 * "com.mopub" SDK is enabled, and they log each call and time it with StartTimeStats.
 */
package com.meldelix.sdk.cna;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.mopub.mobileads.CustomEventInterstitial;
import com.mopub.mobileads.CustomEventInterstitialAdapter;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubInterstitial;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

public class MeldelixCNAInterstitial extends MoPubInterstitial implements MoPubInterstitial.InterstitialAdListener {

    /**
     * May be null; every override checks it, and with null the event is dropped after any
     * custom-event work.
     */
    private CNAInterstitialAdListener adListener;

    public MeldelixCNAInterstitial(@NonNull Activity activity, @NonNull String adUnitId, CNAInterstitialAdListener adListener) {
        super(activity, adUnitId);
        // Registers this object so MoPub's callbacks arrive in the overrides below, which relay
        // them to adListener.
        setInterstitialAdListener(this);
        this.adListener = adListener;
    }

    @Override
    public void onInterstitialLoaded(MoPubInterstitial interstitial) {
        if (adListener != null) {
            // Passes this wrapper, not the interstitial argument, so the client always receives
            // the MeldelixCNAInterstitial type.
            adListener.onCNAInterstitialLoaded(this);
        }
    }

    @Override
    public void onInterstitialFailed(MoPubInterstitial interstitial, MoPubErrorCode errorCode) {
        // Before the client hears of the failure, the current custom event, when it is a
        // MeldelixCNACustomEventInterstitial, gets the same error code through
        // reportLoadFailure. The adapter is null when the "com.mopub" SDK is disabled
        // or no adapter is present, and then only the client is told.
        CustomEventInterstitialAdapter customEventInterstitialAdapter = safedkGetCustomEventInterstitialAdapter(interstitial);

        if (customEventInterstitialAdapter != null) {
            // Custom events of other networks are skipped.
            CustomEventInterstitial customEventInterstitial = safedkGetCustomEventInterstitial(customEventInterstitialAdapter);
            if (customEventInterstitial instanceof MeldelixCNACustomEventInterstitial) {
                ((MeldelixCNACustomEventInterstitial) customEventInterstitial).reportLoadFailure(errorCode);
            }
        }

        if (adListener != null) {
            adListener.onCNAInterstitialFailed(this, errorCode);
        }
    }

    @Override
    public void onInterstitialShown(MoPubInterstitial interstitial) {
        if (adListener != null) {
            adListener.onCNAInterstitialShown(this);
        }
    }

    @Override
    public void onInterstitialClicked(MoPubInterstitial interstitial) {
        if (adListener != null) {
            adListener.onCNAInterstitialClicked(this);
        }
    }

    @Override
    public void onInterstitialDismissed(MoPubInterstitial interstitial) {
        if (adListener != null) {
            adListener.onCNAInterstitialDismissed(this);
        }
    }

    /**
     * Client callbacks, one for each MoPub InterstitialAdListener event this class overrides; each
     * receives the wrapper that raised it.
     */
    public interface CNAInterstitialAdListener {
        void onCNAInterstitialLoaded(MeldelixCNAInterstitial interstitial);
        void onCNAInterstitialFailed(MeldelixCNAInterstitial interstitial, MoPubErrorCode errorCode);
        void onCNAInterstitialShown(MeldelixCNAInterstitial interstitial);
        void onCNAInterstitialClicked(MeldelixCNAInterstitial interstitial);
        void onCNAInterstitialDismissed(MeldelixCNAInterstitial interstitial);
    }

    /**
     * Returns the adapter's current custom event, or null when the "com.mopub" SDK is disabled.
     * Each call is logged first and, when enabled, is timed with StartTimeStats.
     */
    public static CustomEventInterstitial safedkGetCustomEventInterstitial(CustomEventInterstitialAdapter customEventInterstitialAdapter) {
        Logger.d("MoPub|SafeDK: Call> Lcom/mopub/mobileads/CustomEventInterstitialAdapter;->getCustomEventInterstitial()Lcom/mopub/mobileads/CustomEventInterstitial;");
        if (!DexBridge.isSDKEnabled("com.mopub")) {
            return null;
        }
        // startMeasure and stopMeasure bracket only the getter, so the measured time covers just
        // that one call.
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.mopub", "Lcom/mopub/mobileads/CustomEventInterstitialAdapter;->getCustomEventInterstitial()Lcom/mopub/mobileads/CustomEventInterstitial;");
        CustomEventInterstitial customEventInterstitial = customEventInterstitialAdapter.getCustomEventInterstitial();
        instance.stopMeasure("Lcom/mopub/mobileads/CustomEventInterstitialAdapter;->getCustomEventInterstitial()Lcom/mopub/mobileads/CustomEventInterstitial;");
        return customEventInterstitial;
    }

    /**
     * Follows the same pattern for the adapter of a MoPubInterstitial: null when "com.mopub" is
     * disabled, otherwise whatever getCustomEventInterstitialAdapter returns. That result may
     * itself be null, which onInterstitialFailed checks.
     */
    public static CustomEventInterstitialAdapter safedkGetCustomEventInterstitialAdapter(MoPubInterstitial moPubInterstitial) {
        Logger.d("MoPub|SafeDK: Call> Lcom/mopub/mobileads/MoPubInterstitial;->getCustomEventInterstitialAdapter()Lcom/mopub/mobileads/CustomEventInterstitialAdapter;");
        if (!DexBridge.isSDKEnabled("com.mopub")) {
            return null;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.mopub", "Lcom/mopub/mobileads/MoPubInterstitial;->getCustomEventInterstitialAdapter()Lcom/mopub/mobileads/CustomEventInterstitialAdapter;");
        CustomEventInterstitialAdapter mopubCustomEventInterstitialAdapter = moPubInterstitial.getCustomEventInterstitialAdapter();
        instance.stopMeasure("Lcom/mopub/mobileads/MoPubInterstitial;->getCustomEventInterstitialAdapter()Lcom/mopub/mobileads/CustomEventInterstitialAdapter;");
        return mopubCustomEventInterstitialAdapter;
    }
}
