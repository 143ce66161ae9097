/*
 * An AdsDelegate that reports each non-null impression to the install tracker as ad revenue and
 * also sends it as a "trackAdImpression" event; its other SDK callbacks do nothing.
 */
package com.meldelix.words2.ads.domain;

import com.meldelix.sdk.mobileads.AdsDelegate;
import com.meldelix.sdk.mobileads.MeldelixImpressionData;
import com.meldelix.sdk.mobileads.model.IncentivizedCredit;
import com.meldelix.words2.Words2Application;

final class ZADEImpressionAdsDelegate implements AdsDelegate {

    private final ZADEAdManager owner;

    ZADEImpressionAdsDelegate(ZADEAdManager adManager) { this.owner = adManager; }

    @Override
    public void didTrackImpression(MeldelixImpressionData impressionData) {
        if(impressionData != null){
            Words2Application.getInstance().getInstallTracker().trackAdRevenue(impressionData.getSource(), impressionData.getImpressionData());
            // The event payload is the impression data converted to a string.
            Words2Application.getInstance().getRNHelper().sendEvent("trackAdImpression", impressionData.getImpressionData().toString());
        }
    }

    @Override
    public void processCredit(IncentivizedCredit incentivizedCredit) {
    }

    @Override
    public void sessionStartSuccessful(String name, String message) {
    }

    @Override
    public void sessionStartFailure(String name, String message) {
    }

    @Override
    public void mediatorSdkInitializationFinished(String name, String message) {
    }
}
