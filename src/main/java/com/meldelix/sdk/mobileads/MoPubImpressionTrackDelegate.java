/*
 * Has one callback method, whose implementers receive MoPub's impression JSON as given.
 */
package com.meldelix.sdk.mobileads;

import org.json.JSONObject;

/**
 * Told of each impression that MoPub reports, as MoPub's JSON.
 */
public interface MoPubImpressionTrackDelegate {

    void didTrackMoPubImpression(JSONObject impression);
}
