/*
 * Maps each placement to the exact string the page receives in mraid.setPlacementType.
 */
package com.meldelix.sdk.zap.mraid;

/**
 * Where an MRAID ad is placed, as told to its page (placement type "interstitial").
 */
public enum AdType {
    Interstitial("interstitial");

    final String placementType;

    AdType(String placementType) {
        this.placementType = placementType;
    }
}
