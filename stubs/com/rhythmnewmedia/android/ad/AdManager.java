/* Stand-in for the Rhythm NewMedia ad SDK (not served): lets the project's code run; loads and shows no ads. */
package com.rhythmnewmedia.android.ad;

public class AdManager {

    public interface AdStatusListener {

        void onAdReady(AdView adView);

        void onAdReceived(AdView adView);

        void onLoadError(AdView adView, int errorCode);

        void onNoAdAvailable(AdView adView);

        void onAdClick(AdView adView);
    }

    public static void setAppId(String appId) {
    }
}
