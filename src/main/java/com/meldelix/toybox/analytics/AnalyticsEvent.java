package com.meldelix.toybox.analytics;

import com.meldelix.toybox.Toybox;

/**
 * An analytics event built field by field, from the general to the particular (category, feature,
 * section, action, detail, context, result), and sent: a Count goes out as a ZTrack count with
 * those seven fields in that order.
 */
public class AnalyticsEvent {
    private final EventType type;
    private String category;
    private String feature;
    private String section;
    private String action;
    private String detail;
    private String context;
    private String result;

    public AnalyticsEvent(EventType type) {
        this.type = type;
    }

    public AnalyticsEvent setCategory(String category) {
        this.category = category;
        return this;
    }

    public AnalyticsEvent setFeature(String feature) {
        this.feature = feature;
        return this;
    }

    public AnalyticsEvent setSection(String section) {
        this.section = section;
        return this;
    }

    public AnalyticsEvent setAction(String action) {
        this.action = action;
        return this;
    }

    public AnalyticsEvent setDetail(String detail) {
        this.detail = detail;
        return this;
    }

    public AnalyticsEvent setContext(String context) {
        this.context = context;
        return this;
    }

    public AnalyticsEvent setResult(String result) {
        this.result = result;
        return this;
    }

    public void send() {
        if (type == EventType.Count) {
            Toybox.getAnalyticsManager().ztCount(category, feature, section, action, detail, context, result);
        }
    }
}
