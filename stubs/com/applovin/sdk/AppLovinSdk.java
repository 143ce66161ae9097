/* Stand-in for the AppLovin SDK (not served): lets the project's code run; loads and shows no ads. */
package com.applovin.sdk;

import android.content.Context;

public class AppLovinSdk {

    private static AppLovinSdk instance;

    private final AppLovinAdService adService = new AppLovinAdService();

    public static synchronized AppLovinSdk getInstance(Context context) {
        if (instance == null) {
            instance = new AppLovinSdk();
        }
        return instance;
    }

    public static synchronized AppLovinSdk getInstance(String sdkKey, AppLovinSdkSettings settings, Context context) {
        if (instance == null) {
            instance = new AppLovinSdk();
        }
        return instance;
    }

    public AppLovinAdService getAdService() {
        return adService;
    }

    /**
     * Both setters drop their value here, unlike AppLovin's SDK.
     */
    public void setMediationProvider(String mediationProvider) {
    }

    public void setPluginVersion(String version) {
    }
}
