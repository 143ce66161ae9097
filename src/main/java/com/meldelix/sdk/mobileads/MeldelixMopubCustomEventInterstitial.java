/*
 * Serves as a MoPub custom event that loads and shows an interstitial from MeldelixAdsManager.
 * loadInterstitial resolves the slot name through MoPubCustomEventInitializer and reads optional
 * targeting from the local extras. It then creates, configures and precaches an InterstitialAd.
 * showInterstitial and onInvalidate act on that same stored ad, so a load has to run first. The
 * inner delegate holds MoPub's listener and maps each ad event to a listener call, reporting every
 * failure-like event as INTERNAL_ERROR. All listener calls go through static safedk helpers, which
 * log and time each call and forward it only while the "com.mopub" SDK is enabled.
 */
package com.meldelix.sdk.mobileads;

import android.app.Activity;
import android.content.Context;

import com.mopub.mobileads.CustomEventInterstitial;
import com.mopub.mobileads.MoPubErrorCode;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.sdk.mobileads.mopubintegration.MoPubCustomEventExtras;
import com.meldelix.sdk.mobileads.util.AdLog;

import java.util.Map;

/**
 * MoPub custom event that loads an interstitial from MeldelixAdsManager for the slot named by
 * MoPubCustomEventInitializer. It also turns InterstitialAdDelegate callbacks into
 * CustomEventInterstitialListener calls.
 */
public class MeldelixMopubCustomEventInterstitial extends CustomEventInterstitial {

    /**
     * Key under which callers put a MoPubCustomEventExtras in localExtras to pass targeting to the
     * ad.
     */
    public static final String LOCAL_EXTRAS_KEY = "meldelixExtras";
    static final String AD_SLOT_NAME_KEY = "adSlotName";
    /**
     * Assigned in loadInterstitial only for an Activity context; until then it is null, and
     * onInvalidate checks for that.
     */
    private InterstitialAd interstitialAd;
    /**
     * Slot name from the initializer result; getNetworkCreativeId also reports it, so it is null
     * before a successful initialization.
     */
    private String adSlotName;

    private static final String LOG_TAG = "MeldelixMopubCustomEventInterstitial";

    static {
        // The class initializer always logs, and it runs the timed safedkStaticInit only when the
        // "com.adjust" SDK is enabled.
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/sdk/mobileads/MeldelixMopubCustomEventInterstitial;-><clinit>()V");
        if (DexBridge.isSDKEnabled("com.adjust")) {
            StartTimeStats instance = StartTimeStats.getInstance();
            instance.startMeasure("com.adjust", "Lcom/meldelix/sdk/mobileads/MeldelixMopubCustomEventInterstitial;-><clinit>()V");
            safedkStaticInit();
            instance.stopMeasure("Lcom/meldelix/sdk/mobileads/MeldelixMopubCustomEventInterstitial;-><clinit>()V");
        }
    }

    private void log(String message) {
        AdLog.i(LOG_TAG, message);
    }
    
    /**
     * Copies each key and value from targetingParameters onto the ad. Null parameters, the case
     * when no extras were supplied, leave the ad untouched.
     */
    private void setMeldelixTargeting(InterstitialAd adObject, AdTargetingParameters targetingParameters) {
        if (targetingParameters == null) {
            return;
        }

        for (String key : targetingParameters.keys()) {
            String value = targetingParameters.getTargetingValue(key);
            adObject.addTargetingParameter(key, value);
        }
    }

    /**
     * When initialization fails, it logs the error message and reports INTERNAL_ERROR at once.
     * Otherwise it logs the request: for slot "home" with no extras the line is "request home",
     * and with extras the targeting is appended. The delegate's onLoadedAd or onFailedToLoadAd
     * later answers MoPub, not this method.
     */
    @Override
    public void loadInterstitial(Context context, CustomEventInterstitialListener listener, Map<String, Object> localExtras, Map<String, String> serverParams) {
        MoPubCustomEventInitializerResult result = MoPubCustomEventInitializer.initialize(context, localExtras, serverParams);
        if (!result.isSuccess()) {
            log(result.getErrorMessage());
            safedkOnInterstitialFailed(listener, safedkGetInternalError());
            return;
        }

        // Stored before the ad is built, because the log line and getNetworkCreativeId both read
        // it.
        adSlotName = result.getAdSlotName();

        StringBuilder sb = new StringBuilder();
        sb.append("request ");
        sb.append(adSlotName);

        AdTargetingParameters meldelixTargeting = null;
        // With null extras or no MoPubCustomEventExtras under the key, meldelixTargeting stays null
        // and the log line shows only the slot.
        if (localExtras != null) {
            Object meldelixExtras = localExtras.get(LOCAL_EXTRAS_KEY);
            if (meldelixExtras instanceof MoPubCustomEventExtras) {
                meldelixTargeting = ((MoPubCustomEventExtras) meldelixExtras).getMeldelixTargeting();
                sb.append(" meldelixTargeting=").append(meldelixTargeting);
            }
        }
        log(sb.toString());

        // createInterstitialAd takes an Activity. For any other Context no ad object is made, and
        // interstitialAd keeps whatever value it had before.
        if (context instanceof Activity) {
            interstitialAd = MeldelixAdsManager.createInterstitialAd((Activity) context, adSlotName);
            // The delegate is attached before precache starts the load, so the load callbacks have
            // a receiver bound to this request's listener.
            interstitialAd.setDelegate(new MeldelixInterstitialDelegate(listener));
            setMeldelixTargeting(interstitialAd, meldelixTargeting);
            interstitialAd.precache();
        }
    }

    @Override
    public void showInterstitial() {
        // Requires that loadInterstitial created interstitialAd with an Activity context.
        interstitialAd.show();
    }

    @Override
    public void onInvalidate() {
        // Does nothing when no interstitialAd was created.
        if (interstitialAd != null) {
            // Releases the ad created by the last load; the field itself is not cleared.
            interstitialAd.destroy();
        }
    }

    @Override
    public String getNetworkCreativeId() {
        // Returns the slot name as the creative id. It is null until loadInterstitial gets a
        // successful initializer result.
        return adSlotName;
    }

    /**
     * Translates InterstitialAdDelegate events into calls on the one MoPub listener given at
     * construction. A skipped ad, a display failure, a memory threshold and a load failure all
     * become onInterstitialFailed with INTERNAL_ERROR, so MoPub cannot tell them apart. The string
     * arguments are at most logged.
     */
    class MeldelixInterstitialDelegate implements InterstitialAdDelegate {
        private CustomEventInterstitialListener customEventInterstitialListener;

        private MeldelixInterstitialDelegate(CustomEventInterstitialListener customEventInterstitialListener) {
            this.customEventInterstitialListener = customEventInterstitialListener;
        }

        @Override
        public void onDisplayedAd(String s) {
            log("onDisplayedAd " + s);
            safedkOnInterstitialShown(customEventInterstitialListener);
        }

        @Override
        public void onSkippedAd(String s) {
            log("onSkippedAd " + s);
            safedkOnInterstitialFailed(customEventInterstitialListener, safedkGetInternalError());
        }

        @Override
        public void onFailedToDisplayAd(String s, boolean b) {
            log("onFailedToDisplayAd" + s);
            safedkOnInterstitialFailed(customEventInterstitialListener, safedkGetInternalError());
        }

        @Override
        public void onDismissedAd(String s, boolean b) {
            log("onDismissedAd" + s);
            safedkOnInterstitialDismissed(customEventInterstitialListener);
        }

        @Override
        public void onClickedAd(String s) {
            safedkOnInterstitialClicked(customEventInterstitialListener);
        }

        @Override
        public void onFailedMemoryThreshold(String s, String s1) {
            // Reported as a failure like the others, but without a log line.
            safedkOnInterstitialFailed(customEventInterstitialListener, safedkGetInternalError());
        }

        @Override
        public void onLoadedAd(String s) {
            log("onLoadedAd " + s);
            safedkOnInterstitialLoaded(customEventInterstitialListener);
        }

        @Override
        public void onFailedToLoadAd(String s) {
            log("onFailedToLoadAd" + s);
            safedkOnInterstitialFailed(customEventInterstitialListener, safedkGetInternalError());
        }

        @Override
        public float getVolumeForAd(String s) {
            // Asks for full volume for every ad, whatever slot string is passed.
            return 1.0f;
        }
    }

    // Measured static initializer; it has no work of its own.
    static void safedkStaticInit() {
    }

    /**
     * Forwards the failure only while "com.mopub" is enabled; otherwise the call is logged and
     * dropped. The other listener helpers below follow the same steps: log, check, start timing,
     * call, stop timing.
     */
    public static void safedkOnInterstitialFailed(CustomEventInterstitialListener customEventInterstitialListener, MoPubErrorCode moPubErrorCode) {
        Logger.d("MoPub|SafeDK: Call> Lcom/mopub/mobileads/CustomEventInterstitial$CustomEventInterstitialListener;->onInterstitialFailed(Lcom/mopub/mobileads/MoPubErrorCode;)V");
        if (DexBridge.isSDKEnabled("com.mopub")) {
            StartTimeStats instance = StartTimeStats.getInstance();
            instance.startMeasure("com.mopub", "Lcom/mopub/mobileads/CustomEventInterstitial$CustomEventInterstitialListener;->onInterstitialFailed(Lcom/mopub/mobileads/MoPubErrorCode;)V");
            customEventInterstitialListener.onInterstitialFailed(moPubErrorCode);
            instance.stopMeasure("Lcom/mopub/mobileads/CustomEventInterstitial$CustomEventInterstitialListener;->onInterstitialFailed(Lcom/mopub/mobileads/MoPubErrorCode;)V");
        }
    }

    /**
     * Returns MoPubErrorCode.INTERNAL_ERROR when "com.mopub" is enabled, and otherwise the object
     * that DexBridge.generateEmptyObject builds for the MoPubErrorCode type. Its callers pass the
     * result to safedkOnInterstitialFailed, which makes the same isSDKEnabled check before
     * forwarding.
     */
    public static MoPubErrorCode safedkGetInternalError() {
        Logger.d("MoPub|SafeDK: SField> Lcom/mopub/mobileads/MoPubErrorCode;->INTERNAL_ERROR:Lcom/mopub/mobileads/MoPubErrorCode;");
        if (!DexBridge.isSDKEnabled("com.mopub")) {
            return (MoPubErrorCode) DexBridge.generateEmptyObject("Lcom/mopub/mobileads/MoPubErrorCode;");
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.mopub", "Lcom/mopub/mobileads/MoPubErrorCode;->INTERNAL_ERROR:Lcom/mopub/mobileads/MoPubErrorCode;");
        MoPubErrorCode moPubErrorCode = MoPubErrorCode.INTERNAL_ERROR;
        instance.stopMeasure("Lcom/mopub/mobileads/MoPubErrorCode;->INTERNAL_ERROR:Lcom/mopub/mobileads/MoPubErrorCode;");
        return moPubErrorCode;
    }

    /**
     * Reached from the delegate's onDisplayedAd; it tells MoPub that the ad is on screen.
     */
    public static void safedkOnInterstitialShown(CustomEventInterstitialListener customEventInterstitialListener) {
        Logger.d("MoPub|SafeDK: Call> Lcom/mopub/mobileads/CustomEventInterstitial$CustomEventInterstitialListener;->onInterstitialShown()V");
        if (DexBridge.isSDKEnabled("com.mopub")) {
            StartTimeStats instance = StartTimeStats.getInstance();
            instance.startMeasure("com.mopub", "Lcom/mopub/mobileads/CustomEventInterstitial$CustomEventInterstitialListener;->onInterstitialShown()V");
            customEventInterstitialListener.onInterstitialShown();
            instance.stopMeasure("Lcom/mopub/mobileads/CustomEventInterstitial$CustomEventInterstitialListener;->onInterstitialShown()V");
        }
    }

    /**
     * Reached from onDismissedAd; the delegate's boolean argument is not passed on.
     */
    public static void safedkOnInterstitialDismissed(CustomEventInterstitialListener customEventInterstitialListener) {
        Logger.d("MoPub|SafeDK: Call> Lcom/mopub/mobileads/CustomEventInterstitial$CustomEventInterstitialListener;->onInterstitialDismissed()V");
        if (DexBridge.isSDKEnabled("com.mopub")) {
            StartTimeStats instance = StartTimeStats.getInstance();
            instance.startMeasure("com.mopub", "Lcom/mopub/mobileads/CustomEventInterstitial$CustomEventInterstitialListener;->onInterstitialDismissed()V");
            customEventInterstitialListener.onInterstitialDismissed();
            instance.stopMeasure("Lcom/mopub/mobileads/CustomEventInterstitial$CustomEventInterstitialListener;->onInterstitialDismissed()V");
        }
    }

    /**
     * Reached from onLoadedAd, and it is the success answer to loadInterstitial's request.
     */
    public static void safedkOnInterstitialLoaded(CustomEventInterstitialListener customEventInterstitialListener) {
        Logger.d("MoPub|SafeDK: Call> Lcom/mopub/mobileads/CustomEventInterstitial$CustomEventInterstitialListener;->onInterstitialLoaded()V");
        if (DexBridge.isSDKEnabled("com.mopub")) {
            StartTimeStats instance = StartTimeStats.getInstance();
            instance.startMeasure("com.mopub", "Lcom/mopub/mobileads/CustomEventInterstitial$CustomEventInterstitialListener;->onInterstitialLoaded()V");
            customEventInterstitialListener.onInterstitialLoaded();
            instance.stopMeasure("Lcom/mopub/mobileads/CustomEventInterstitial$CustomEventInterstitialListener;->onInterstitialLoaded()V");
        }
    }

    /**
     * Reached from onClickedAd, which logs nothing before this helper's own log line.
     */
    public static void safedkOnInterstitialClicked(CustomEventInterstitialListener customEventInterstitialListener) {
        Logger.d("MoPub|SafeDK: Call> Lcom/mopub/mobileads/CustomEventInterstitial$CustomEventInterstitialListener;->onInterstitialClicked()V");
        if (DexBridge.isSDKEnabled("com.mopub")) {
            StartTimeStats instance = StartTimeStats.getInstance();
            instance.startMeasure("com.mopub", "Lcom/mopub/mobileads/CustomEventInterstitial$CustomEventInterstitialListener;->onInterstitialClicked()V");
            customEventInterstitialListener.onInterstitialClicked();
            instance.stopMeasure("Lcom/mopub/mobileads/CustomEventInterstitial$CustomEventInterstitialListener;->onInterstitialClicked()V");
        }
    }
}
