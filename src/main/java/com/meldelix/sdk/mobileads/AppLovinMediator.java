/*
 * Configures and starts the AppLovin SDK with MAX mediation for the ads layer.
 * initializeSdkIfNecessary reads the SDK key from the mediator context JSON, passes mediation
 * parameters, the player id and privacy flags to AppLovin, and sets a comma-joined list of adapter
 * classes to disable before it calls initialize. The completion callback notifies the ads
 * delegate, creates the network info and stores the country code in a static field, so
 * getCountryCode returns null until that callback has run. Network names from the ads manager are
 * mapped to adapter class names through the nested MediationAdapter enum.
 */
package com.meldelix.sdk.mobileads;

import android.text.TextUtils;

import com.applovin.sdk.AppLovinPrivacySettings;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkInitializationConfiguration;
import com.applovin.sdk.AppLovinSdkSettings;
import com.meldelix.sdk.mobileads.applovinintegration.AppLovinMediationParameters;
import com.meldelix.sdk.mobileads.mediator.BaseMediator;
import com.meldelix.sdk.mobileads.mediator.MediatorType;
import com.meldelix.sdk.mobileads.util.AdLog;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class AppLovinMediator extends BaseMediator {
    private static final String MAX_MEDIATION_ADAPTERS_PACKAGE_NAME = "com.applovin.mediation.adapters";
    private static final String MAX_NIK_EXTRA_PARAMETER_DELIMITER = ",";
    private static final String MAX_NIK_EXTRA_PARAMETER_NAME = "x4R1e";
    private static final String LOG_TAG = "AppLovinMediator";
    /**
     * Static and shared by every instance; it is cleared and rebuilt on each setNetworkDisableList
     * call.
     */
    private static final Set<String> networkDisableList = new HashSet<>();
    /**
     * Assigned only in the initialize callback.
     */
    private static String countryCode;
    private static final String SDK_KEY = "sdk_key";

    /**
     * Stays null if the context JSON has no AppLovin entry or fails to parse, and the builder
     * below is still given that value.
     */
    private String sdkKey;

    /**
     * Names that match no adapter are dropped, and names that match the same adapter collapse into
     * one set entry.
     */
    private static void setNetworkDisableList(List<String> unprefixedNetworks) {
        networkDisableList.clear();
        if (unprefixedNetworks != null && !unprefixedNetworks.isEmpty()) {
            for (String unprefixed : unprefixedNetworks) {
                MediationAdapter mediationAdapter = MediationAdapter.findByEosValue(unprefixed);
                if (mediationAdapter != null) {
                    networkDisableList.add(mediationAdapter.fullyQualifiedClassName());
                }
            }
        }
    }

    @Override
    public void initializeSdkIfNecessary() {
        // Must run first, because the configuration builder below reads sdkKey.
        setSdkKey();

        AppLovinSdkInitializationConfiguration initConfig = AppLovinSdkInitializationConfiguration.builder(sdkKey, context)
                .setMediationProvider("max")
                .build();

        // The steps from here through setNetworkInitializationParameters configure AppLovin before
        // initialize is called, so these settings are already in place when the SDK starts.
        AppLovinMediationParameters.ingest(MeldelixAdsManager.getInstance().getMediationParameters(),
                MeldelixAdsManager.getInstance().isMediationParametersEnabled());

        setPlayerIdentifier(MeldelixAdsManager.getInstance().getAlternatePlayerId());
        // Consent starts as false on every initialization; the setGDPRConsent overloads change it
        // later.
        setHasUserConsent(false);
        setDoNotSell();

        // Always set IsAgeRestrictedUser to false.
        setIsAgeRestrictedUser();

        setNetworkInitializationParameters();

        // The lambda runs once the SDK reports that initialization is complete; until then
        // adsNetworkInfo and countryCode are not set.
        AppLovinSdk.getInstance(context).initialize(initConfig, configuration -> {
            AdLog.d(LOG_TAG, "AppLovin SDK Initialized.");

            if (adsDelegate != null) {
                adsDelegate.mediatorSdkInitializationFinished(MediatorType.APPLOVIN.toString(), "Mediator initialized.");
            }

            adsNetworkInfo = new AdsNetworkInfo(MediatorType.APPLOVIN);
            countryCode = configuration.getCountryCode();
        });
    }

    private void setNetworkInitializationParameters() {
        setNetworkDisableList(MeldelixAdsManager.INSTANCE.getNetworkDisableList());

        // With an empty list, no extra parameter is written.
        if (networkDisableList.size() == 0) {
            AdLog.d(LOG_TAG, "setNetworkInitializationParameters: No networks have been configured to be disabled");
            return;
        }

        AppLovinSdk sdk = AppLovinSdk.getInstance(context);
        AppLovinSdkSettings sdkSettings = sdk.getSettings();

        if (sdkSettings == null) {
            AdLog.d(LOG_TAG, "setNetworkInitializationParameters: AppLovinSdkSettings is null, skipping network disabling");
            return;
        }

        // For example, two disabled adapters join as
        // "com.applovin.mediation.adapters.VungleMediationAdapter,com.applovin.mediation.adapters.GoogleMediationAdapter",
        // in HashSet iteration order.
        String disabledNetworksString = TextUtils.join(MAX_NIK_EXTRA_PARAMETER_DELIMITER, networkDisableList);

        sdkSettings.setExtraParameter(MAX_NIK_EXTRA_PARAMETER_NAME, disabledNetworksString);
        AdLog.d(LOG_TAG, "setNetworkInitializationParameters: Disabled the following Mediation Adapters -- " + disabledNetworksString);
    }

    /**
     * If the player has consented to GDPR, we set "hasUserConsent" to true here.
     */
    @Override
    public void setGDPRConsent() {
        // Used when the player has given consent as a whole.
        setHasUserConsent(true);
    }

    /**
     * Sets "hasUserConsent" from the player's consent for AppLovin MAX mediation.
     */
    @Override
    public void setGDPRConsent(Map<String, Boolean> consentMap, boolean consentState) {
        // Only the applovin_max_mediation entry counts; a missing or null entry means no consent,
        // and consentState is never read.
        setHasUserConsent(Boolean.TRUE.equals(consentMap.get("applovin_max_mediation")));
    }

    /**
     * Set the GDPR consent state.
     *
     * @param consentState The new GDPR consent state.
     */
    private void setHasUserConsent(boolean consentState) {
        AppLovinPrivacySettings.setHasUserConsent(consentState, context);
        AdLog.d(LOG_TAG, "setHasUserConsent: " + consentState);
    }

    /**
     * Sets AppLovinPrivacySettings's DoNotSell API to true if the player has denied their CCPA consent.
     */
    private void setDoNotSell() {
        // Given CCPA consent gives doNotSell false; denied consent gives true.
        boolean doNotSell = !PrivacyConsent.getInstance().isPlayerCCPAConsent();
        AppLovinPrivacySettings.setDoNotSell(doNotSell, context);
        AdLog.d(LOG_TAG, "setDoNotSell: " + doNotSell);
    }

    /**
     * We always set the Age Restrict flag to false.
     */
    private void setIsAgeRestrictedUser() {
        AppLovinPrivacySettings.setIsAgeRestrictedUser(false, context);
        AdLog.d(LOG_TAG, "setIsAgeRestrictedUser: false");
    }

    @Override
    public void setPlayerIdentifier(String playerId) {
        // Uses the same per-context SDK instance that initialize runs on.
        AppLovinSdkSettings settings = AppLovinSdk.getInstance(context).getSettings();
        settings.setUserIdentifier(playerId);
    }

    @Override
    public boolean showMediationDebugger() {
        AppLovinSdk.getInstance(context).showMediationDebugger();
        // Always returns true, since the debugger call gives back nothing to check.
        return true;
    }

    public static String getCountryCode() {
        return countryCode;
    }

    private void setSdkKey() {
        try {
            // The entry under the AppLovin mediator type's name is itself a JSON string, which is
            // parsed a second time to read sdk_key.
            JSONObject contextObject = mediatorContext.getContextJSONObject();

            if (contextObject == null) {
                AdLog.e(LOG_TAG, "Empty AppLovin context json string");
                return;
            }

            // getString throws JSONException when the key is absent; the catch below then logs it
            // and leaves sdkKey unchanged.
            String appLovinContext = contextObject.getString(MediatorType.APPLOVIN.toString());
            // The literal "{}", in any letter case, counts as no configuration.
            if (appLovinContext != null && !appLovinContext.equalsIgnoreCase("{}")) {
                JSONObject object = new JSONObject(appLovinContext);
                sdkKey = object.getString(SDK_KEY);
            }
        } catch (JSONException exception) {
            AdLog.e(LOG_TAG, "AppLovin context json parsing error: " + exception.getLocalizedMessage(), exception);
        }
    }

    /**
     * Each constant ties a network key to an adapter class in the AppLovin adapters package.
     */
    private enum MediationAdapter {
        APS(EOSNetworkInitNetworkKey.APS, "AmazonAdMarketplaceMediationAdapter"),
        BIDMACHINE(EOSNetworkInitNetworkKey.BIDMACHINE, "BidMachineMediationAdapter"),
        CHARTBOOST(EOSNetworkInitNetworkKey.CHARTBOOST, "ChartboostMediationAdapter"),
        META(EOSNetworkInitNetworkKey.META, "FacebookMediationAdapter"),
        FYBER(EOSNetworkInitNetworkKey.FYBER, "InneractiveMediationAdapter"),
        GAM(EOSNetworkInitNetworkKey.GAM, "GoogleAdManagerMediationAdapter"),
        GOOGLE(EOSNetworkInitNetworkKey.GOOGLE, "GoogleMediationAdapter"),
        INMOBI(EOSNetworkInitNetworkKey.INMOBI, "InMobiMediationAdapter"),
        IRONSOURCE(EOSNetworkInitNetworkKey.IRONSOURCE, "IronSourceMediationAdapter"),
        MINTEGRAL(EOSNetworkInitNetworkKey.MINTEGRAL, "MintegralMediationAdapter"),
        UNITYADS(EOSNetworkInitNetworkKey.UNITYADS, "UnityAdsMediationAdapter"),
        VUNGLE(EOSNetworkInitNetworkKey.VUNGLE, "VungleMediationAdapter");

        private final String fullyQualifiedClassName;
        private final EOSNetworkInitNetworkKey eosValue;

        MediationAdapter(final EOSNetworkInitNetworkKey eosValue, final String unqualifiedClassName) {
            this.eosValue = eosValue;
            // For example, VUNGLE becomes
            // "com.applovin.mediation.adapters.VungleMediationAdapter".
            fullyQualifiedClassName = String.format("%s.%s", MAX_MEDIATION_ADAPTERS_PACKAGE_NAME, unqualifiedClassName);
        }

        public String fullyQualifiedClassName() {
            return fullyQualifiedClassName;
        }

        public EOSNetworkInitNetworkKey eosValue() {
            return eosValue;
        }

        /**
         * Linear, case-insensitive scan of the constants in declaration order; the first match
         * wins, and null is returned when none match.
         */
        public static MediationAdapter findByEosValue(String eosValue) {
            for (MediationAdapter mediationAdapter : MediationAdapter.values()) {
                if (mediationAdapter.eosValue.getNetworkName().equalsIgnoreCase(eosValue)) {
                    return mediationAdapter;
                }
            }
            return null;
        }
    }
}
