/* Stand-in for the AppLovin SDK (not served): lets the project's code run; loads and shows no ads. */
package com.applovin.sdk;

import android.content.Context;

public class AppLovinSdkInitializationConfiguration {

    public static Builder builder(String sdkKey, Context context) {
        return new Builder();
    }

    public static class Builder {

        public Builder setMediationProvider(String mediationProvider) {
            return this;
        }

        public AppLovinSdkInitializationConfiguration build() {
            return new AppLovinSdkInitializationConfiguration();
        }
    }
}
