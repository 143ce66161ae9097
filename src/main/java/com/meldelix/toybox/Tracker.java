/*
 * Gives one shared instance whose trackEvent sends a ZTrack count through Toybox's analytics
 * manager, fetched anew on each call.
 */
package com.meldelix.toybox;

/**
 * The older challenge screens' ZTrack tracker: a count on Toybox's analytics manager.
 */
public final class Tracker {

    private static final Tracker INSTANCE = new Tracker();

    private Tracker() {
    }

    public static Tracker getInstance() {
        return INSTANCE;
    }

    /**
     * A ZTrack count of counter, kingdom, phylum, class, family, genus and value; extra names
     * nothing a ZTrack count holds and is not sent.
     */
    public void trackEvent(String counter, String kingdom, String phylum, String clazz, String family, String genus, String value, String extra, boolean immediate) {
        // genus and value arrive in the opposite order from ztCount's parameters and are swapped
        // here, so value goes sixth and genus seventh.
        Toybox.getAnalyticsManager().ztCount(counter, kingdom, phylum, clazz, family, value, genus, immediate);
    }
}
