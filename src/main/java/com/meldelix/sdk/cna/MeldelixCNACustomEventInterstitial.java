/*
 * Adapts a two-part ad, a template view plus a native ad, to MoPub's custom interstitial contract.
 * loadInterstitial checks the context, listener and extras, registers a forwarding receiver under
 * the broadcast identifier, then starts both loaders under one random request id. Each loaded
 * callback stores its view in the AdDataStore entry for that id, and reports loaded only when the
 * other loader is ready. The first failure clears the entry and reports once; the templateFailed
 * and nativeFailed flags silence the other half's later callbacks. Every MoPub call goes through
 * static wrappers that skip it, or return a generated value, when the com.mopub SDK is disabled.
 */
package com.meldelix.sdk.cna;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;

import androidx.annotation.NonNull;

import com.mopub.common.AdReport;
import com.mopub.common.Preconditions;
import com.mopub.mobileads.CustomEventInterstitial;
import com.mopub.mobileads.EventForwardingBroadcastReceiver;
import com.mopub.mobileads.MoPubErrorCode;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.wwf2.free.AdDataStore;
import com.meldelix.wwf2.free.AdLog2;
import com.meldelix.wwf2.free.TemplateAdLoader;

import java.util.Map;
import java.util.UUID;

public class MeldelixCNACustomEventInterstitial extends CustomEventInterstitial implements CNANativeAdLoader.Listener, TemplateAdLoader.Listener {
    /**
     * Assigned only after every validation step passes; showInterstitial and the event sends in
     * the loader callbacks read it.
     */
    private Context context;
    /**
     * Read from localExtras "broadcastIdentifier"; the same value keys the forwarding receiver and
     * is handed to the show activity, which ties shown-ad events back to this listener.
     */
    private long broadcastId;
    /**
     * May stay null: a missing "mopub-intent-ad-report" entry casts to null without error.
     */
    private AdReport adReport;

    private CustomEventInterstitialListener listener;

    /**
     * Null when the MoPub SDK is disabled or when load returned before registration, which is why
     * onInvalidate checks it.
     */
    private EventForwardingBroadcastReceiver forwardingReceiver;

    private CNANativeAdLoader nativeAdLoader;
    private TemplateAdLoader templateAdLoader;

    /**
     * Fresh per load call; keys the shared AdDataStore entry and tags every event so start,
     * success and failure events can be paired.
     */
    private String requestId;
    /**
     * Epoch milliseconds at load start; withDuration subtracts it from the time of each later
     * event.
     */
    private long startTime = 0;

    /**
     * Set by the template failure callback and read by the native callbacks, so once one half
     * fails the other half neither stores its view nor reports a second result.
     */
    private boolean templateFailed = false;
    private boolean nativeFailed = false;


    @Override
    public void loadInterstitial(@NonNull Context context,
                                    CustomEventInterstitialListener customEventInterstitialListener,
                                    Map<String, Object> localExtras,
                                    Map<String, String> serverExtras) {

        AdLog2.log("loadInterstitial");

        // Runs MoPub's null precondition on context; when the SDK is disabled nothing is checked
        // here.
        safedkCheckNotNull(context);

        // Both keys must be present in serverExtras; their values are the ad unit ids for the
        // native loader and the template loader.
        String meldelix_native_keys = "z_native_ad_unit_id";
        String meldelix_template_keys = "z_mraid_ad_unit_id";

        requestId = UUID.randomUUID().toString();
        startTime = System.currentTimeMillis();
        // The start event is sent before any validation, so each early-return path below sends a
        // matching failed event with the same request id.
        MeldelixCNAEvent.create(MeldelixCNAEvent.ACTION_LOAD, MeldelixCNAEvent.PHASE_START).withRequestId(requestId).send(context);


        // A non-Activity context fails with an adapter configuration error before any field is
        // assigned; with a null listener nothing is reported beyond the start event.
        if (!(context instanceof Activity)) {
            if (null != customEventInterstitialListener) {
                MoPubErrorCode errorCode = safedkAdapterConfigurationError();
                safedkOnInterstitialFailed(customEventInterstitialListener, errorCode);
                MeldelixCNAEvent.create(MeldelixCNAEvent.ACTION_LOAD, MeldelixCNAEvent.PHASE_FAILED).withRequestId(requestId).withReason(safedkErrorCodeToString(errorCode)).send(context);
            }
            return;
        }

        // A null listener returns silently; a null serverExtras with a listener reports a
        // configuration error.
        if (null == customEventInterstitialListener || null == serverExtras) {
            if (null != customEventInterstitialListener) {
                MoPubErrorCode errorCode = safedkAdapterConfigurationError();
                safedkOnInterstitialFailed(customEventInterstitialListener, errorCode);
                MeldelixCNAEvent.create(MeldelixCNAEvent.ACTION_LOAD, MeldelixCNAEvent.PHASE_FAILED).withRequestId(requestId).withReason(safedkErrorCodeToString(errorCode)).send(context);
            }
            return;
        }

        // Only key presence is checked, so a key mapped to null passes and a null id reaches the
        // loader.
        if (!serverExtras.containsKey(meldelix_native_keys) || !serverExtras.containsKey(meldelix_template_keys)) {
            AdLog2.logError("Ad unit keys not correctly specified");
            MoPubErrorCode errorCode = safedkAdapterConfigurationError();
            safedkOnInterstitialFailed(customEventInterstitialListener, errorCode);
            MeldelixCNAEvent.create(MeldelixCNAEvent.ACTION_LOAD, MeldelixCNAEvent.PHASE_FAILED).withRequestId(requestId).withReason(safedkErrorCodeToString(errorCode) + " (Ad unit keys not correctly specified)").send(context);
            return;
        }

        try {
            // A value of the wrong type here or below throws ClassCastException, which the catch
            // turns into an internal error.
            adReport = (AdReport) localExtras.get("mopub-intent-ad-report");
            Long tmp = (Long) localExtras.get("broadcastIdentifier");
            // A missing broadcast identifier is fatal because both the receiver and the show
            // activity depend on it.
            if (null == tmp) {
                AdLog2.logError("Broadcast Identifier was not set in localExtras");
                MoPubErrorCode errorCode = safedkInternalError();
                safedkOnInterstitialFailed(customEventInterstitialListener, errorCode);
                MeldelixCNAEvent.create(MeldelixCNAEvent.ACTION_LOAD, MeldelixCNAEvent.PHASE_FAILED)
                        .withRequestId(requestId)
                        .withReason(safedkErrorCodeToString(errorCode) + " (Broadcast Identifier was not set in localExtras)").send(context);
                return;
            }
            broadcastId = tmp;
        }
        catch (ClassCastException e) {
            AdLog2.logError("LocalExtras contained an incorrect type.");
            MoPubErrorCode errorCode = safedkInternalError();
            safedkOnInterstitialFailed(customEventInterstitialListener, errorCode);
            MeldelixCNAEvent.create(MeldelixCNAEvent.ACTION_LOAD, MeldelixCNAEvent.PHASE_FAILED)
                    .withRequestId(requestId)
                    .withReason(safedkErrorCodeToString(errorCode) + " (LocalExtras contained an incorrect type.)").send(context);
            return;
        }

        // The same broadcastId is later passed to MeldelixCNAActivity.show. When the MoPub SDK is
        // disabled this is null and registration is skipped.
        forwardingReceiver = safedkNewForwardingReceiver(customEventInterstitialListener, broadcastId);
        safedkRegisterReceiver(forwardingReceiver, forwardingReceiver, context);

        // Stored only now, so the loader callbacks always see a listener and context that passed
        // the checks above.
        this.context = context;
        this.listener = customEventInterstitialListener;

        // Both loaders are built before either load starts, so a callback from one can always
        // query the other's isReady even if it fires during load.
        templateAdLoader = new TemplateAdLoader(context, requestId, this);
        nativeAdLoader = new CNANativeAdLoader(context, requestId, this);

        String nativeAdUnitId = serverExtras.get(meldelix_native_keys);
        String templateAdUnitId = serverExtras.get(meldelix_template_keys);

        templateAdLoader.load(templateAdUnitId);
        nativeAdLoader.load(nativeAdUnitId);
    }

    /**
     * Sends a failed event with a reason but does not notify the listener; withReason drops a null
     * or zero-length reason.
     */
    void reportLoadFailure(MoPubErrorCode code) {
        MeldelixCNAEvent.create(MeldelixCNAEvent.ACTION_LOAD, MeldelixCNAEvent.PHASE_FAILED).withRequestId(requestId).withReason(safedkErrorCodeToString(code)).send(context);
    }

    @Override
    public void showInterstitial() {
        AdLog2.log("showInterstitial");
        // Depends on context, adReport, broadcastId and requestId set by a successful
        // loadInterstitial.
        MeldelixCNAActivity.show(context, adReport, broadcastId, requestId);
    }

    @Override
    public void onInvalidate() {
        AdLog2.log("onInvalidate");

        // Skipped when no receiver was created, since the SDK was disabled or load stopped early.
        if (null != forwardingReceiver) {
            safedkUnregisterReceiver(forwardingReceiver, forwardingReceiver);
        }
    }

    @Override
    public void onTemplateLoaded(String template) {
        // After a native failure the failure is already reported and the entry removed; storing
        // here would recreate an entry for a dead request.
        if (nativeFailed) {
            return;
        }

        // Reuses the entry the native callback may have created, so both views share one
        // AdDataStore entry under requestId.
        AdDataStore.AdEntry entry = AdDataStore.get(requestId, false);
        if (null != entry) {
            entry.templateView = templateAdLoader.getView();
        } else {
            AdDataStore.AdEntry _entry = new AdDataStore.AdEntry();
            _entry.templateView = templateAdLoader.getView();
            AdDataStore.put(requestId, _entry);
        }

        // Loaded is reported by whichever half finishes second. Example: the template arrives
        // while native is not ready, so it only stores its view; native later arrives, sees the
        // template ready and reports loaded.
        if (this.nativeAdLoader.isReady()) {
            safedkOnInterstitialLoaded(this.listener);
            MeldelixCNAEvent.create(MeldelixCNAEvent.ACTION_LOAD, MeldelixCNAEvent.PHASE_SUCCESS).withRequestId(requestId).withDuration(startTime).send(context);
        }
    }

    @Override
    public void onTemplateFailedToLoad(String error, boolean needsRefresh) {
        // The flag is set before the check so a native callback arriving later sees it.
        this.templateFailed = true;
        if (nativeFailed) {
            return;
        }

        // Drops whatever half the native loader already stored.
        AdDataStore.remove(requestId);

        safedkOnInterstitialFailed(this.listener, safedkTemplateLoadFailure());
        // This failed event carries a duration but no reason.
        MeldelixCNAEvent.create(MeldelixCNAEvent.ACTION_LOAD, MeldelixCNAEvent.PHASE_FAILED).withRequestId(requestId).withDuration(startTime).send(context);
    }

    @Override
    public void onNativeAdLoaded(String template) {
        // Mirrors onTemplateLoaded: once the template has failed, the native result is ignored.
        if (templateFailed) {
            return;
        }

        // Shares the entry created by the template callback if it ran first.
        AdDataStore.AdEntry entry = AdDataStore.get(requestId, false);
        if (null != entry) {
            entry.nativeAd = nativeAdLoader.getView();
        } else {
            AdDataStore.AdEntry _entry = new AdDataStore.AdEntry();
            _entry.nativeAd = nativeAdLoader.getView();
            AdDataStore.put(requestId, _entry);
        }

        // Reports loaded only when the template half is ready too; otherwise onTemplateLoaded
        // reports it later.
        if (this.templateAdLoader.isReady()) {
            safedkOnInterstitialLoaded(this.listener);
            MeldelixCNAEvent.create(MeldelixCNAEvent.ACTION_LOAD, MeldelixCNAEvent.PHASE_SUCCESS).withRequestId(requestId).withDuration(startTime).send(context);
        }
    }

    @Override
    public void onNativeAdFailedToLoad(String template) {
        // Mirrors onTemplateFailedToLoad: set first, and only the first failing half reports.
        this.nativeFailed = true;
        if (templateFailed) {
            return;
        }

        // Removes any template view already stored for this request.
        AdDataStore.remove(requestId);

        safedkOnInterstitialFailed(this.listener, safedkNativeAdLoadFailure());
        MeldelixCNAEvent.create(MeldelixCNAEvent.ACTION_LOAD, MeldelixCNAEvent.PHASE_FAILED).withRequestId(requestId).withDuration(startTime).send(context);
    }

    // SafeDK wrappers: each skips the MoPub call when the SDK is disabled and times it otherwise.

    public static void safedkOnInterstitialFailed(CustomEventInterstitialListener listener,
            MoPubErrorCode errorCode) {
        // The debug log line is written even when the SDK is disabled; the same signature string
        // pairs startMeasure with stopMeasure.
        Logger.d("MoPub|SafeDK: Call> Lcom/mopub/mobileads/CustomEventInterstitial$CustomEventInterstitialListener;->onInterstitialFailed(Lcom/mopub/mobileads/MoPubErrorCode;)V");
        if (!DexBridge.isSDKEnabled("com.mopub")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.mopub",
                "Lcom/mopub/mobileads/CustomEventInterstitial$CustomEventInterstitialListener;->onInterstitialFailed(Lcom/mopub/mobileads/MoPubErrorCode;)V");
        // Requires a non-null listener whenever the SDK is enabled.
        listener.onInterstitialFailed(errorCode);
        instance.stopMeasure("Lcom/mopub/mobileads/CustomEventInterstitial$CustomEventInterstitialListener;->onInterstitialFailed(Lcom/mopub/mobileads/MoPubErrorCode;)V");
    }

    public static void safedkOnInterstitialLoaded(CustomEventInterstitialListener listener) {
        Logger.d("MoPub|SafeDK: Call> Lcom/mopub/mobileads/CustomEventInterstitial$CustomEventInterstitialListener;->onInterstitialLoaded()V");
        if (!DexBridge.isSDKEnabled("com.mopub")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.mopub",
                "Lcom/mopub/mobileads/CustomEventInterstitial$CustomEventInterstitialListener;->onInterstitialLoaded()V");
        listener.onInterstitialLoaded();
        instance.stopMeasure("Lcom/mopub/mobileads/CustomEventInterstitial$CustomEventInterstitialListener;->onInterstitialLoaded()V");
    }

    public static EventForwardingBroadcastReceiver safedkNewForwardingReceiver(CustomEventInterstitialListener listener,
            long broadcastIdentifier) {
        Logger.d("MoPub|SafeDK: Call> Lcom/mopub/mobileads/EventForwardingBroadcastReceiver;-><init>(Lcom/mopub/mobileads/CustomEventInterstitial$CustomEventInterstitialListener;J)V");
        if (!DexBridge.isSDKEnabled("com.mopub")) {
            // Callers must tolerate this null: registration and unregistration go through wrappers
            // that return before touching it, and onInvalidate checks it.
            return null;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.mopub",
                "Lcom/mopub/mobileads/EventForwardingBroadcastReceiver;-><init>(Lcom/mopub/mobileads/CustomEventInterstitial$CustomEventInterstitialListener;J)V");
        EventForwardingBroadcastReceiver receiver = new EventForwardingBroadcastReceiver(listener, broadcastIdentifier);
        instance.stopMeasure("Lcom/mopub/mobileads/EventForwardingBroadcastReceiver;-><init>(Lcom/mopub/mobileads/CustomEventInterstitial$CustomEventInterstitialListener;J)V");
        return receiver;
    }

    public static void safedkRegisterReceiver(EventForwardingBroadcastReceiver target,
            BroadcastReceiver receiver, Context context) {
        Logger.d("MoPub|SafeDK: Call> Lcom/mopub/mobileads/EventForwardingBroadcastReceiver;->register(Landroid/content/BroadcastReceiver;Landroid/content/Context;)V");
        if (!DexBridge.isSDKEnabled("com.mopub")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.mopub",
                "Lcom/mopub/mobileads/EventForwardingBroadcastReceiver;->register(Landroid/content/BroadcastReceiver;Landroid/content/Context;)V");
        // The receiver is passed both as target and as the receiver to register, matching how
        // loadInterstitial calls this wrapper.
        target.register(receiver, context);
        instance.stopMeasure("Lcom/mopub/mobileads/EventForwardingBroadcastReceiver;->register(Landroid/content/BroadcastReceiver;Landroid/content/Context;)V");
    }

    public static void safedkUnregisterReceiver(EventForwardingBroadcastReceiver target,
            BroadcastReceiver receiver) {
        Logger.d("MoPub|SafeDK: Call> Lcom/mopub/mobileads/EventForwardingBroadcastReceiver;->unregister(Landroid/content/BroadcastReceiver;)V");
        if (!DexBridge.isSDKEnabled("com.mopub")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.mopub",
                "Lcom/mopub/mobileads/EventForwardingBroadcastReceiver;->unregister(Landroid/content/BroadcastReceiver;)V");
        target.unregister(receiver);
        instance.stopMeasure("Lcom/mopub/mobileads/EventForwardingBroadcastReceiver;->unregister(Landroid/content/BroadcastReceiver;)V");
    }

    public static String safedkErrorCodeToString(MoPubErrorCode errorCode) {
        Logger.d("MoPub|SafeDK: Call> Lcom/mopub/mobileads/MoPubErrorCode;->toString()Ljava/lang/String;");
        if (!DexBridge.isSDKEnabled("com.mopub")) {
            // When disabled, errorCode is never dereferenced, so the generated error codes from
            // the wrappers below pass through harmlessly.
            return (String) DexBridge.generateEmptyObject("Ljava/lang/String;");
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.mopub", "Lcom/mopub/mobileads/MoPubErrorCode;->toString()Ljava/lang/String;");
        String text = errorCode.toString();
        instance.stopMeasure("Lcom/mopub/mobileads/MoPubErrorCode;->toString()Ljava/lang/String;");
        return text;
    }

    public static void safedkCheckNotNull(Object object) {
        Logger.d("MoPub|SafeDK: Call> Lcom/mopub/common/Preconditions;->checkNotNull(Ljava/lang/Object;)V");
        if (!DexBridge.isSDKEnabled("com.mopub")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.mopub", "Lcom/mopub/common/Preconditions;->checkNotNull(Ljava/lang/Object;)V");
        // Passes the object to MoPub's Preconditions.checkNotNull only while the SDK is enabled.
        Preconditions.checkNotNull(object);
        instance.stopMeasure("Lcom/mopub/common/Preconditions;->checkNotNull(Ljava/lang/Object;)V");
    }

    public static MoPubErrorCode safedkAdapterConfigurationError() {
        Logger.d("MoPub|SafeDK: SField> Lcom/mopub/mobileads/MoPubErrorCode;->ADAPTER_CONFIGURATION_ERROR:Lcom/mopub/mobileads/MoPubErrorCode;");
        if (!DexBridge.isSDKEnabled("com.mopub")) {
            // The generated value returned when disabled only reaches other wrappers, which skip
            // their MoPub calls in the same state.
            return (MoPubErrorCode) DexBridge.generateEmptyObject("Lcom/mopub/mobileads/MoPubErrorCode;");
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.mopub",
                "Lcom/mopub/mobileads/MoPubErrorCode;->ADAPTER_CONFIGURATION_ERROR:Lcom/mopub/mobileads/MoPubErrorCode;");
        MoPubErrorCode code = MoPubErrorCode.ADAPTER_CONFIGURATION_ERROR;
        instance.stopMeasure("Lcom/mopub/mobileads/MoPubErrorCode;->ADAPTER_CONFIGURATION_ERROR:Lcom/mopub/mobileads/MoPubErrorCode;");
        return code;
    }

    /**
     * Used for missing or mistyped localExtras, unlike the configuration error used for bad
     * context or server extras.
     */
    public static MoPubErrorCode safedkInternalError() {
        Logger.d("MoPub|SafeDK: SField> Lcom/mopub/mobileads/MoPubErrorCode;->INTERNAL_ERROR:Lcom/mopub/mobileads/MoPubErrorCode;");
        if (!DexBridge.isSDKEnabled("com.mopub")) {
            return (MoPubErrorCode) DexBridge.generateEmptyObject("Lcom/mopub/mobileads/MoPubErrorCode;");
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.mopub",
                "Lcom/mopub/mobileads/MoPubErrorCode;->INTERNAL_ERROR:Lcom/mopub/mobileads/MoPubErrorCode;");
        MoPubErrorCode code = MoPubErrorCode.INTERNAL_ERROR;
        instance.stopMeasure("Lcom/mopub/mobileads/MoPubErrorCode;->INTERNAL_ERROR:Lcom/mopub/mobileads/MoPubErrorCode;");
        return code;
    }

    public static MoPubErrorCode safedkNativeAdLoadFailure() {
        Logger.d("MoPub|SafeDK: SField> Lcom/mopub/mobileads/MoPubErrorCode;->MELDELIX_CNA_NATIVEAD_LOAD_FAILURE:Lcom/mopub/mobileads/MoPubErrorCode;");
        if (!DexBridge.isSDKEnabled("com.mopub")) {
            return (MoPubErrorCode) DexBridge.generateEmptyObject("Lcom/mopub/mobileads/MoPubErrorCode;");
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.mopub",
                "Lcom/mopub/mobileads/MoPubErrorCode;->MELDELIX_CNA_NATIVEAD_LOAD_FAILURE:Lcom/mopub/mobileads/MoPubErrorCode;");
        // Reported by onNativeAdFailedToLoad; the template counterpart below is used by
        // onTemplateFailedToLoad.
        MoPubErrorCode code = MoPubErrorCode.MELDELIX_CNA_NATIVEAD_LOAD_FAILURE;
        instance.stopMeasure("Lcom/mopub/mobileads/MoPubErrorCode;->MELDELIX_CNA_NATIVEAD_LOAD_FAILURE:Lcom/mopub/mobileads/MoPubErrorCode;");
        return code;
    }

    public static MoPubErrorCode safedkTemplateLoadFailure() {
        Logger.d("MoPub|SafeDK: SField> Lcom/mopub/mobileads/MoPubErrorCode;->MELDELIX_CNA_TEMPLATE_LOAD_FAILURE:Lcom/mopub/mobileads/MoPubErrorCode;");
        if (!DexBridge.isSDKEnabled("com.mopub")) {
            return (MoPubErrorCode) DexBridge.generateEmptyObject("Lcom/mopub/mobileads/MoPubErrorCode;");
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.mopub",
                "Lcom/mopub/mobileads/MoPubErrorCode;->MELDELIX_CNA_TEMPLATE_LOAD_FAILURE:Lcom/mopub/mobileads/MoPubErrorCode;");
        MoPubErrorCode code = MoPubErrorCode.MELDELIX_CNA_TEMPLATE_LOAD_FAILURE;
        instance.stopMeasure("Lcom/mopub/mobileads/MoPubErrorCode;->MELDELIX_CNA_TEMPLATE_LOAD_FAILURE:Lcom/mopub/mobileads/MoPubErrorCode;");
        return code;
    }

    @Override
    public String getNetworkCreativeId() {
        // No creative id is reported to MoPub for these ads.
        return null;
    }
}
