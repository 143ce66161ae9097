package com.meldelix.sdk.mobileads;

/**
 * Told when a banner shows an ad.
 */
public interface BannerListener {

    void onBannerDisplayed();
}
