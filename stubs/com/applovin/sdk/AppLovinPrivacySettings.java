/* Stand-in for the AppLovin SDK (not served): lets the project's code run; loads and shows no ads. */
package com.applovin.sdk;

import android.content.Context;

public class AppLovinPrivacySettings {

    /**
     * Consent is not stored here.
     */
    public static void setHasUserConsent(boolean hasUserConsent, Context context) {
    }
}
