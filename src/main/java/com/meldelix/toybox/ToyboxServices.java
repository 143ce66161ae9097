package com.meldelix.toybox;

import com.meldelix.toybox.analytics.AnalyticsManager;
import com.meldelix.toybox.facebook.FacebookManager;

/**
 * The older screens' way to reach Toybox's services: their analytics and tracking calls go to
 * Toybox's analytics manager (a seven-field call is a ZTrack count).
 */
public final class ToyboxServices {

    private static final Analytics ANALYTICS = new Analytics();

    private ToyboxServices() {
    }

    public static Analytics getAnalytics() {
        return ANALYTICS;
    }

    public static Analytics getTracker() {
        return ANALYTICS;
    }

    /**
     * Toybox's Facebook manager.
     */
    public static FacebookManager getFacebook() {
        return Toybox.getFacebookManager();
    }

    public static FacebookManager getFacebookManager() {
        return getFacebook();
    }

    /**
     * Event logging and ZTrack counts on Toybox's analytics manager.
     */
    public static final class Analytics {

        Analytics() {
        }

        private static AnalyticsManager manager() {
            return Toybox.getAnalyticsManager();
        }

        /**
         * An event with one value (a time, a count).
         */
        public void logEvent(String event, Object value) {
            manager().logEvent(event, String.valueOf(value));
        }

        /**
         * A ZTrack count: counter, kingdom, phylum, class, family, value, genus.
         */
        public void logEvent(String counter, String kingdom, String phylum, String clazz, String family, String value, String genus) {
            manager().ztCount(counter, kingdom, phylum, clazz, family, value, genus);
        }

        public void track(String counter, String kingdom, String phylum, String clazz, String family, String value, String genus) {
            logEvent(counter, kingdom, phylum, clazz, family, value, genus);
        }

        public void trackEvent(String counter, String kingdom, String phylum, String clazz, String family, String value, String genus) {
            logEvent(counter, kingdom, phylum, clazz, family, value, genus);
        }

        public void countEvent(String counter, String kingdom, String phylum, String clazz, String family, String value, String genus) {
            logEvent(counter, kingdom, phylum, clazz, family, value, genus);
        }
    }
}
