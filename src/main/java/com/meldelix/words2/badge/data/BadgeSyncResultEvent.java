/*
 * Event that wraps a server sync's badge JSONObject as its parameter object.
 */
package com.meldelix.words2.badge.data;

import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.ParametizedEvent;

import org.json.JSONObject;

/**
 * Carries the badge data of a user data sync, as the server sent it, to W2BadgeManager.
 */
public class BadgeSyncResultEvent extends ParametizedEvent<JSONObject> {

    public BadgeSyncResultEvent(Event.Type type, JSONObject badgeData) {
        super(type, badgeData);
    }

    /**
     * Returns whatever getParamObject gives, typed as the JSONObject passed to the constructor.
     */
    public JSONObject getBadgeData() {
        return getParamObject();
    }
}
