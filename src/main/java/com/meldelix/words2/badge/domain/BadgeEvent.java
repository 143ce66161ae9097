/*
 * Event with a JSON payload plus the account id it belongs to; W2BadgeManager resolves that id to
 * a local user before storing badge meta data.
 */
package com.meldelix.words2.badge.domain;

import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.ParametizedEvent;

import org.json.JSONObject;

public class BadgeEvent extends ParametizedEvent<JSONObject> {
    private final long meldelixAccountId;

    public BadgeEvent(Event.Type type, JSONObject object, long meldelixAccountId) {
        super(type, object);
        this.meldelixAccountId = meldelixAccountId;
    }

    public long getMeldelixAccountId() {
        return this.meldelixAccountId;
    }
}
