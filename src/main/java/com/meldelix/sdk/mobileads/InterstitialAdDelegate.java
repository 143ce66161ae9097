package com.meldelix.sdk.mobileads;

/**
 * Told what becomes of an interstitial ad, by its slot id; the response is the ad server's answer
 * for the ad, where one came.
 */
public interface InterstitialAdDelegate {

    void onLoadedAd(String slotId);

    void onFailedToLoadAd(String slotId);

    void onDisplayedAd(String slotId, String response);

    void onFailedToDisplayAd(String slotId, boolean precached, String response);

    void onClickedAd(String slotId, String response);

    void onDismissedAd(String slotId, boolean precached, String response);

    void onSkippedAd(String slotId);

    /**
     * The ad was not shown because the device had too little free memory.
     */
    void onFailedMemoryThreshold(String reason, String slotId, String response);

    /**
     * @return the volume (0 to 1) at which the ad may play sound
     */
    float getVolumeForAd(String slotId);
}
