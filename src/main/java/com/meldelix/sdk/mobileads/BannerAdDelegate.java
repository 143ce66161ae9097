package com.meldelix.sdk.mobileads;

/**
 * Told what becomes of the ads of a banner, by its slot name.
 */
public interface BannerAdDelegate {

    void onLoadedAd(String slotName);

    void onFailedAd(String slotName);

    void onDisplayedAd(String slotName);

    void onClickedAd(String slotName);

    void onFailedMemoryThreshold(String reason, String slotName);

    /**
     * @return the volume (0 to 1) at which an expanded banner ad may play sound
     */
    float getVolumeForExpandedBannerAd(String slotName);
}
