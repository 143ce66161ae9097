/*
 * A single callback taking a category, an action, a sub-category and up to five free-form
 * parameters. requestAd passes null for the parameters it does not use.
 */
package com.meldelix.sdk.mobileads;

/**
 * Receives the SDK's tracking calls, to send them with the app's analytics.
 */
public interface AdsTrackDelegate {

    void makeTrackCall(String category, String action, String subCategory, String param1, String param2,
                       String param3, String param4, String param5);
}
