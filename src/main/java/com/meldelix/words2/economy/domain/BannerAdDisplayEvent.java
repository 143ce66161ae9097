package com.meldelix.words2.economy.domain;

import com.meldelix.words2.base.eventbus.Event;

/**
 * Event about banner ad display, carrying a reason.
 */

public class BannerAdDisplayEvent extends Event {
    private String reason;

    /**
     * The reason is stored as given, including null.
     */
    public BannerAdDisplayEvent(Event.Type type, String reason) {
        super(type);
        this.reason = reason;
    }

    public String getReason() {
        return reason;
    }
}
