/*
 * Callbacks from the ads SDK to the app. The session and mediation calls carry a name and a
 * message text.
 */
package com.meldelix.sdk.mobileads;

import com.meldelix.sdk.mobileads.model.IncentivizedCredit;

/**
 * The app's side of the ads SDK: told of tracked impressions, of credits earned by watching ads,
 * of the start of the SDK's session and of the mediation SDK's start.
 */
public interface AdsDelegate {

    void didTrackImpression(MeldelixImpressionData impressionData);

    /**
     * The app grants the credit and then confirms it through MeldelixAdsManager.onProcessedCredit.
     */
    void processCredit(IncentivizedCredit credit);

    void sessionStartSuccessful(String name, String message);

    void sessionStartFailure(String name, String message);

    void mediatorSdkInitializationFinished(String name, String message);
}
