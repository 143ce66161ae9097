/*
 * Settings are stored by initialize, and then MoPub starts through one of two paths. If
 * preInitializeNetworkSdks received a non-empty list, it initializes those networks first, and its
 * completion callback calls doInitializeMoPubSdk with the same networks excluded. Otherwise
 * initializeMoPubSdkIfNecessary starts MoPub directly. Each completion reports elapsed time and
 * adapter metadata to reportService. MoPub is reached through MeldelixMoPubSdkWrapper, which
 * throws ClassNotFoundException when the SDK is absent. Impressions return through
 * didTrackMoPubImpression and are converted for the delegate.
 */
package com.meldelix.sdk.mobileads;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.meldelix.sdk.mobileads.util.AdLog;

import java.lang.reflect.InvocationTargetException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Singleton that starts the MoPub SDK through MeldelixMoPubSdkWrapper, after pre-initializing the
 * chosen network SDKs when any were given, and forwards impressions to the AdsDelegate.
 */
class MeldelixMoPubMediator implements MoPubImpressionTrackDelegate {

    static final String LOG_TAG = MeldelixMoPubMediator.class.getSimpleName();

    private static final MeldelixMoPubMediator INSTANCE = new MeldelixMoPubMediator();
    /**
     * Used whenever initialize receives a null ad unit id.
     */
    private static final String DEFAULT_INIT_AD_UNIT_ID = "YOUR_MOPUB_AD_UNIT_ID";

    AdsDelegate delegate;
    /**
     * Stored as Object; it comes from the wrapper's reflective factory and only keeps the tracker
     * referenced.
     */
    private Object meldelixMoPubImpressionTracker;
    AdReportService reportService;
    Context context;
    private String adUnitId;
    private boolean isMoPubDebugLogEnabled;
    /**
     * Null or empty means no pre-initialization. It is set by preInitializeNetworkSdks, reset by
     * initialize and by pre-init failures, and passed to the full init as the exclusion list.
     */
    String[] preInitializedNetworks;

    static MeldelixMoPubMediator getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context, String adUnitId, AdsDelegate delegate,
                           AdReportService reportService, boolean isMoPubDebugLogEnabled) {
        AdLog.i(LOG_TAG, "Initialize");
        this.context = context;
        this.delegate = delegate;
        this.adUnitId = adUnitId != null ? adUnitId : DEFAULT_INIT_AD_UNIT_ID;
        this.reportService = reportService;
        // Reset so a repeated initialize does not carry exclusions over from an earlier pre-init.
        preInitializedNetworks = null;
        this.isMoPubDebugLogEnabled = isMoPubDebugLogEnabled;
    }

    public void initializeMoPubSdkIfNecessary() {
        AdLog.i(LOG_TAG, "Initialize MoPub Sdk.");
        // Call order matters: after preInitializeNetworkSdks has stored networks, this returns and
        // the pre-init callback starts MoPub; called before it, MoPub starts now with no
        // exclusions.
        if (!hasPreInitializedNetworks()) {
            doInitializeMoPubSdk();
        }
    }

    final void doInitializeMoPubSdk() {
        AdLog.i(LOG_TAG, "Do initialize MoPub Sdk.");
        try {

            final MeldelixMoPubSdkWrapper wrapper = new MeldelixMoPubSdkWrapper(adUnitId);
            wrapper.enableMoPubLogger(isMoPubDebugLogEnabled);
            // Networks already started by preInitializeNetworkSdks are passed as exclusions; null
            // when there are none.
            wrapper.setExcludedNetworks(preInitializedNetworks);
            final Object sdkConfiguration = wrapper.buildSdkConfiguration();

            final long currentTimeMillis = System.currentTimeMillis();
            // initializeSdk is posted to the main looper, while doInitializeMoPubSdk itself may
            // run on whatever thread ran the pre-init callback.
            Handler mainHandler = new Handler(Looper.getMainLooper());
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        wrapper.callMoPubInitializationMethod("initializeSdk", context, sdkConfiguration, new Runnable() {
                            @Override
                            public void run() {
                                // Passing true leaves pre-initialized adapters out of the
                                // metadata. Elapsed time is measured from before the post: a start
                                // at 1,000 ms and completion at 1,450 ms reports 450.
                                reportService.reportMoPubInitialized(getNetworksMetadata(
                                        preInitializedNetworks, true),
                                        System.currentTimeMillis() - currentTimeMillis,
                                        false);
                                // Consent is pushed once the SDK is ready and again on each
                                // consent broadcast below.
                                MeldelixMoPubSdkWrapper.updateConsent();
                                if (delegate != null) {
                                    delegate.mediatorSdkInitializationFinished("mopub",
                                            "Initialization has been finished!");
                                }
                                AdLog.i(LOG_TAG, "MoPub SDK initialized.");
                            }
                        });
                    } catch (Exception e) {
                        // Errors thrown inside the posted runnable surface here, after the outer
                        // try has already returned, so they are only logged.
                        AdLog.e(LOG_TAG, "MoPub SDK failed to initialize. reason:" + e.getMessage(), e);
                    }
                }
            });

            // Created right after posting, before the main-thread initializeSdk has run.
            initMoPubImpressionTracker();
        } catch (ClassNotFoundException e) {
            // MoPub SDK is not found.
            return;
        } catch (NoSuchMethodException | IllegalAccessException | InstantiationException | InvocationTargetException e) {
            // These reflection failures are only logged; execution continues to the receiver
            // registration, which only the ClassNotFoundException branch skips.
            AdLog.e(LOG_TAG, "Failed to create SdkConfiguration$Builder: " + e.getMessage());
        } catch (Exception e) {
            AdLog.e(LOG_TAG, "Failed to initialize MoPub SDK. " + e.getMessage());
        }

        // Register local broadcast receiver for consent changes
        BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                MeldelixMoPubSdkWrapper.updateConsent();
            }
        };
        IntentFilter intentFilter = new IntentFilter("com.meldelix.ads.consent.changed");
        // A new receiver is registered on each call that gets this far; it needs the context field
        // set by initialize to be non-null.
        LocalBroadcastManager.getInstance(context.getApplicationContext()).registerReceiver(broadcastReceiver, intentFilter);
    }

    public void preInitializeNetworkSdks(String[] adProviders) {
        AdLog.i(LOG_TAG, "Pre-initialize network SDKs.");
        // Stored before the check, so null or empty input also clears any earlier list.
        preInitializedNetworks = adProviders;
        if (!hasPreInitializedNetworks()) {
            return;
        }
        try {
            MeldelixMoPubSdkWrapper wrapper = new MeldelixMoPubSdkWrapper(adUnitId);
            wrapper.enableMoPubLogger(isMoPubDebugLogEnabled);
            // Here the list names the networks to initialize, the reverse of setExcludedNetworks
            // in the full init.
            wrapper.setAlternativeNetworks(preInitializedNetworks);
            Object sdkConfiguration = wrapper.buildSdkConfiguration();

            final long currentTimeMillis = System.currentTimeMillis();
            // Called directly on the current thread, unlike initializeSdk; the full MoPub init
            // starts only from this completion callback.
            wrapper.callMoPubInitializationMethod("meldelixInitializeNetworkSdks", context, sdkConfiguration, new Runnable() {
                @Override
                public void run() {
                    // false includes every adapter, and the final true marks this as the pre-init
                    // report.
                    reportService.reportMoPubInitialized(getNetworksMetadata(
                            preInitializedNetworks, false),
                            System.currentTimeMillis() - currentTimeMillis,
                            true);

                    AdLog.i(LOG_TAG, "Network SDK pre-initialized.");
                    doInitializeMoPubSdk();
                }
            });
        } catch (ClassNotFoundException e) {
            // MoPub SDK is not found.
        } catch (NoSuchMethodException | IllegalAccessException | InstantiationException | InvocationTargetException e) {
            // Cleared so a later initializeMoPubSdkIfNecessary starts MoPub directly without
            // exclusions.
            preInitializedNetworks = null;
            if (AdLog.isEnabled()) {
                AdLog.e(LOG_TAG, "Failed to create SdkConfiguration$Builder: " + e.getMessage());
            }
        } catch (Exception e) {
            preInitializedNetworks = null;
            if (AdLog.isEnabled()) {
                AdLog.e(LOG_TAG, "Failed to pre-initialize network SDKs. " + e.getMessage());
            }
        }
    }

    private boolean hasPreInitializedNetworks() {
        // An empty array counts as no networks, for example new String[0].
        return preInitializedNetworks != null && preInitializedNetworks.length > 0;
    }

    /**
     * Creates map of every existing mopub adapter and it's name with actual adapter and SDK versions data.
     * @param preInitializedNetworkClassNameList the network class names list we are not interested in
     * @param onlyInitializedNetworks if we want only initialized networks metadata or not.
     */
    static Map<String, Map<String, String>> getNetworksMetadata(final String[] preInitializedNetworkClassNameList,
                                                                boolean onlyInitializedNetworks) {
        // Keyed by adapter name; two adapters that report the same name keep only the later entry.
        Map<String, Map<String, String>> networksMetaData = new HashMap<>();

        // Each key is a class name, which is resolved to a class before filtering.
        for (Map.Entry<String, Object> adapterConfig: MeldelixMoPubSdkWrapper.getAdapterConfigObjects().entrySet()) {
            try {
                Class<?> adapterClass = MeldelixMoPubSdkWrapper.getMoPubClass(adapterConfig.getKey());
                //Skip this one to avoid adding network name that we not interested in.
                if (onlyInitializedNetworks
                        && preInitializedNetworkClassNameList != null
                        && Arrays.asList(preInitializedNetworkClassNameList).contains(adapterClass.getName())) {

                    // Example: with ["X"] listed and an adapter class named X, it is skipped when
                    // onlyInitializedNetworks is true and included when false.
                    continue;
                }

                final String networkName = MeldelixMoPubSdkWrapper.getAdapterName(adapterClass, adapterConfig);
                final String networkSdkVersion = MeldelixMoPubSdkWrapper.getSdkVersion(adapterClass, adapterConfig);
                final String networkAdapterVersion = MeldelixMoPubSdkWrapper.getAdapterVersion(adapterClass, adapterConfig);

                // Double-brace initialization creates an anonymous HashMap subclass that holds the
                // two version strings.
                Map<String, String> values = new HashMap<String, String>(){
                    {
                        put("sdkVersion", networkSdkVersion);
                        put("adapterVersion", networkAdapterVersion);
                    }
                };

                networksMetaData.put(networkName, values);
            } catch (Exception e) {
                // A failure for one adapter is logged and skipped; the other adapters are still
                // collected.
                if (AdLog.isEnabled()) {
                    AdLog.e(LOG_TAG, "getNetworksMetadata failed for "
                            + adapterConfig.getKey() + " with message: " + e.getMessage());
                }
            }
        }

        return networksMetaData;
    }

    private void initMoPubImpressionTracker() {
        try {
            // Passes this mediator as the delegate; any failure is only logged.
            meldelixMoPubImpressionTracker = MeldelixMoPubSdkWrapper.createImpressionTracker(this);
        } catch (ClassNotFoundException e) {
            if (AdLog.isEnabled()) {
                AdLog.e(LOG_TAG, "Failed to load class: " + e);
            }
        } catch (NoSuchMethodException e) {
            if (AdLog.isEnabled()) {
                AdLog.e(LOG_TAG, "Failed to find method: " + e);
            }
        } catch (IllegalAccessException | InstantiationException | InvocationTargetException e) {
            if (AdLog.isEnabled()) {
                AdLog.e(LOG_TAG, "Failed to initialize meldelixMoPubImpressionTracker: ", e);
            }
        } catch (Exception e) {
            if (AdLog.isEnabled()) {
                AdLog.e(LOG_TAG, "Failed to initialize meldelixMoPubImpressionTracker: ", e);
            }
        }
    }

    @Override
    public void didTrackMoPubImpression(JSONObject impression) {
        // Impressions are dropped while no delegate is set.
        if (delegate == null) {
            return;
        }
        MeldelixImpressionData data = MeldelixImpressionData.create(impression, "mopub");
        // A null result from create drops the impression.
        if (data != null) {
            delegate.didTrackImpression(data);
        }
    }
}
