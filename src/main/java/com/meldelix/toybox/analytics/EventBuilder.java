/*
 * Collects category, action and label through chained setters that return the same builder. send
 * then maps these fields onto a seven-field ztCount on Toybox's analytics manager.
 */
package com.meldelix.toybox.analytics;

import com.meldelix.toybox.Toybox;

/**
 * Builds an analytics event field by field and sends it: a Count goes out as a ZTrack count of
 * category, action and label, with the value "1".
 */
public class EventBuilder {
    private final EventType type;
    private String category;
    private String action;
    private String label;

    public EventBuilder(EventType type) {
        this.type = type;
    }

    public EventBuilder setCategory(String category) {
        this.category = category;
        return this;
    }

    public EventBuilder setAction(String action) {
        this.action = action;
        return this;
    }

    public EventBuilder setLabel(String label) {
        this.label = label;
        return this;
    }

    /**
     * Ends the building; the fields may still be set until send.
     */
    public EventBuilder build() {
        return this;
    }

    public void send() {
        // Only the Count type produces a call to the manager.
        if (type == EventType.Count) {
            // Category, action and label fill the counter, kingdom and phylum places. Class,
            // family and genus stay null, and value is always "1", so each send counts once.
            Toybox.getAnalyticsManager().ztCount(category, action, label, null, null, "1", null);
        }
    }
}
