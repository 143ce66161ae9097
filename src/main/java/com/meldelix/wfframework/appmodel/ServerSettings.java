/*
 * Reads numeric server settings for the signed-in player through a chain of fallbacks: first the
 * player's server properties, then Toybox's stored settings, and last a built-in default. Nothing
 * is cached, so every call reads the current user again.
 */
package com.meldelix.wfframework.appmodel;

import com.meldelix.toybox.ToyboxServices;
import com.meldelix.wfframework.WFFramework;
import com.meldelix.wfframework.datamodel.WFUser;

import java.util.Map;

/**
 * The settings the server gives the signed-in player (the user record's server properties);
 * where the player has none, the value Toybox's settings hold under the same name.
 */
public final class ServerSettings {

    /** Seconds between background syncs when neither the server nor the settings give one. */
    private static final long DEFAULT_BACKGROUND_POLL_SECONDS = 30 * 60;

    /**
     * The constructor is package-private, so only classes in this package, such as UserManager,
     * can create one.
     */
    ServerSettings() {
    }

    /**
     * Seconds between background syncs.
     */
    public long getBackgroundPollInterval() {
        return getLong(WFUser.SERVER_PREFERENCE_BACKGROUND_POLL_TIMER, DEFAULT_BACKGROUND_POLL_SECONDS);
    }

    /**
     * A Number property is truncated by longValue, so 1800.9 gives 1800, and a String is parsed,
     * so "900" gives 900. A value like "15m", a missing property or no signed-in user falls
     * through to Toybox's settings, whose own default is defaultValue.
     */
    private long getLong(String name, long defaultValue) {
        WFUserCenter users = WFFramework.getUserCenter();
        if (users != null && users.hasCurrentUser()) {
            Map<String, Object> properties = users.getCurrentUser().getServerProperties();
            Object value = properties == null ? null : properties.get(name);
            if (value instanceof Number) {
                return ((Number) value).longValue();
            }
            if (value instanceof String) {
                try {
                    return Long.parseLong((String) value);
                } catch (NumberFormatException e) {
                    // not a number: fall back to the stored setting
                }
            }
        }
        return ToyboxServices.getSettings().getLong(name, defaultValue);
    }
}
