/*
 * Funnels many event-method names into one trackEvent, which maps positional fields onto a ZTrack
 * count through the Toybox analytics manager. Invites go instead to ToyboxServices'
 * logSocialEvent. Missing fields become null, so trackEvent("a") sends counter "a" with kingdom,
 * phylum and class all null.
 */
package com.meldelix.wfframework.analytics;

import com.meldelix.toybox.Toybox;
import com.meldelix.toybox.ToyboxServices;

/**
 * The older screens' event tracking: an event of up to four fields (counter, kingdom, phylum,
 * class) is sent as a ZTrack count of 1.
 */
public final class AnalyticsTracker {
    private static final AnalyticsTracker INSTANCE = new AnalyticsTracker();

    private AnalyticsTracker() {
    }

    public static AnalyticsTracker getInstance() {
        return INSTANCE;
    }

    /**
     * Guards against both a null varargs array and a short one: field(new String[]{"x"}, 2)
     * returns null.
     */
    private static String field(String[] fields, int i) {
        return (fields != null && i < fields.length) ? fields[i] : null;
    }

    /**
     * Counts the event; fields past the fourth are dropped.
     */
    public void trackEvent(String... fields) {
        // Family and milestone are always null, and the value is always the text "1".
        Toybox.getAnalyticsManager().ztCount(field(fields, 0), field(fields, 1), field(fields, 2), field(fields, 3), null, "1", null);
    }

    /**
     * This method and the aliases below pass their fields straight to trackEvent, so they all
     * behave identically.
     */
    public void countEvent(String... fields) {
        trackEvent(fields);
    }

    public void trackClick(String... fields) {
        trackEvent(fields);
    }

    public void logEvent(String... fields) {
        trackEvent(fields);
    }

    public void logAction(String... fields) {
        trackEvent(fields);
    }

    public void trackAction(String... fields) {
        trackEvent(fields);
    }

    public void trackUiEvent(String... fields) {
        trackEvent(fields);
    }

    public void logBackPress(String... fields) {
        trackEvent(fields);
    }

    /**
     * A step of the invite funnel (display, click, cancel).
     */
    public void logFunnelStep(String step) {
        // Sends counter "funnel", kingdom "invite" and the step as phylum; for example, step
        // "click" is counted under funnel, invite, click.
        trackEvent("funnel", "invite", step);
    }

    /**
     * An invite the user sent to a contact, from the given source screen.
     */
    public void logContactInvite(long userId, String contactId, String source) {
        // The user id is sent as text; the verb "invite" and the type "contact" are fixed.
        ToyboxServices.getAnalytics().logSocialEvent(String.valueOf(userId), contactId, "invite", "contact", source);
    }

    /**
     * An invite the user sent to nobody in particular, from the given source screen.
     */
    public void logInvite(long userId, String source) {
        // The same social event, with a null contact and the type "general".
        ToyboxServices.getAnalytics().logSocialEvent(String.valueOf(userId), null, "invite", "general", source);
    }

    /**
     * Counts the event with the given value instead of 1.
     */
    public void trackEventWithValue(String counter, String kingdom, String phylum, String klass, int value) {
        // The value is sent as text: 5 goes out as "5", and negative values pass through
        // unchanged.
        Toybox.getAnalyticsManager().ztCount(counter, kingdom, phylum, klass, null, String.valueOf(value), null);
    }

    public void logEventWithValue(String counter, String kingdom, String phylum, String klass, int value) {
        // Passes its arguments straight to trackEventWithValue.
        trackEventWithValue(counter, kingdom, phylum, klass, value);
    }
}
