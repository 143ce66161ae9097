/*
 * Only holds AdSlotType; the Amazon prebid fetcher lower-cases its names for tracking.
 */
package com.meldelix.sdk.mobileads.model;

/**
 * A line item of the ad server: what is shown in an ad slot.
 */
public class LineItem {

    /** The kind of slot a line item fills. */
    public enum AdSlotType {
        BANNER,
        INTERSTITIAL,
        REWARDED
    }
}
