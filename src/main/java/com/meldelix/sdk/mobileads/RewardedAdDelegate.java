/*
 * Each RewardedAd.precache with a delegate set calls exactly one of the two methods, with that
 * ad's slot id.
 */
package com.meldelix.sdk.mobileads;

/**
 * Told whether a rewarded ad could be loaded, by its slot id.
 */
public interface RewardedAdDelegate {

    void onLoadedAd(String slotId);

    void onFailedToLoadAd(String slotId);
}
