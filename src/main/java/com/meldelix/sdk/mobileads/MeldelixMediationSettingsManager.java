/*
 * Provides one shared instance that, given a mediation SDK's builder class and builder object,
 * calls that builder's legitimate-interest setter by reflection with the current consent answer.
 * Only a Yes from PrivacyConsent passes true; Unknown and No both pass false.
 */
package com.meldelix.sdk.mobileads;

import com.meldelix.sdk.mobileads.util.AdLog;

import java.lang.reflect.Method;

/**
 * Settings that the SDK gives the mediation SDK (MoPub, reached by reflection) before it starts.
 */
final class MeldelixMediationSettingsManager {

    private static final String LOG_TAG = MeldelixMediationSettingsManager.class.getSimpleName();

    private static final MeldelixMediationSettingsManager INSTANCE = new MeldelixMediationSettingsManager();

    static MeldelixMediationSettingsManager getInstance() {
        return INSTANCE;
    }

    private MeldelixMediationSettingsManager() {
    }

    /**
     * Tells the SDK configuration builder whether personal data may be used on the ground of
     * legitimate interest: only with the user's consent ({@link PrivacyConsent}).
     *
     * @return the builder to build the configuration with
     */
    Object setGDPRConfiguration(Class<?> builderClass, Object builder) {
        boolean consented = PrivacyConsent.getInstance().getStatus() == PrivacyConsent.Status.Yes;
        try {
            // The method is looked up by name with a primitive boolean parameter. A builder
            // without it lands in the catch, which returns the builder unchanged.
            Method allow = builderClass.getMethod("withLegitimateInterestAllowed", Boolean.TYPE);
            Object result = allow.invoke(builder, consented);
            // A setter that returns void gives null here, so the original builder is handed back
            // and the caller can keep building with it.
            return result != null ? result : builder;
        } catch (Exception e) {
            if (AdLog.isEnabled()) {
                AdLog.e(LOG_TAG, "Failed to set the GDPR configuration: " + e.getMessage());
            }
            return builder;
        }
    }
}
