/* Stand-in for the Greystripe SDK (not served): lets the project's code run; loads and shows no ads. */
package com.greystripe.sdk;

public interface GSAdListener {

    void onAdClickthrough(GSAd ad);

    void onAdCollapse(GSAd ad);

    void onAdDismissal(GSAd ad);

    void onAdExpansion(GSAd ad);

    void onFailedToFetchAd(GSAd ad, GSAdErrorCode errorCode);

    void onFetchedAd(GSAd ad);
}
