/*
 * Acts as a MoPub custom banner that renders an MRAID HTML creative taken from the server extras
 * and relays the controller's events to the MoPub banner listener. loadBanner reads the HTML and
 * builds a controller through CnaMraidControllerFactory. It wires a listener that maps load,
 * failure, expand, open and close onto banner callbacks, and shares the controller with the
 * listener when that listener is a CnaBannerAdapter. It then fills the web view, and a viewability
 * display session begins once the view is ready. onInvalidate ends that session and destroys the
 * controller. Each MoPub call in the class goes through the static helpers at the end, which gate
 * the call on SafeDK's enablement check and time it.
 */
package com.meldelix.sdk.cna;

import android.content.Context;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mopub.common.AdReport;
import com.mopub.common.ExternalViewabilitySessionManager;
import com.mopub.common.VisibleForTesting;
import com.mopub.mobileads.CustomEventBanner;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mraid.MraidBridge;
import com.mopub.mraid.MraidController;
import com.mopub.mraid.MraidWebViewDebugListener;
import com.mopub.mraid.PlacementType;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.wwf2.free.CnaBannerAdapter;
import com.meldelix.wwf2.free.CnaMraidController;
import com.meldelix.wwf2.free.CnaMraidControllerFactory;
import com.meldelix.wwf2.free.AdLog2;

import java.util.Map;

class CNAMraidBanner extends CustomEventBanner {
    /**
     * Set by each loadBanner call that gets past the HTML and ad-report checks. onInvalidate and
     * setDebugListener both read it and both tolerate null when loading never got this far.
     */
    @Nullable
    private CnaMraidController mraidController;
    /**
     * Kept from the last loadBanner call so the MRAID listener and the fill callback report to it.
     */
    @Nullable
    private CustomEventBannerListener bannerListener;
    /**
     * Created only once the web view is ready. It is null before that, after onInvalidate, and
     * when the MoPub SDK is disabled, since newViewabilitySessionManager then returns null.
     */
    @Nullable
    private ExternalViewabilitySessionManager viewabilitySessionManager;
    /**
     * Held so that a debug listener set before loadBanner is applied to the controller once the
     * controller exists.
     */
    @Nullable
    private MraidWebViewDebugListener debugListener;

    /**
     * Fails early with MRAID_LOAD_ERROR when the HTML key is absent or the value under
     * mopub-intent-ad-report is not an AdReport. Each of these failures returns before any MRAID
     * listener is wired.
     */
    @Override
    public void loadBanner(
            @NonNull final Context context,
            @NonNull final CustomEventBannerListener customEventBannerListener,
            @NonNull final Map<String, Object> localExtras,
            @NonNull final Map<String, String> serverExtras) {
        AdLog2.log("loadBanner");
        // Stored before the checks below so the early failure paths and the later MRAID callbacks
        // report to the same listener.
        bannerListener = customEventBannerListener;

        String htmlData;
        // The creative markup arrives in the server extras under html-response-body. Without that
        // key there is nothing to render, so the load fails at once.
        if (hasHtmlResponseBody(serverExtras)) {
            htmlData = serverExtras.get("html-response-body");
        } else {
            callOnBannerFailed(bannerListener, getMraidLoadError());
            return;
        }

        try {
            // A value of the wrong type raises ClassCastException here, which is caught below. An
            // absent key yields null, which casts without error and is handed to the factory.
            AdReport adReport = (AdReport) localExtras.get("mopub-intent-ad-report");
            // The controller is built for the inline placement, which is the MRAID placement for a
            // banner that sits in the layout rather than an interstitial.
            mraidController = CnaMraidControllerFactory.create(context, adReport, getInlinePlacementType());
        } catch (ClassCastException e) {
            AdLog2.log("MRAID banner creating failed:" + e);
            callOnBannerFailed(bannerListener, getMraidLoadError());

            return;
        }

        // Applies any debug listener that was set through setDebugListener before this load.
        mraidController.setDebugListener(debugListener);
        mraidController.setMraidListener(new MraidController.MraidListener() {
            @Override
            public void onLoaded(View view) {
                callOnBannerLoaded(bannerListener, view);
            }

            @Override
            public void onFailedToLoad() {
                callOnBannerFailed(bannerListener, getMraidLoadError());
            }

            @Override
            public void onExpand() {
                // An expand is reported as both an expansion and a click, in that order.
                callOnBannerExpanded(bannerListener);
                callOnBannerClicked(bannerListener);
            }

            @Override
            public void onOpen() {
                callOnBannerClicked(bannerListener);
            }

            @Override
            public void onClose() {
                callOnBannerCollapsed(bannerListener);
            }
        });

        // Only a CnaBannerAdapter listener can hold the controller and supply the ad data the
        // controller is given. With any other listener the load goes on without that data, and an
        // error line is logged.
        CnaBannerAdapter bannerAdapter = bannerListener instanceof CnaBannerAdapter
                ? (CnaBannerAdapter) bannerListener : null;
        if (bannerAdapter != null) {
            bannerAdapter.setMraidController(mraidController);
            mraidController.setAdData(bannerAdapter.getAdData());
        } else {
            AdLog2.log("ERROR: banner adapter not an instance of CNACustomEventBannerAdapter");
        }

        // Success or failure of the fill comes back through the MRAID listener set above. onReady
        // runs when the web view is prepared.
        mraidController.fillContent(null, htmlData, new MraidController.MraidWebViewCacheListener() {
            @Override
            public void onReady(@NonNull MraidBridge.MraidWebView webView,
                    @Nullable ExternalViewabilitySessionManager viewabilitySessionManager) {
                // Enable JavaScript in the MRAID web view
                getWebViewSettings(webView).setJavaScriptEnabled(true);

                // The onReady parameter has the same name as the field, so the field is reached
                // through CNAMraidBanner.this. The session stored here is the one onInvalidate
                // later ends.
                CNAMraidBanner.this.viewabilitySessionManager = newViewabilitySessionManager(context);
                callCreateDisplaySession(CNAMraidBanner.this.viewabilitySessionManager, context,
                        webView);
            }
        });
    }

    /**
     * Ends the viewability session before tearing down the controller. It then nulls the field so
     * that a repeat call does not end the session twice.
     */
    @Override
    public void onInvalidate() {
        if (viewabilitySessionManager != null) {
            callEndDisplaySession(viewabilitySessionManager);
            viewabilitySessionManager = null;
        }

        if (mraidController != null) {
            // The listener is cleared before destroy so the banner stops relaying controller
            // events during teardown.
            mraidController.setMraidListener(null);
            mraidController.destroy();
        }
    }

    @Override
    public String getNetworkCreativeId() {

        return null;
    }

    /**
     * Returns true whenever the key is present, whatever its value.
     */
    private boolean hasHtmlResponseBody(@NonNull final Map<String, String> serverExtras) {
        return serverExtras.containsKey("html-response-body");
    }

    /**
     * Works in either order. Before loadBanner, the field is picked up when the controller is
     * created; after loadBanner, the live controller is updated at once.
     */
    @VisibleForTesting
    public void setDebugListener(
            @Nullable MraidWebViewDebugListener debugListener) {
        this.debugListener = debugListener;

        if (mraidController != null) {
            mraidController.setDebugListener(debugListener);
        }
    }

    // The helpers below reach MoPub only while SafeDK has the MoPub SDK enabled, and time each call.

    public static void callOnBannerClicked(CustomEventBannerListener listener) {
        Logger.d("MoPub|SafeDK: Call> Lcom/mopub/mobileads/CustomEventBanner$CustomEventBannerListener;->onBannerClicked()V");
        // With MoPub disabled the click is dropped without timing, though the Logger line above is
        // still written on every call.
        if (!DexBridge.isSDKEnabled("com.mopub")) {
            return;
        }
        // Timing brackets only the listener call, and stopMeasure is given the same call label
        // that startMeasure received.
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.mopub",
                "Lcom/mopub/mobileads/CustomEventBanner$CustomEventBannerListener;->onBannerClicked()V");
        listener.onBannerClicked();
        instance.stopMeasure("Lcom/mopub/mobileads/CustomEventBanner$CustomEventBannerListener;->onBannerClicked()V");
    }

    public static void callOnBannerCollapsed(CustomEventBannerListener listener) {
        Logger.d("MoPub|SafeDK: Call> Lcom/mopub/mobileads/CustomEventBanner$CustomEventBannerListener;->onBannerCollapsed()V");
        if (!DexBridge.isSDKEnabled("com.mopub")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.mopub",
                "Lcom/mopub/mobileads/CustomEventBanner$CustomEventBannerListener;->onBannerCollapsed()V");
        listener.onBannerCollapsed();
        instance.stopMeasure("Lcom/mopub/mobileads/CustomEventBanner$CustomEventBannerListener;->onBannerCollapsed()V");
    }

    public static void callOnBannerExpanded(CustomEventBannerListener listener) {
        Logger.d("MoPub|SafeDK: Call> Lcom/mopub/mobileads/CustomEventBanner$CustomEventBannerListener;->onBannerExpanded()V");
        if (!DexBridge.isSDKEnabled("com.mopub")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.mopub",
                "Lcom/mopub/mobileads/CustomEventBanner$CustomEventBannerListener;->onBannerExpanded()V");
        listener.onBannerExpanded();
        instance.stopMeasure("Lcom/mopub/mobileads/CustomEventBanner$CustomEventBannerListener;->onBannerExpanded()V");
    }

    /**
     * Worked case: with MoPub disabled, getMraidLoadError returns an object from
     * generateEmptyObject. This method then returns before reaching the listener, so that object
     * is never delivered.
     */
    public static void callOnBannerFailed(CustomEventBannerListener listener, MoPubErrorCode errorCode) {
        Logger.d("MoPub|SafeDK: Call> Lcom/mopub/mobileads/CustomEventBanner$CustomEventBannerListener;->onBannerFailed(Lcom/mopub/mobileads/MoPubErrorCode;)V");
        if (!DexBridge.isSDKEnabled("com.mopub")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.mopub",
                "Lcom/mopub/mobileads/CustomEventBanner$CustomEventBannerListener;->onBannerFailed(Lcom/mopub/mobileads/MoPubErrorCode;)V");
        listener.onBannerFailed(errorCode);
        instance.stopMeasure("Lcom/mopub/mobileads/CustomEventBanner$CustomEventBannerListener;->onBannerFailed(Lcom/mopub/mobileads/MoPubErrorCode;)V");
    }

    public static void callOnBannerLoaded(CustomEventBannerListener listener, View view) {
        Logger.d("MoPub|SafeDK: Call> Lcom/mopub/mobileads/CustomEventBanner$CustomEventBannerListener;->onBannerLoaded(Landroid/view/View;)V");
        if (!DexBridge.isSDKEnabled("com.mopub")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.mopub",
                "Lcom/mopub/mobileads/CustomEventBanner$CustomEventBannerListener;->onBannerLoaded(Landroid/view/View;)V");
        listener.onBannerLoaded(view);
        instance.stopMeasure("Lcom/mopub/mobileads/CustomEventBanner$CustomEventBannerListener;->onBannerLoaded(Landroid/view/View;)V");
    }

    public static void callCreateDisplaySession(ExternalViewabilitySessionManager manager,
            Context context, WebView webView) {
        Logger.d("MoPub|SafeDK: Call> Lcom/mopub/common/ExternalViewabilitySessionManager;->createDisplaySession(Landroid/content/Context;Landroid/webkit/WebView;)V");
        if (!DexBridge.isSDKEnabled("com.mopub")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.mopub",
                "Lcom/mopub/common/ExternalViewabilitySessionManager;->createDisplaySession(Landroid/content/Context;Landroid/webkit/WebView;)V");
        manager.createDisplaySession(context, webView);
        instance.stopMeasure("Lcom/mopub/common/ExternalViewabilitySessionManager;->createDisplaySession(Landroid/content/Context;Landroid/webkit/WebView;)V");
    }

    /**
     * Returns null when MoPub is disabled. loadBanner stores that null, and
     * callCreateDisplaySession skips it by returning early on the same check, while onInvalidate
     * skips it through its null test.
     */
    public static ExternalViewabilitySessionManager newViewabilitySessionManager(Context context) {
        Logger.d("MoPub|SafeDK: Call> Lcom/mopub/common/ExternalViewabilitySessionManager;-><init>(Landroid/content/Context;)V");
        if (!DexBridge.isSDKEnabled("com.mopub")) {
            return null;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.mopub",
                "Lcom/mopub/common/ExternalViewabilitySessionManager;-><init>(Landroid/content/Context;)V");
        ExternalViewabilitySessionManager manager = new ExternalViewabilitySessionManager(context);
        instance.stopMeasure("Lcom/mopub/common/ExternalViewabilitySessionManager;-><init>(Landroid/content/Context;)V");
        return manager;
    }

    /**
     * With MoPub disabled, the web view is never asked for its settings and the
     * generateEmptyObject result is returned instead. The JavaScript flag set in onReady then
     * lands on that object.
     */
    public static WebSettings getWebViewSettings(MraidBridge.MraidWebView webView) {
        Logger.d("MoPub|SafeDK: Call> Lcom/mopub/mraid/MraidBridge$MraidWebView;->getSettings()Landroid/webkit/WebSettings;");
        if (!DexBridge.isSDKEnabled("com.mopub")) {
            return (WebSettings) DexBridge.generateEmptyObject("Landroid/webkit/WebSettings;");
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.mopub",
                "Lcom/mopub/mraid/MraidBridge$MraidWebView;->getSettings()Landroid/webkit/WebSettings;");
        WebSettings settings = webView.getSettings();
        instance.stopMeasure("Lcom/mopub/mraid/MraidBridge$MraidWebView;->getSettings()Landroid/webkit/WebSettings;");
        return settings;
    }

    /**
     * onInvalidate clears its field after this call whether or not MoPub was enabled, so
     * onInvalidate never ends the same session a second time.
     */
    public static void callEndDisplaySession(ExternalViewabilitySessionManager manager) {
        Logger.d("MoPub|SafeDK: Call> Lcom/mopub/common/ExternalViewabilitySessionManager;->endDisplaySession()V");
        if (!DexBridge.isSDKEnabled("com.mopub")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.mopub", "Lcom/mopub/common/ExternalViewabilitySessionManager;->endDisplaySession()V");
        manager.endDisplaySession();
        instance.stopMeasure("Lcom/mopub/common/ExternalViewabilitySessionManager;->endDisplaySession()V");
    }

    /**
     * Even reading this enum constant is wrapped and timed like a method call.
     */
    public static MoPubErrorCode getMraidLoadError() {
        Logger.d("MoPub|SafeDK: SField> Lcom/mopub/mobileads/MoPubErrorCode;->MRAID_LOAD_ERROR:Lcom/mopub/mobileads/MoPubErrorCode;");
        if (!DexBridge.isSDKEnabled("com.mopub")) {
            return (MoPubErrorCode) DexBridge.generateEmptyObject("Lcom/mopub/mobileads/MoPubErrorCode;");
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.mopub",
                "Lcom/mopub/mobileads/MoPubErrorCode;->MRAID_LOAD_ERROR:Lcom/mopub/mobileads/MoPubErrorCode;");
        MoPubErrorCode code = MoPubErrorCode.MRAID_LOAD_ERROR;
        instance.stopMeasure("Lcom/mopub/mobileads/MoPubErrorCode;->MRAID_LOAD_ERROR:Lcom/mopub/mobileads/MoPubErrorCode;");
        return code;
    }

    /**
     * Called once per loadBanner to pick the placement handed to CnaMraidControllerFactory. With
     * MoPub disabled, the factory receives the generateEmptyObject result instead.
     */
    public static PlacementType getInlinePlacementType() {
        Logger.d("MoPub|SafeDK: SField> Lcom/mopub/mraid/PlacementType;->INLINE:Lcom/mopub/mraid/PlacementType;");
        if (!DexBridge.isSDKEnabled("com.mopub")) {
            return (PlacementType) DexBridge.generateEmptyObject("Lcom/mopub/mraid/PlacementType;");
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.mopub", "Lcom/mopub/mraid/PlacementType;->INLINE:Lcom/mopub/mraid/PlacementType;");
        PlacementType type = PlacementType.INLINE;
        instance.stopMeasure("Lcom/mopub/mraid/PlacementType;->INLINE:Lcom/mopub/mraid/PlacementType;");
        return type;
    }
}
