/*
 * Implementers take each impression as org.json JSON and so need no MoPub types in their own
 * signatures.
 */
package com.meldelix.sdk.mobileads;

import org.json.JSONObject;

/**
 * The delegate that {@link MeldelixMoPubImpressionTracker} hands MoPub's impressions to; reached
 * by reflection from {@link MeldelixMoPubSdkWrapper}, so that the SDK runs without MoPub.
 */
public interface MeldelixMoPubImpressionTrackDelegate {

    void didTrackImpression(JSONObject impression);
}
