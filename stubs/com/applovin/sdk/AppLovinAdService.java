/* Stand-in for the AppLovin SDK (not served): lets the project's code run; loads and shows no ads. */
package com.applovin.sdk;

public class AppLovinAdService {

    /**
     * None of these loads calls its listener back.
     */
    public void loadNextAd(AppLovinAdSize size, AppLovinAdLoadListener listener) {
    }

    public void loadNextAdForAdToken(String adToken, AppLovinAdLoadListener listener) {
    }

    public void loadNextAdForZoneId(String zoneId, AppLovinAdLoadListener listener) {
    }
}
