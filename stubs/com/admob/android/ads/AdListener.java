/* Stand-in for the old AdMob SDK (not served): lets the project's code run; loads and shows no ads. */
package com.admob.android.ads;

public interface AdListener {

    void onReceiveAd(AdView adView);

    void onFailedToReceiveAd(AdView adView);

    void onReceiveRefreshedAd(AdView adView);

    void onFailedToReceiveRefreshedAd(AdView adView);
}
