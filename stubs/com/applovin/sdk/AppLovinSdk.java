/* Stand-in for the AppLovin SDK (not served): lets the project's code run; loads and shows no ads. */
package com.applovin.sdk;

import android.content.Context;

public class AppLovinSdk {

    private static AppLovinSdk instance;

    private final AppLovinSdkSettings settings;
    private final AppLovinAdService adService = new AppLovinAdService();

    private AppLovinSdk(AppLovinSdkSettings settings) {
        this.settings = settings;
    }

    public interface SdkInitializationListener {
        void onSdkInitialized(AppLovinSdkConfiguration configuration);
    }

    public static synchronized AppLovinSdk getInstance(Context context) {
        if (instance == null) {
            instance = new AppLovinSdk(new AppLovinSdkSettings());
        }
        return instance;
    }

    public static synchronized AppLovinSdk getInstance(String sdkKey, AppLovinSdkSettings settings, Context context) {
        if (instance == null) {
            instance = new AppLovinSdk(settings != null ? settings : new AppLovinSdkSettings());
        }
        return instance;
    }

    public void initialize(AppLovinSdkInitializationConfiguration configuration, SdkInitializationListener listener) {
    }

    public AppLovinSdkSettings getSettings() {
        return settings;
    }

    public AppLovinAdService getAdService() {
        return adService;
    }

    public void setMediationProvider(String mediationProvider) {
    }

    public void setPluginVersion(String version) {
    }

    public void showMediationDebugger() {
    }
}
