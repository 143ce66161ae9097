/* Stand-in for the old AdMob SDK (not served): lets the project's code run; loads and shows no ads. */
package com.admob.android.ads;

public interface InterstitialAdListener {

    void onReceiveInterstitial(InterstitialAd interstitialAd);

    void onFailedToReceiveInterstitial(InterstitialAd interstitialAd);
}
