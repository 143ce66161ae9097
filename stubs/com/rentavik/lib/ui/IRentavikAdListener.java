/* Stand-in for the Rentavik (Burstly) ad SDK's ad listener (not served): the callbacks a RentavikView sends. */
package com.rentavik.lib.ui;

public interface IRentavikAdListener {

    void adNetworkDismissFullScreen(String network);

    void adNetworkPresentFullScreen(String network);

    void adNetworkWasClicked(String network);

    void attemptingToLoad(String provider);

    void didLoad(String provider, boolean interstitial);

    void didPrecacheAd(String provider);

    void failedToDisplayAds();

    void failedToLoad(String provider);

    void finishRequestToServer();

    void requestThrottled(int throttleTime);

    void startRequestToServer();
}
