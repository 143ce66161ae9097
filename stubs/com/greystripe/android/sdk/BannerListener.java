/* Stand-in for the Greystripe SDK (not served): lets the project's code run; loads and shows no ads. */
package com.greystripe.android.sdk;

public interface BannerListener {

    void onReceivedAd(BannerView bannerView);

    void onFailedToReceiveAd(BannerView bannerView);
}
