/* Stand-in for the Google AdSense for Mobile Apps SDK (not served): lets the project's code run; shows no ads. */
package com.google.ads;

public interface AdViewListener {

    void onStartFetchAd();

    void onFinishFetchAd();

    void onAdFetchFailure();

    void onClickAd();
}
