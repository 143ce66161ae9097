/*
 * Typed settings passed to AnalyticsManager.init: one holds a Flurry id, the other a ZTrack server
 * URL and ids.
 */
package com.meldelix.toybox.analytics;

public abstract class AnalyticsConfig {
    public static class FlurryAnalyticsConfig extends AnalyticsConfig {
        public String flurryId;
    }
    
    public static class ZTrackAnalyticsConfig extends AnalyticsConfig {
        public String zTrackServerUrl;
        public int zTrackGameId;
        public int zTrackClientId;
    }
}
